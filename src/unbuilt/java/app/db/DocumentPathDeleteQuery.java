package app.db;

import database.a0_2;
import database.w_2;

/**
 * LIKE treats % and _ in the bound path as wildcards.
 */
public final class DocumentPathDeleteQuery extends a0_2 {
    public DocumentPathDeleteQuery(w_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM documents WHERE path LIKE ?";
    }
}
