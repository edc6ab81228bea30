/*
 * Fills a bottom sheet with one document's name, path, type icon, last-access date, last-modified
 * date and size. The binding is inflated in onCreateView and filled in onViewCreated, so the views
 * exist before any text is set. Each file-based field works out its text on its own: a null path
 * leaves the text null, and a path whose file does not exist shows "N/A". Both dates use the
 * medium date style of the default locale.
 */
package app.dialog

import analytics.BaseAppActivity
import android.os.Bundle
import android.system.Os
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.documentlist.DocumentUtils
import com.norvarex.documentreader.model.DocumentModel
import databinding.DialogDetailsBinding
import java.io.File
import java.text.DateFormat
import java.util.Date
import java.util.Locale

class DetailsDialog(val documentModel: DocumentModel) : BottomSheetDialogBase() {
    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogDetailsBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BaseAppActivity.logEvent("dialog_details")
        with(binding) {

            icClose.setOnClickListener(MultiActionClickListener(this@DetailsDialog, 0))
        }
        // The icon is chosen from the file type derived from the path, so a null path keeps the
        // layout's default image.
        documentModel.path?.let { path ->
            val type = DocumentUtils.getFileType(path)
            val iconId = DocumentUtils.getHomeIcon(type)
            binding.ivType.setImageDrawable(ResourcesCompat.getDrawable(view.resources, iconId, null))
        }

        binding.tvPath.text = documentModel.path
        binding.tvName.text = documentModel.name

        // The exists check comes first because Os.lstat throws ErrnoException for a missing path.
        binding.tvLastOpen.text = documentModel.path?.let {
            val file = File(it)
            if (file.exists()) {
                // lstat reports on a symbolic link itself rather than the file it points to.
                val stat = Os.lstat(file.absolutePath)
                // st_atime is in seconds, Date expects milliseconds
                val accessTime = stat.st_atime * 1000
                // For example, st_atime 2 becomes 2000 ms, which is two seconds after the epoch.
                val accessDate = Date(accessTime)
                val dateFormat = DateFormat.getDateInstance(
                    DateFormat.MEDIUM, Locale.getDefault()
                )
                dateFormat.format(accessDate)
            } else "N/A"
        }

        binding.tvLastUpdate.text = documentModel.path?.let {
            val file = File(it)
            if (file.exists()) {
                val lastModifiedDate = Date(file.lastModified())
                val dateFormat = DateFormat.getDateInstance(
                    DateFormat.MEDIUM, Locale.getDefault()
                )
                dateFormat.format(lastModifiedDate)
            } else "N/A"
        }

        binding.tvSize.text = documentModel.path?.let {
            val file = File(it)
            if (file.exists()) {
                // The byte count from length() is passed unchanged to formatFileSize, which builds
                // the displayed text.
                DocumentUtils.formatFileSize(file.length())
            } else "N/A"
        }
    }
}
