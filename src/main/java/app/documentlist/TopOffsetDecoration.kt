/*
 * Spaces the first RecyclerView item down by topOffset pixels and leaves other items unchanged.
 */
package app.documentlist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TopOffsetDecoration(val topOffset: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Uses layout position, so the offset follows whichever item is laid out first.
        val position = parent.getChildLayoutPosition(view)
        if (position == 0) {
            outRect.top = topOffset
        }
    }
}
