/*
 * Orders documents by ascending timeOpen; the repository then reverses the list to put the newest
 * first.
 */
package app.documentlist

import com.norvarex.documentreader.model.DocumentModel

class TimeOpenComparator : Comparator<DocumentModel> {
    override fun compare(a: DocumentModel, b: DocumentModel): Int {
        return compareValues(a.timeOpen, b.timeOpen)
    }
}
