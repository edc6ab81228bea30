package com.norvarex.documentreader.db;

import app.color.f_2;

import dao.DocumentDao;
import dao.DocumentDao_Impl;

import database.j_2;
import database.w_2;
import database.x_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile DocumentDao_Impl documentDao;

    @Override
    public final DocumentDao documentDao() {
        DocumentDao_Impl documentDao_Impl;
        // The volatile field lets the fast path return without locking once the DAO exists.
        if (this.documentDao != null) {
            return this.documentDao;
        }
        synchronized (this) {
            // This is rechecked under the lock so two threads racing past the first check still
            // create only one DAO.
            if (this.documentDao == null) {
                this.documentDao = new DocumentDao_Impl(this);
            }
            // This reads into a local inside the lock so the value returned is the one set or seen
            // there.
            documentDao_Impl = this.documentDao;
        }
        return documentDao_Impl;
    }

    // Tracks changes to the "documents" table.
    @Override
    public final j_2 d() {
        return new j_2(this, new HashMap(0), new HashMap(0), "documents");
    }

    // Builds the open helper for schema version 2 with the expected identity hashes.
    @Override
    public final n1.c_2 e(j1.c_2 databaseConfiguration) {
        x_2 openHelper = new x_2(databaseConfiguration, new x_2.a_2(2) {
            // Creates all tables.
            @Override
            public void a(o1.c_2 supportSQLiteDatabase) {
                // Column nullability here must match the checks in g(). Only `type` and the
                // INTEGER columns are NOT NULL, which is why they carry true there.
                supportSQLiteDatabase.m("CREATE TABLE IF NOT EXISTS `documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT, `name` TEXT, `type` TEXT NOT NULL, `cachePath` TEXT, `thumbnail` TEXT, `timeOpen` INTEGER NOT NULL, `size` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `timeModified` INTEGER NOT NULL, `isShortCut` INTEGER NOT NULL)");
                supportSQLiteDatabase.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity hash must equal the first hash passed to the open helper below.
                // Change the schema, this string and that argument together, or the stored and
                // expected hashes will disagree.
                supportSQLiteDatabase.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0aa6f95e64aa600d5f78508a0ec8788f')");
            }

            // Drops all tables.
            @Override
            public void b(o1.c_2 supportSQLiteDatabase) {
                supportSQLiteDatabase.m("DROP TABLE IF EXISTS `documents`");
                List list = ((w_2) AppDatabase_Impl.this).f;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        ((w_2) AppDatabase_Impl.this).f.get(i).getClass();
                    }
                }
            }

            // Called after the database is created.
            @Override
            public void c(o1.c_2 supportSQLiteDatabase) {
                List list = ((w_2) AppDatabase_Impl.this).f;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        ((w_2) AppDatabase_Impl.this).f.get(i).getClass();
                    }
                }
            }

            // Called when the database is opened; stores it and notifies the callbacks.
            @Override
            public void d(o1.c_2 supportSQLiteDatabase) {
                ((w_2) AppDatabase_Impl.this).a = supportSQLiteDatabase;
                // The database is stored before l() and the callbacks run, so they see it already
                // set.
                AppDatabase_Impl.this.l(supportSQLiteDatabase);
                List list = ((w_2) AppDatabase_Impl.this).f;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        ((w_2) AppDatabase_Impl.this).f.get(i).a(supportSQLiteDatabase);
                    }
                }
            }

            // Called after a migration.
            @Override
            public void f(o1.c_2 supportSQLiteDatabase) {
                f_2.f(supportSQLiteDatabase);
            }

            // Called before a migration.
            @Override
            public void e() {
            }

            // Checks that the stored "documents" table matches the expected columns.
            @Override
            public x_2.b_2 g(o1.c_2 supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(11);
                // The first argument is 1 only for `id`, the PRIMARY KEY, and the boolean marks
                // NOT NULL columns. Any column added to or changed in the CREATE statement must be
                // mirrored here, or validation fails.
                hashMap.put("id", new l1.a_2.a_3(1, "id", "INTEGER", null, false, 1));
                hashMap.put("path", new l1.a_2.a_3(0, "path", "TEXT", null, false, 1));
                hashMap.put("name", new l1.a_2.a_3(0, "name", "TEXT", null, false, 1));
                hashMap.put("type", new l1.a_2.a_3(0, "type", "TEXT", null, true, 1));
                hashMap.put("cachePath", new l1.a_2.a_3(0, "cachePath", "TEXT", null, false, 1));
                hashMap.put("thumbnail", new l1.a_2.a_3(0, "thumbnail", "TEXT", null, false, 1));
                hashMap.put("timeOpen", new l1.a_2.a_3(0, "timeOpen", "INTEGER", null, true, 1));
                hashMap.put("size", new l1.a_2.a_3(0, "size", "INTEGER", null, true, 1));
                hashMap.put("isFavorite", new l1.a_2.a_3(0, "isFavorite", "INTEGER", null, true, 1));
                hashMap.put("timeModified", new l1.a_2.a_3(0, "timeModified", "INTEGER", null, true, 1));
                hashMap.put("isShortCut", new l1.a_2.a_3(0, "isShortCut", "INTEGER", null, true, 1));
                l1.a_2 tableInfo = new l1.a_2("documents", hashMap, new HashSet(0), new HashSet(0));
                l1.a_2 read = l1.a_2.a(supportSQLiteDatabase, "documents");
                // A mismatch reports both the expected and the stored table layouts, so the
                // failure message shows which column differs.
                if (tableInfo.equals(read)) {
                    return new x_2.b_2(true, null);
                }
                return new x_2.b_2(false, "documents(com.norvarex.documentreader.model.DocumentModel).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "0aa6f95e64aa600d5f78508a0ec8788f", "511dc34de05296dea4d30596bae1b753");
        n1.c_2.b_2 configuration = new n1.c_2.b_2(databaseConfiguration.a, databaseConfiguration.b, openHelper, false);
        return databaseConfiguration.c.a(configuration);
    }

    @Override
    public final List f(LinkedHashMap linkedHashMap) {
        // This always returns an empty list, whatever the map holds.
        return Arrays.asList(new k1.a_2[0]);
    }

    @Override
    public final Set<Class<Object>> h() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        HashMap hashMap = new HashMap();
        // DocumentDao is registered with an empty dependency list.
        hashMap.put(DocumentDao.class, Collections.emptyList());
        return hashMap;
    }
}
