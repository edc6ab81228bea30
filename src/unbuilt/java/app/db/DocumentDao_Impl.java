package app.db;

import android.database.Cursor;

import com.norvarex.documentreader.model.DocumentModel;

import doctype.DocumentType;

import database.a0_2;
import database.f_2;
import database.w_2;
import database.y_2;

import java.util.ArrayList;

/**
 * Maps DocumentModel objects to rows of the documents table. Column names used here must match the
 * table's columns.
 */
public final class DocumentDao_Impl implements DocumentDao {
    public final w_2 database;
    public final f_2 insertionAdapter;
    public final DocumentPathDeleteQuery deleteByPathStatement;

    public DocumentDao_Impl(w_2 database) {
        this.database = database;
        insertionAdapter = new f_2(database) {
            @Override
            public final String b() {
                // OR ABORT makes an insert whose id already exists fail instead of replacing the
                // stored row.
                return "INSERT OR ABORT INTO `documents` (`id`,`path`,`name`,`type`,`cachePath`,`thumbnail`,`timeOpen`,`size`,`isFavorite`,`timeModified`,`isShortCut`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            // binds the columns in table order
            @Override
            public final void d(n1.f_2 statement, Object entity) {
                // Parameter indexes 1 to 11 must follow the column order written in the INSERT
                // text above.
                DocumentModel model = (DocumentModel) entity;
                if (model.getId() == null) {
                    statement.Q(1);
                } else {
                    statement.h(1, model.getId());
                }
                if (model.getPath() == null) {
                    statement.Q(2);
                } else {
                    statement.b(2, model.getPath());
                }
                if (model.getName() == null) {
                    statement.Q(3);
                } else {
                    statement.b(3, model.getName());
                }
                if (model.getType() == null) {
                    statement.Q(4);
                } else {
                    // Stored as the enum name. stringToType must accept every string that
                    // typeToString produces.
                    statement.b(4, typeToString(model.getType()));
                }
                if (model.getCachePath() == null) {
                    statement.Q(5);
                } else {
                    statement.b(5, model.getCachePath());
                }
                if (model.getThumbnail() == null) {
                    statement.Q(6);
                } else {
                    statement.b(6, model.getThumbnail());
                }
                statement.h(7, model.getTimeOpen());
                statement.h(8, model.getSize());
                // Booleans are stored as 1 or 0. getAll reads any nonzero value as true.
                statement.h(9, (long) (model.isFavorite() ? 1 : 0));
                statement.h(10, model.getTimeModified());
                statement.h(11, (long) (model.isShortCut() ? 1 : 0));
            }
        };
        new DocumentDeletionAdapter(database);
        new DocumentUpdateAdapter(database);
        deleteByPathStatement = new DocumentPathDeleteQuery(database);
    }

    @Override
    public final void insertAll(DocumentModel... models) {
        w_2 database = this.database;
        database.b();
        database.c();
        try {
            f_2 adapter = insertionAdapter;
            n1.f_2 statement = adapter.a();
            try {
                // Every model reuses the same statement. An empty array inserts nothing.
                for (DocumentModel model : models) {
                    adapter.d(statement, model);
                    statement.h0();
                }
            } finally {
                adapter.c(statement);
            }
            database.o();
        } finally {
            database.k();
        }
    }

    @Override
    public final void deleteByPath(String path) {
        w_2 database = this.database;
        database.b();
        a0_2 query = deleteByPathStatement;
        n1.f_2 statement = query.a();
        // The path becomes a LIKE pattern, so any % or _ inside it widens the match.
        statement.b(1, path);
        database.c();
        try {
            statement.n();
            database.o();
        } finally {
            database.k();
            query.c(statement);
        }
    }

    @Override
    public final ArrayList<DocumentModel> getAll() {
        y_2 query = y_2.e(0, "SELECT * FROM documents");
        w_2 database = this.database;
        database.b();
        Cursor cursor = ab.f_2.j(database, query);
        try {
            int idIndex = f7.a_2.j(cursor, "id");
            int pathIndex = f7.a_2.j(cursor, "path");
            int nameIndex = f7.a_2.j(cursor, "name");
            int typeIndex = f7.a_2.j(cursor, "type");
            int cachePathIndex = f7.a_2.j(cursor, "cachePath");
            int thumbnailIndex = f7.a_2.j(cursor, "thumbnail");
            int timeOpenIndex = f7.a_2.j(cursor, "timeOpen");
            int sizeIndex = f7.a_2.j(cursor, "size");
            int isFavoriteIndex = f7.a_2.j(cursor, "isFavorite");
            int timeModifiedIndex = f7.a_2.j(cursor, "timeModified");
            int isShortCutIndex = f7.a_2.j(cursor, "isShortCut");
            // The capacity is preset to the row count. For an empty table the result is an empty
            // list, never null.
            ArrayList<DocumentModel> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                // An unrecognised type string throws here, and that aborts the whole read.
                DocumentType type = stringToType(cursor.getString(typeIndex));
                String cachePath = cursor.isNull(cachePathIndex) ? null : cursor.getString(cachePathIndex);
                String thumbnail = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
                long timeOpen = cursor.getLong(timeOpenIndex);
                long size = cursor.getLong(sizeIndex);
                boolean isFavorite = cursor.getInt(isFavoriteIndex) != 0;
                long timeModified = cursor.getLong(timeModifiedIndex);
                boolean isShortCut = cursor.getInt(isShortCutIndex) != 0;
                list.add(new DocumentModel(id, path, name, type, cachePath, thumbnail, timeOpen, size, isFavorite,
                        timeModified, isShortCut));
            }
            return list;
        } finally {
            // The cursor is closed even when a row fails to convert.
            cursor.close();
            query.f();
        }
    }

    /**
     * Returns null for a null type. The default branch is reached only if DocumentType gains
     * constants not listed here.
     */
    private String typeToString(DocumentType type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case WORD:
                return "WORD";
            case POWERPOINT:
                return "POWERPOINT";
            case EXCEL:
                return "EXCEL";
            case PDF:
                return "PDF";
            case TXT:
                return "TXT";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
        }
    }

    /**
     * The match is exact and case-sensitive, so a lowercase or unknown stored value throws
     * IllegalArgumentException.
     */
    private static DocumentType stringToType(String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "PDF":
                return DocumentType.PDF;
            case "TXT":
                return DocumentType.TXT;
            case "WORD":
                return DocumentType.WORD;
            case "EXCEL":
                return DocumentType.EXCEL;
            case "POWERPOINT":
                return DocumentType.POWERPOINT;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }
}
