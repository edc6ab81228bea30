package androidx.lifecycle

import android.view.View
import android.view.ViewGroup

/**
 * The child-view lookup that the dialogs, the document rows and the bindings use.
 */
public class o0_2() {

    public companion object {
        /**
         * Only the children of the given view and their subtrees are searched, and the group's own
         * id is never matched. The first child in index order whose subtree holds the id wins. A
         * null or non-group view gives null.
         */
        @JvmStatic
        public fun g(id: Int, view: View?): View? {
            if (view !is ViewGroup) {
                return null
            }
            val group: ViewGroup = view
            val childCount: Int = group.getChildCount()
            // childCount is read once before the loop. Children added or removed during the search
            // are not reflected in the bound.
            for (index in 0 until childCount) {
                val found: View? = group.getChildAt(index).findViewById<View>(id)
                if (found != null) {
                    return found
                }
            }
            return null
        }
    }
}
