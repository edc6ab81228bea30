package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the rows of exactly the bound path.
 */
public final class DocumentPathDeleteQuery extends SharedSQLiteStatement {
    public DocumentPathDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM documents WHERE path = ?";
    }
}
