/*
 * Stores and reads document records in the documents table through Room. The constructor builds an
 * insertion adapter whose bind fills the eleven columns from a DocumentModel, plus a shared
 * delete-by-path statement. insertAll and deleteByPath each run their statement inside a
 * transaction that commits only if the statement returns normally, while getAll reads every row
 * back into models. DocumentType values are stored as text names, converted by typeToString on
 * write and stringToType on read, and both throw on an unrecognized value.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvarex.documentreader.model.DocumentModel;

import doctype.DocumentType;

import java.util.ArrayList;

/**
 * Each public method checks that it is not on the main thread before touching the database.
 */
public final class DocumentDao_Impl implements DocumentDao {
    public final RoomDatabase database;
    /**
     * Reused for every insert; its statement text and the bind order must stay in step, since
     * placeholders are numbered positions.
     */
    public final EntityInsertionAdapter<DocumentModel> insertionAdapter;
    /**
     * Shared statement: acquire hands out a compiled statement that must be released after use so
     * later callers can reuse it.
     */
    public final DocumentPathDeleteQuery deleteByPathStatement;

    public DocumentDao_Impl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<DocumentModel>(database) {
            @Override
            public final String createQuery() {
                // OR ABORT makes a constraint violation throw, so insertAll never marks its
                // transaction successful and the whole batch rolls back.
                return "INSERT OR ABORT INTO `documents` (`id`,`path`,`name`,`type`,`cachePath`,`thumbnail`,`timeOpen`,`size`,`isFavorite`,`timeModified`,`isShortCut`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            // binds the columns in table order
            @Override
            public final void bind(SupportSQLiteStatement statement, DocumentModel model) {
                // Reference-typed fields are null-checked so a missing value becomes SQL NULL
                // instead of failing on unboxing or a null string bind.
                if (model.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, model.getId());
                }
                if (model.getPath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, model.getPath());
                }
                if (model.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, model.getName());
                }
                if (model.getType() == null) {
                    statement.bindNull(4);
                } else {
                    // The enum is stored as its name, for example PDF is written as the text
                    // "PDF", which stringToType maps back on read.
                    statement.bindString(4, typeToString(model.getType()));
                }
                if (model.getCachePath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, model.getCachePath());
                }
                if (model.getThumbnail() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, model.getThumbnail());
                }
                statement.bindLong(7, model.getTimeOpen());
                statement.bindLong(8, model.getSize());
                // Booleans are stored as 1 or 0; getAll reads any nonzero value back as true.
                statement.bindLong(9, model.isFavorite() ? 1 : 0);
                statement.bindLong(10, model.getTimeModified());
                statement.bindLong(11, model.isShortCut() ? 1 : 0);
            }
        };
        deleteByPathStatement = new DocumentPathDeleteQuery(database);
    }

    @Override
    public final void insertAll(DocumentModel... models) {
        database.assertNotMainThread();
        // One transaction makes the batch all-or-nothing: if any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the earlier rows.
        database.beginTransaction();
        try {
            insertionAdapter.insert(models);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void deleteByPath(String path) {
        database.assertNotMainThread();
        // The compiled statement may be handed to later callers, so it is released in the finally
        // block below.
        SupportSQLiteStatement statement = deleteByPathStatement.acquire();
        // The path is matched exactly.
        statement.bindString(1, path);
        database.beginTransaction();
        try {
            // Removes every row with that path, possibly none; the returned row count is ignored.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after endTransaction so the statement goes back even when the delete
            // throws.
            deleteByPathStatement.release(statement);
        }
    }

    @Override
    public final ArrayList<DocumentModel> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM documents", 0);
        database.assertNotMainThread();
        // The cursor is not copied and no cancellation signal is passed.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws IllegalArgumentException instead of reading the wrong field.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int cachePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cachePath");
            int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            int timeOpenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeOpen");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int timeModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeModified");
            int isShortCutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isShortCut");
            // Presized to the row count; an empty table yields an empty list, never null.
            ArrayList<DocumentModel> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // isNull is checked first because getLong would turn a NULL id into 0.
                Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                // type has no isNull check; a NULL value reaches stringToType as null and comes
                // back null, while an unknown name throws.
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
            cursor.close();
            query.release();
        }
    }

    /**
     * Maps each constant to its name, e.g. EXCEL becomes "EXCEL"; a constant not listed here
     * throws, so new DocumentType values need a case both here and in stringToType.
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
     * Inverse of typeToString; matching is case-sensitive, so "pdf" throws
     * IllegalArgumentException rather than returning PDF.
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
