/*
 * Base fragment for bottom sheets: onCreate sets the normal style with the default theme, and
 * onCreateDialog attaches a SheetShowListener to each BottomSheetDialog it builds. Both overrides
 * are final, so every subclass gets this setup unchanged.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BottomSheetDialogBase : BottomSheetDialogFragment() {
    companion object {
        const val DEFAULT_THEME_RES = 0
    }

    /**
     * Being final, subclasses cannot change this order: super.onCreate first, then the style.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A theme of 0 lets DialogFragment pick the theme that matches STYLE_NORMAL.
        setStyle(STYLE_NORMAL, DEFAULT_THEME_RES)
    }


    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(SheetShowListener(dialog))
        return dialog
    }
}
