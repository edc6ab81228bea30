/*
 * Builds a bottom sheet of actions for one document. onCreateView inflates the layout, checks the
 * required child views one by one in a fixed order and packs them into a binding, throwing if any
 * is absent. onViewCreated then fills the name, path and type icon from the document, tints the
 * action icons, and gives each action row a listener object that holds this dialog. A
 * SupervisorJob shared by a Main scope and an IO scope is cancelled in onDestroy.
 */
package app.dialog

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.norvarex.documentreader.model.DocumentModel
import analytics.BaseAppActivity
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import androidx.core.content.res.ResourcesCompat
import databinding.MoreItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.documentlist.DocumentUtils

/**
 * Bottom sheet of actions for one document. binding is assigned in onCreateView, so onViewCreated
 * and the click listeners depend on onCreateView having returned first.
 */
class BottomMoreItemDialog(val documentModel: DocumentModel) : BottomSheetDialogBase() {
    lateinit var binding: MoreItemBinding
    /**
     * One SupervisorJob parents both scopes, so cancelling it in onDestroy stops coroutines on Main and IO
     * alike, while a failing child does not cancel its siblings.
     */
    val job = SupervisorJob()
    val uiScope = CoroutineScope(Dispatchers.Main + job)
    val ioScope = CoroutineScope(Dispatchers.IO + job)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false returns the inflated layout itself rather than the container, which the
        // ConstraintLayout cast further down relies on; the fragment attaches the view on its own.
        val view = inflater.inflate(R.layout.dialog_bottom_more_item, container, false)
        // missingId is set to each ID just before that ID is looked up, so a null result leaves it
        // naming the failing view. For example, if container_delete is found but container_item is
        // not, the exception reports container_item.
        var missingId = R.id.container_delete
        val deleteContainer = ViewBindings.findChildViewById(view, R.id.container_delete) as LinearLayout?
        if (deleteContainer != null) {
            missingId = R.id.container_item
            val itemContainer = ViewBindings.findChildViewById(view, R.id.container_item) as LinearLayout?
            if (itemContainer != null) {
                missingId = R.id.container_pin
                val pinContainer = ViewBindings.findChildViewById(view, R.id.container_pin) as LinearLayout?
                if (pinContainer != null) {
                    missingId = R.id.container_rename
                    val renameContainer = ViewBindings.findChildViewById(view, R.id.container_rename) as LinearLayout?
                    if (renameContainer != null) {
                        missingId = R.id.container_share
                        val shareContainer = ViewBindings.findChildViewById(view, R.id.container_share) as LinearLayout?
                        if (shareContainer != null) {
                            missingId = R.id.iv_delete
                            val deleteIcon = ViewBindings.findChildViewById(view, R.id.iv_delete) as ImageView?
                            if (deleteIcon != null) {
                                missingId = R.id.iv_icon
                                val icon = ViewBindings.findChildViewById(view, R.id.iv_icon) as ImageView?
                                if (icon != null) {
                                    missingId = R.id.iv_more
                                    // iv_more only has to exist; it is not passed into the
                                    // binding.
                                    if ((ViewBindings.findChildViewById(view, R.id.iv_more) as ImageView?) != null) {
                                        missingId = R.id.iv_pin
                                        val pinIcon = ViewBindings.findChildViewById(view, R.id.iv_pin) as ImageView?
                                        if (pinIcon != null) {
                                            missingId = R.id.iv_rename
                                            val renameIcon = ViewBindings.findChildViewById(view, R.id.iv_rename) as ImageView?
                                            if (renameIcon != null) {
                                                missingId = R.id.iv_share
                                                val shareIcon = ViewBindings.findChildViewById(view, R.id.iv_share) as ImageView?
                                                if (shareIcon != null) {
                                                    missingId = R.id.line
                                                    // The divider is kept as a plain View, so no cast is
                                                    // applied to it.
                                                    val line = ViewBindings.findChildViewById(view, R.id.line)
                                                    if (line != null) {
                                                        missingId = R.id.tv_info
                                                        val info = ViewBindings.findChildViewById(view, R.id.tv_info) as TextView?
                                                        if (info != null) {
                                                            missingId = R.id.tv_name
                                                            val name = ViewBindings.findChildViewById(view, R.id.tv_name) as TextView?
                                                            if (name != null) {
                                                                // The layout root must be a ConstraintLayout,
                                                                // otherwise this cast throws ClassCastException.
                                                                val root = view as ConstraintLayout
                                                                // Arguments are positional, so their order must
                                                                // follow the binding constructor's parameters;
                                                                // swapping two views of the same type would still
                                                                // compile.
                                                                binding = MoreItemBinding(
                                                                    root,
                                                                    deleteContainer, itemContainer, pinContainer,
                                                                    renameContainer, shareContainer,
                                                                    deleteIcon, icon, pinIcon, renameIcon, shareIcon,
                                                                    line, info, name
                                                                )
                                                                return root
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
        // Reached only after a lookup returned null. getResourceName turns the numeric ID into a
        // readable package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the shared parent job cancels every coroutine still running in uiScope and
        // ioScope.
        job.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logged each time the view is created, including when it is recreated.
        BaseAppActivity.logEvent("dialog_more_item")

        // With a null path, the name, info text, icon and tints keep their layout defaults, but
        // the click listeners below are still attached.
        documentModel.path?.let {
            binding.info.text = it
            binding.name.text = documentModel.name

            val resource = view.resources

            // The icon resource comes from the file type worked out from the path, not from the
            // document name.
            val itemIcon = DocumentUtils.getItemIcon(DocumentUtils.getFileType(it))
            // A null theme means the drawable is resolved without the dialog's theme attributes.
            val drawable = ResourcesCompat.getDrawable(resource, itemIcon, null)
            binding.icon.setImageDrawable(drawable)

            // The colour needs an activity; if the fragment is no longer attached, the icons keep
            // their default tint.
            activity?.let { activity ->
                val color = DocumentUtils.getTypeColor(activity, it)
                // All four action icons get the same colour, so they match the document's type.
                binding.deleteIcon.imageTintList = ColorStateList.valueOf(color)
                binding.shareIcon.imageTintList = ColorStateList.valueOf(color)
                binding.renameIcon.imageTintList = ColorStateList.valueOf(color)
                binding.pinIcon.imageTintList = ColorStateList.valueOf(color)
            }
        }

        // Each listener receives this dialog; the listener classes decide what each tap does.
        binding.itemContainer.setOnClickListener(DetailsOrSettingsClickListener(this, 0))
        binding.deleteContainer.setOnClickListener(DeleteFileClickListener(this))
        // Below API 26 the pin row is disabled and invisible. INVISIBLE still reserves its space
        // in the layout, and a disabled view does not deliver clicks to the listener set below.
        binding.pinContainer.isEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        binding.pinContainer.visibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) View.VISIBLE else View.INVISIBLE
        binding.pinContainer.setOnClickListener(PinOrPolicyClickListener(this, 0))
        binding.shareContainer.setOnClickListener(ShareClickListener(this))
        binding.renameContainer.setOnClickListener(RenameClickListener(this, documentModel))
    }
}
