package app.documents.adapter

import com.norvarex.documentreader.model.DocumentModel

class ModifiedTimeComparator: java.util.Comparator<DocumentModel> {
    override fun compare(first: DocumentModel, second: DocumentModel): Int {
        // Sorts ascending by modification time; reloadDocuments reverses it for descending order.
        return compareValues(first.timeModified, second.timeModified)
    }

}
