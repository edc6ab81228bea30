/*
 * Sets a FilterDialog's filter to date and refreshes its filter views. Nothing is saved or applied
 * until PptClickListener's type 0 branch runs.
 */
package app.dialog;

import android.view.View;

import sorting.FilterType;

public final class DateSortClickListener implements View.OnClickListener {
    public final FilterDialog owner;

    public DateSortClickListener(FilterDialog filterDialog) {
        this.owner = filterDialog;
    }

    @Override
    public final void onClick(View view) {
        owner.setFilterType(FilterType.Date);
        owner.updateFilterViews();
    }
}
