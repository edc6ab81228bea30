/*
 * Shows a bottom sheet where the user picks one filter and one sort order. onCreateView inflates
 * the layout, checks that each required child view exists and builds the binding by hand.
 * onViewCreated then restores the saved choices, paints both radio groups and wires the click
 * handlers. The filterType and sortType fields are shared by the click handlers and the two update
 * methods. Because binding is only set in onCreateView, the update methods must not run before it.
 */
package app.dialog

import analytics.BaseAppActivity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewbinding.ViewBindings
import databinding.DialogFilterBinding
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import prefs.AdPrefs
import sorting.FilterType
import sorting.SortType

/**
 * Bottom sheet for choosing one filter (name, date or size) and one sort order (ascending or
 * descending). Choices are restored from preferences and marked with tinted radio icons; OK saves
 * them and hands them to the listener.
 */
class FilterDialog(listener: OnApplyListener, val tintColor: Int) : BottomSheetDialogBase() {

    /**
     * Called with both choices at once, so the receiver gets the filter and the sort order
     * together.
     */
    interface OnApplyListener {
        fun onApply(filterType: FilterType, sortType: SortType)
    }

    val listener: OnApplyListener = listener

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogFilterBinding

    /**
     * These starting values (Name and Ascending) are also the fallbacks when preferences hold
     * nothing usable, because the restore code keeps the current value on failure.
     */
    var filterType = FilterType.Name
    var sortType = SortType.Ascending

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_filter, container, false)

        // Fails with the resource name of the first required child view that is missing
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // This lookup and the one for tv_filter_by are not assigned, because the binding
        // constructor does not take them; they only make inflation fail early with the missing
        // view's resource name.
        ViewBindings.findChildViewById(view, R.id.container_filter_cate) as LinearLayout? ?: missingView(R.id.container_filter_cate)
        ViewBindings.findChildViewById(view, R.id.container_sort_type) as LinearLayout? ?: missingView(R.id.container_sort_type)
        val line = ViewBindings.findChildViewById(view, R.id.line) ?: missingView(R.id.line)
        ViewBindings.findChildViewById(view, R.id.tv_filter_by) as TextView? ?: missingView(R.id.tv_filter_by)
        val tvOk = ViewBindings.findChildViewById(view, R.id.tv_ok) as TextView? ?: missingView(R.id.tv_ok)
        val tvSortAscending = ViewBindings.findChildViewById(view, R.id.tv_sort_ascending) as TextView?
            ?: missingView(R.id.tv_sort_ascending)
        val tvSortDate = ViewBindings.findChildViewById(view, R.id.tv_sort_date) as TextView? ?: missingView(R.id.tv_sort_date)
        val tvSortDescending = ViewBindings.findChildViewById(view, R.id.tv_sort_descending) as TextView?
            ?: missingView(R.id.tv_sort_descending)
        val tvSortFileSize = ViewBindings.findChildViewById(view, R.id.tv_sort_file_size) as TextView?
            ?: missingView(R.id.tv_sort_file_size)
        val tvSortName = ViewBindings.findChildViewById(view, R.id.tv_sort_name) as TextView? ?: missingView(R.id.tv_sort_name)

        // The cast requires the layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        binding = DialogFilterBinding(
            view as ConstraintLayout, line, tvOk, tvSortAscending,
            tvSortDate, tvSortDescending, tvSortFileSize, tvSortName
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BaseAppActivity.instance.trackEvent("dialog_filter")
        binding.tvOk.setOnClickListener(PptClickListener(this, 0))
        // The OK button is tinted with the same colour that marks the checked radio items.
        this.binding.tvOk.backgroundTintList =
            ColorStateList.valueOf(tintColor)

        // valueOf matches names exactly and is case sensitive, so a stored "Descending" restores
        // Descending, while "descending" or an empty value throws and the field keeps Ascending.
        sortType = try {
            SortType.valueOf(AdPrefs.getString(context, "tag_sort_type"))
        } catch (_: Exception) {
            sortType
        }
        filterType = try {
            FilterType.valueOf(AdPrefs.getString(context, "tag_filter_type"))
        } catch (_: Exception) {
            filterType
        }
        // Both groups are painted once after the restore, so the saved choices are visible before
        // any click.
        updateFilterViews()
        updateSortViews()
        // Each handler updates one field and repaints only that field's group, so the other group
        // is left untouched.
        binding.tvSortAscending.setOnClickListener {
            sortType = SortType.Ascending
            updateSortViews()
        }
        binding.tvSortDescending.setOnClickListener {
            sortType = SortType.Descending
            updateSortViews()
        }

        binding.tvSortName.setOnClickListener {
            filterType = FilterType.Name
            updateFilterViews()
        }

        binding.tvSortDate.setOnClickListener {
            filterType = FilterType.Date
            updateFilterViews()
        }

        binding.tvSortFileSize.setOnClickListener {
            filterType = FilterType.Size
            updateFilterViews()
        }
    }

    /**
     * Exactly one of the three filter items is shown as checked and the other two as unchecked.
     */
    fun updateFilterViews() {
        when (filterType) {
            FilterType.Name -> {
                setRadioChecked(binding.tvSortName)
                setRadioUnchecked(binding.tvSortDate)
                setRadioUnchecked(binding.tvSortFileSize)
            }
            FilterType.Date -> {
                setRadioChecked(binding.tvSortDate)
                setRadioUnchecked(binding.tvSortName)
                setRadioUnchecked(binding.tvSortFileSize)
            }
            FilterType.Size -> {
                setRadioChecked(binding.tvSortFileSize)
                setRadioUnchecked(binding.tvSortName)
                setRadioUnchecked(binding.tvSortDate)
            }
        }
    }

    /**
     * Same pattern as updateFilterViews, but for the two sort items.
     */
    fun updateSortViews() {
        when (sortType) {
            SortType.Ascending -> {
                setRadioChecked(binding.tvSortAscending)
                setRadioUnchecked(binding.tvSortDescending)
            }
            SortType.Descending -> {
                setRadioChecked(binding.tvSortDescending)
                setRadioUnchecked(binding.tvSortAscending)
            }
        }
    }

    /**
     * Does nothing if the fragment is detached. If the drawable cannot be loaded, the text colour
     * has already changed but the icon stays as it was.
     */
    fun setRadioChecked(view: TextView) {
        if (context == null) return
        view.setTextColor(tintColor)
        val icon = ResourcesCompat.getDrawable(
            view.resources, R.drawable.radio_button_checked, null
        ) ?: return
        // mutate() gives this drawable its own state, so tinting it does not change other
        // drawables loaded from the same resource.
        DrawableCompat.setTint(icon.mutate(), tintColor)
        view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }

    /**
     * Mirrors setRadioChecked, but uses black text and an icon tinted with colorBlack, resolved
     * against the fragment's theme.
     */
    fun setRadioUnchecked(view: TextView) {
        val context = context ?: return
        view.setTextColor(Color.BLACK)
        val uncheckedIcon = ResourcesCompat.getDrawable(
            view.resources, R.drawable.radio_button_unchecked, null
        ) ?: return
        DrawableCompat.setTint(
            uncheckedIcon.mutate(), ResourcesCompat.getColor(
                view.resources, R.color.colorBlack, context.theme
            )
        )
        // The icon is placed before the text at its intrinsic size; the other three drawable slots
        // are cleared.
        view.setCompoundDrawablesWithIntrinsicBounds(uncheckedIcon, null, null, null)
    }

}
