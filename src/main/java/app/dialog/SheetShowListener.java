/*
 * Runs when a BottomSheetDialog is shown and moves its sheet container into the expanded state.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R;

public final class SheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;

    public SheetShowListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The Material bottom sheet container. The instanceof check leaves layout null when the
        // view is missing or is not a FrameLayout.
        View view = dialog.findViewById(R.id.design_bottom_sheet);
        FrameLayout layout;
        if (view instanceof FrameLayout) {
            layout = (FrameLayout) view;
        } else {
            layout = null;
        }
        // Open the sheet fully expanded as soon as it is shown
        if (layout != null) {
            // BottomSheetBehavior.from throws if the view has no bottom sheet behavior, so the id
            // must point at the sheet container.
            BottomSheetBehavior.from(layout).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
