/*
 * Stores the sort dialog's views: sort options for name, date and file size, ascending and
 * descending order options, a divider and a confirm text. No lookup happens here; the fields hold
 * exactly the constructor arguments.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout dialog_filter; FilterDialog looks them up itself.
 */
public final class DialogFilterBinding {
    private final ConstraintLayout rootView;

    public final View line;
    public final TextView tvOk;
    public final TextView tvSortAscending;
    public final TextView tvSortDate;
    public final TextView tvSortDescending;
    public final TextView tvSortFileSize;
    public final TextView tvSortName;

    /**
     * Six TextView parameters follow line, all of the same type, so argument order alone ties each
     * view to its field.
     */
    public DialogFilterBinding(ConstraintLayout rootView, View line, TextView tvOk, TextView tvSortAscending, TextView tvSortDate, TextView tvSortDescending, TextView tvSortFileSize, TextView tvSortName) {
        this.rootView = rootView;
        this.line = line;
        this.tvOk = tvOk;
        this.tvSortAscending = tvSortAscending;
        this.tvSortDate = tvSortDate;
        this.tvSortDescending = tvSortDescending;
        this.tvSortFileSize = tvSortFileSize;
        this.tvSortName = tvSortName;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
