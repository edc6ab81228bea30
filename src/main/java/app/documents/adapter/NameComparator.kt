package app.documents.adapter

import com.norvarex.documentreader.model.DocumentModel
import java.util.Comparator

class NameComparator : Comparator<DocumentModel?> {
    /**
     * Null documents throw. String order is case-sensitive, so "Zebra" sorts before "apple".
     */
    override fun compare(first: DocumentModel?, second: DocumentModel?): Int {
        // Compare names alphabetically, a missing name counts as empty
        return compareValues(first!!.name ?: "", second!!.name ?: "")
    }
}
