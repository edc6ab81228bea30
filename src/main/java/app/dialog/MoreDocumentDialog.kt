/*
 * Shows a bottom sheet of actions for one DocumentModel: it inflates and binds its layout by hand,
 * fills in the name, path, type icon and row tints, and gives each action row a click listener
 * that receives this dialog. onCreateView must finish and assign binding before onViewCreated
 * reads it; a missing child view stops creation with a NullPointerException that names the
 * resource. The bookmark icon is set by a job launched on mainScope, chosen from model.isFavorite.
 * mainScope and ioScope share one Job, so under standard coroutine rules a failing child in either
 * scope cancels the work of both.
 */
package app.dialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import app.click.ClickHandler
import app.documentlist.DocumentUtils
import analytics.BaseAppActivity
import com.norvarex.documentreader.model.DocumentModel
import databinding.DialogBottomMoreBinding
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * model is public because FavoriteToggleAction and the row listeners read the document through the
 * dialog.
 */
class MoreDocumentDialog(val model: DocumentModel) : BottomSheetDialogBase() {
    companion object {
        /**
         * Second argument for most click listeners below; the bookmark row passes 1 instead.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Main-thread scope on which onViewCreated launches the bookmark-icon jobs.
     */
    val mainScope: CoroutineScope
    /**
     * Uses the same parent Job as mainScope but dispatches to the IO thread pool.
     */
    val ioScope: CoroutineScope
    /**
     * Assigned only in onCreateView once every required child is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogBottomMoreBinding

    init {
        // Both scopes share a single job.
        val job = Job()
        mainScope = CoroutineScope(Dispatchers.Main + job)
        ioScope = CoroutineScope(Dispatchers.IO + job)
    }

    /**
     * Does view binding by hand: each child id is looked up in order, and only when all are
     * present is binding built and the root returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With attachToRoot set to false, inflate returns the layout's own root rather than
        // container, so it is safe to cast below.
        val view: View = inflater.inflate(R.layout.dialog_bottom_more, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.container_bookmark
        // missingId is reassigned before each lookup so that, when one fails, it still holds the id that
        // was not found.
        val containerBookmark = ViewBindings.findChildViewById(view, missingId) as LinearLayout?

        if (containerBookmark != null) {
            missingId = R.id.container_delete
            val containerDelete = ViewBindings.findChildViewById(view, missingId) as LinearLayout?

            if (containerDelete != null) {
                missingId = R.id.container_item
                val containerItem = ViewBindings.findChildViewById(view, missingId) as LinearLayout?

                if (containerItem != null) {
                    missingId = R.id.container_pin
                    val containerPin = ViewBindings.findChildViewById(view, missingId) as LinearLayout?

                    if (containerPin != null) {
                        missingId = R.id.container_rename
                        val containerRename = ViewBindings.findChildViewById(view, missingId) as LinearLayout?

                        if (containerRename != null) {
                            missingId = R.id.iv_bookmark
                            val ivBookmark = ViewBindings.findChildViewById(view, missingId) as ImageView?

                            if (ivBookmark != null) {
                                missingId = R.id.iv_delete
                                val ivDelete = ViewBindings.findChildViewById(view, missingId) as ImageView?

                                if (ivDelete != null) {
                                    missingId = R.id.iv_icon
                                    val ivIcon = ViewBindings.findChildViewById(view, missingId) as ImageView?

                                    if (ivIcon != null) {
                                        missingId = R.id.iv_more

                                        val ivMore =
                                            ViewBindings.findChildViewById(view, missingId) as ImageView?

                                        if (ivMore != null) {
                                            missingId = R.id.iv_pin

                                            val ivPin =
                                                ViewBindings.findChildViewById(view, missingId) as ImageView?

                                            if (ivPin != null) {
                                                missingId = R.id.iv_rename

                                                val ivRename =
                                                    ViewBindings.findChildViewById(view, missingId) as ImageView?

                                                if (ivRename != null) {
                                                    missingId = R.id.line

                                                    val line =
                                                        ViewBindings.findChildViewById(view, missingId)

                                                    // line is kept as a plain View with no cast, because
                                                    // the binding only needs it as a View.
                                                    if (line != null) {
                                                        missingId = R.id.tv_info

                                                        val tvInfo =
                                                            ViewBindings.findChildViewById(view, missingId) as TextView?

                                                        if (tvInfo != null) {
                                                            missingId = R.id.tv_name

                                                            val tvName =
                                                                ViewBindings.findChildViewById(view, missingId) as TextView?

                                                            if (tvName != null) {
                                                                // The root is cast to ConstraintLayout, so a layout
                                                                // with a different root type fails here with
                                                                // ClassCastException and not with the missing-view
                                                                // error.
                                                                this.binding = DialogBottomMoreBinding(
                                                                    view as ConstraintLayout,
                                                                    containerBookmark,
                                                                    containerDelete,
                                                                    containerItem,
                                                                    containerPin,
                                                                    containerRename,
                                                                    ivBookmark,
                                                                    ivDelete,
                                                                    ivIcon,
                                                                    ivPin,
                                                                    ivRename,
                                                                    line,
                                                                    tvInfo,
                                                                    tvName
                                                                )

                                                                // Returning here is the only success path; any null
                                                                // lookup falls through to the throw below.
                                                                return view
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the package:type/entry form, so if iv_pin were missing, missingId
        // would still be R.id.iv_pin and the message would end in id/iv_pin.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Relies on binding having been set by onCreateView; if that threw, this is never reached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BaseAppActivity.logEvent("dialog_more_document")
        // When path is null, the name, path text, icon and tints are all left as inflated, but the
        // click listeners below are still attached.
        this.model.path?.let { path ->
            binding.tvInfo.text = path
            binding.tvName.text = this.model.name
            val resources = view.resources
            // The path is first mapped to a file type, and that type then chooses the drawable
            // resource id.
            val icon: Int = DocumentUtils.getItemIcon(DocumentUtils.getFileType(path))
            binding.ivIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, icon, null))

            // A detached dialog has no activity, so the row icons keep their default tint.
            this.activity?.apply {
                // One type color is applied to all four action icons so that they match the
                // document's type.
                var color = DocumentUtils.getTypeColor(this, path)
                binding.ivBookmark.imageTintList = ColorStateList.valueOf(color)
                binding.ivDelete.imageTintList = ColorStateList.valueOf(color)
                binding.ivPin.imageTintList = ColorStateList.valueOf(color)
                binding.ivRename.imageTintList = ColorStateList.valueOf(color)
            }
        }

        binding.containerItem.setOnClickListener(DetailsClickListener(this, DEFAULT_VALUE))
        // Because launch on Dispatchers.Main is dispatched rather than run at once, the chosen
        // icon job runs on a later main-thread turn, after onViewCreated returns.
        if (model.isFavorite) {
            mainScope.launch { RemoveBookmarkIconJob(this@MoreDocumentDialog, view).run() }
        } else {
            mainScope.launch { AddBookmarkIconJob(this@MoreDocumentDialog, view).run() }
        }

        binding.containerDelete.setOnClickListener(
            DeleteOrMoreAppClickListener(
                this,
                DEFAULT_VALUE
            )
        )

        // The rename listener gets the model directly, while the other rows get the dialog and an
        // int.
        binding.containerRename.setOnClickListener(
            RenameClickListener(
                this,
                model
            )
        )

        binding.containerPin.setOnClickListener(PinClickListener(this, DEFAULT_VALUE))
        // The bookmark row toggles the favorite through ClickHandler with 1.
        binding.containerBookmark.setOnClickListener(ClickHandler(this, 1))
    }
}
