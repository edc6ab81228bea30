/*
 * Searches as AndroidX does, but returns a plain View where the library's method is generic over
 * the view type.
 */
package androidx.viewbinding

import android.view.View
import android.view.ViewGroup

/**
 * Stand-in for AndroidX View Binding's ViewBindings (not served here): the child-view lookup that
 * the dialogs, the document rows and the bindings use.
 */
public class ViewBindings() {

    public companion object {
        /**
         * Only the children of the given view and their subtrees are searched, and the group's own
         * id is never matched. The first child in index order whose subtree holds the id wins. A
         * null or non-group view gives null.
         */
        @JvmStatic
        public fun findChildViewById(view: View?, id: Int): View? {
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
