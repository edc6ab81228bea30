/*
 * Holds the SQL text that deletes the documents row whose id matches the single bound parameter.
 */
package app.db;

import com.norvarex.documentreader.model.DocumentModel;

import database.e_2;
import database.w_2;

public final class DocumentDeletionAdapter extends e_2<DocumentModel> {
    public DocumentDeletionAdapter(w_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM `documents` WHERE `id` = ?";
    }
}
