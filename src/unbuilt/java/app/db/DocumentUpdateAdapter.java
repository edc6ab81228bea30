/*
 * Holds the SQL text that rewrites every column of the documents row matching an id.
 */
package app.db;

import com.norvarex.documentreader.model.DocumentModel;

import database.e_2;
import database.w_2;

public final class DocumentUpdateAdapter extends e_2<DocumentModel> {
    public DocumentUpdateAdapter(w_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // The first eleven placeholders set the columns in table order; the twelfth is the id in
        // the WHERE clause.
        return "UPDATE OR ABORT `documents` SET `id` = ?,`path` = ?,`name` = ?,`type` = ?,`cachePath` = ?,`thumbnail` = ?,`timeOpen` = ?,`size` = ?,`isFavorite` = ?,`timeModified` = ?,`isShortCut` = ? WHERE `id` = ?";
    }
}
