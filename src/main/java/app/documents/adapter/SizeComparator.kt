/*
 * Orders documents by ascending size for the adapter's sort. A null document throws from the
 * non-null assertion.
 */
package app.documents.adapter

import com.norvarex.documentreader.model.DocumentModel
import java.util.Comparator

class SizeComparator : Comparator<DocumentModel?> {
    override fun compare(first: DocumentModel?, second: DocumentModel?): Int {
        // Compare documents by file size
        return compareValues(first!!.size, second!!.size)
    }
}
