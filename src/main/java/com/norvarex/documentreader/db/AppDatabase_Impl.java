/*
 * Provides the concrete Room database behind a single `documents` table. Room's open helper drives
 * the anonymous delegate built in createOpenHelper: it creates, validates or drops the schema at
 * version 2 and tells registered callbacks about creation, opening and destructive drops. The
 * table shape is declared twice, in the CREATE statement and in the expected TableInfo, and the
 * identity hash written to room_master_table equals the first hash handed to RoomOpenHelper.
 * Callers reach the data through one lazily created DocumentDao_Impl shared by all threads, and
 * clearAllTables wipes the table inside a transaction.
 */
package com.norvarex.documentreader.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.DocumentDao;
import app.db.DocumentDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so a thread taking the unlocked fast path in documentDao() sees an instance fully
     * published by another thread.
     */
    public volatile DocumentDao_Impl documentDao;

    @Override
    public final DocumentDao documentDao() {
        DocumentDao_Impl documentDao_Impl;
        // Fast path: after the first successful call, return the cached DAO without taking the
        // lock.
        if (this.documentDao != null) {
            return this.documentDao;
        }
        // Locking on this and re-checking inside means two threads racing on the first call still
        // create only one DocumentDao_Impl.
        synchronized (this) {
            if (this.documentDao == null) {
                this.documentDao = new DocumentDao_Impl(this);
            }
            // Copy to a local while still holding the lock, so the value returned is the one seen
            // under the lock.
            documentDao_Impl = this.documentDao;
        }
        return documentDao_Impl;
    }

    // Empties the "documents" table.
    @Override
    public final void clearAllTables() {
        // Inherited check that rejects this blocking delete on the main thread before any database
        // work starts.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // Without setTransactionSuccessful the transaction rolls back, and the finally block
        // closes it even if execSQL throws, so a failed delete leaves the table unchanged.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `documents`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    // Tracks changes to the "documents" table.
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views, so `documents` is the only table
        // observers can watch.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "documents");
    }

    // Builds the open helper for schema version 2 with the expected identity hashes.
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Delegate(2) sets the schema version; the two strings after the delegate are the identity
        // hash compared with room_master_table and a fallback legacy hash.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {
            // Creates all tables.
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Column nullability here must match the checks in onValidateSchema(). Only `type`
                // and the INTEGER columns are NOT NULL, which is why they carry true there.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT, `name` TEXT, `type` TEXT NOT NULL, `cachePath` TEXT, `thumbnail` TEXT, `timeOpen` INTEGER NOT NULL, `size` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `timeModified` INTEGER NOT NULL, `isShortCut` INTEGER NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash; it matches the expected hash passed below, so
                // later opens can tell the stored schema is this one.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0aa6f95e64aa600d5f78508a0ec8788f')");
            }

            // Drops all tables.
            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `documents`");
                // Runs when the schema is dropped for a destructive migration; each registered
                // callback is told after the table is gone.
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            // Called after the database is created.
            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        // Callbacks run in registration order, after createAllTables has built the
                        // tables.
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            // Called when the database is opened; stores it and notifies the callbacks.
            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                AppDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                // The database is stored before internalInitInvalidationTracker() and the callbacks
                // run, so they see it already set.
                AppDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            // Called before a migration.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes Room's full-text-search sync triggers before migrating; this schema
                // declares no such tables.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            // Called after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            // Checks that the stored "documents" table matches the expected columns.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Sized for the eleven columns of `documents`.
                HashMap hashMap = new HashMap(11);
                // The fourth argument is 1 only for `id`, the PRIMARY KEY, and the boolean marks
                // NOT NULL columns. Any column added to or changed in the CREATE statement must be
                // mirrored here, or validation fails.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap.put("cachePath", new TableInfo.Column("cachePath", "TEXT", false, 0, null, 1));
                hashMap.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
                hashMap.put("timeOpen", new TableInfo.Column("timeOpen", "INTEGER", true, 0, null, 1));
                hashMap.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                hashMap.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                hashMap.put("timeModified", new TableInfo.Column("timeModified", "INTEGER", true, 0, null, 1));
                hashMap.put("isShortCut", new TableInfo.Column("isShortCut", "INTEGER", true, 0, null, 1));
                // The two empty sets mean no foreign keys and no indices are expected; an extra
                // index in the stored table would make the comparison fail.
                TableInfo tableInfo = new TableInfo("documents", hashMap, new HashSet(0), new HashSet(0));
                // Reads the actual on-disk shape of `documents` so it can be compared field by
                // field with the expected one.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "documents");
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // On mismatch Room refuses to open the database; the message prints both shapes so
                // the differing column can be spotted.
                return new RoomOpenHelper.ValidationResult(false, "documents(com.norvarex.documentreader.model.DocumentModel).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "0aa6f95e64aa600d5f78508a0ec8788f", "511dc34de05296dea4d30596bae1b753");
        // Passes the RoomOpenHelper as the callback under the configured database name, and the
        // configured factory builds the real SQLite helper.
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(
                databaseConfiguration.context, databaseConfiguration.name, openHelper, false, false);
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so this is always an empty list.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration spec classes are required, so the returned set is empty.
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // DocumentDao is registered with an empty list, meaning it needs no type converters.
        hashMap.put(DocumentDao.class, Collections.emptyList());
        return hashMap;
    }
}
