/*
 * Each item gets the same inset on all four sides, so two neighbouring cards end up 16dp apart. At
 * density 2.5 the inset is 20px, and toInt truncates any fraction.
 */
package core.ads.objects

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts 8dp between the cards of the more-apps list. */
class ItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val spacing = (8 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
