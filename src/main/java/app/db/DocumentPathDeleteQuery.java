package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * LIKE treats % and _ in the bound path as wildcards.
 */
public final class DocumentPathDeleteQuery extends SharedSQLiteStatement {
    public DocumentPathDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM documents WHERE path LIKE ?";
    }
}
