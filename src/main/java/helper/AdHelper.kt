/*
 * A Runnable that hands the query it captured at creation to the list controller's adapter search,
 * so later edits to the query do not change it.
 */
package helper

import app.documentlist.DocumentListController

/**
 * The list screen's pending search: posted 500 ms after the last change of the query, it runs the
 * adapter's search. type names the kind of task; the search (1) is the only one.
 */
class AdHelper(
    private val controller: DocumentListController,
    type: Int,
    private val query: String?,
) : Runnable {
    override fun run() {
        controller.adapter.updateSearch(query)
    }
}
