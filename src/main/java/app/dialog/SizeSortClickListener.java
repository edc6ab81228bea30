/*
 * Sets a FilterDialog's filter to size and refreshes its filter views. Saving and applying happen
 * in PptClickListener's type 0 branch.
 */
package app.dialog;

import android.view.View;

import sorting.FilterType;

public final class SizeSortClickListener implements View.OnClickListener {
    public final FilterDialog owner;

    public SizeSortClickListener(FilterDialog filterDialog) {
        this.owner = filterDialog;
    }

    @Override
    public final void onClick(View view) {
        owner.setFilterType(FilterType.Size);
        owner.updateFilterViews();
    }
}
