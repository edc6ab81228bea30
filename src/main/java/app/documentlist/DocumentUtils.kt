/*
 * Static helpers for document files. They classify a path as Word, Excel, PowerPoint, PDF or text
 * by its suffix, map that class to icons and colours, and format sizes and dates. They also share
 * a file through a FileProvider, copy a content URI into app storage and pin home-screen
 * shortcuts. Classification comes in two forms: the byte code from getFileType, used by the icon
 * and colour lookups, and the DocumentType set by createDocumentModel. Pinned shortcuts carry the
 * document path in the tag_model_reader extra, which getPinnedShortcutPaths reads back to decide
 * whether a document is pinned.
 */
package app.documentlist

import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import com.norvarex.documentreader.ads.SplashOpenPinedActivity
import com.norvarex.documentreader.model.DocumentModel
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import doctype.DocumentType
import java.io.File
import java.text.DateFormat
import java.text.DecimalFormat
import java.util.Date
import java.util.Locale

object DocumentUtils {
    /**
     * Maps getFileType's code to a list-row icon; any code above 3, such as 4 for text, gets the
     * text icon.
     */
    fun getItemIcon(fileType: Byte): Int {
        return when (fileType.toInt()) {
            0 -> R.drawable.ic_doc_item
            2 -> R.drawable.ic_ppt_item
            1 -> R.drawable.ic_xls_item
            3 -> R.drawable.ic_pdf_item
            else -> R.drawable.ic_txt_item
        }
    }

    /**
     * Same mapping as getItemIcon, with the icons used for home-screen shortcuts.
     */
    fun getHomeIcon(fileType: Byte): Int {
        return when (fileType.toInt()) {
            0 -> R.drawable.ic_doc_home
            2 -> R.drawable.ic_ppt_home
            1 -> R.drawable.ic_xls_home
            3 -> R.drawable.ic_pdf_home
            else -> R.drawable.ic_txt_home
        }
    }

    /**
     * Paths of this app's pinned launcher shortcuts, read from the tag_model_reader extra that
     * addHomeShortcut puts on each shortcut intent. Below Android 8.0 there is no ShortcutManager
     * and the list is empty, and shortcuts without that extra are skipped.
     */
    fun getPinnedShortcutPaths(context: ContextWrapper): List<String> {
        val shortcutManager: ShortcutManager? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.getSystemService(
                ShortcutManager::class.java
            ) else null
        val shortcuts: List<ShortcutInfo> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) shortcutManager?.pinnedShortcuts ?: emptyList() else emptyList()
        val paths = mutableListOf<String>()
        for (shortcut in shortcuts) {
            val intent: Intent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && shortcut.getIntent() != null) shortcut.getIntent() else null
            val path: String? = intent?.getStringExtra("tag_model_reader")
            if (path != null) paths.add(path)
        }
        return paths
    }

    /**
     * Picks a theme-aware colour for the path's getFileType code; for example "a.xlsx" gives code
     * 1 and so colorMainXLS.
     */
    fun getTypeColor(context: Context, path: String) = with(context) { when (getFileType(path).toInt()) {
        0 -> ResourcesCompat.getColor(resources, R.color.colorMainDoc,theme)
        2 -> ResourcesCompat.getColor(resources, R.color.colorMainPPT,theme)
        1 -> ResourcesCompat.getColor(resources, R.color.colorMainXLS,theme)
        3 ->ResourcesCompat.getColor(resources, R.color.colorMainPDF,theme)
        4 -> ResourcesCompat.getColor(resources, R.color.colorMainTXT,theme)
        else -> ResourcesCompat.getColor(resources, R.color.colorMainAllFile,theme)
    } }

    /**
     * Joins the last-modified date, in the default locale's medium style, and the formatted size
     * with a comma and no space; a file that does not exist gives "N/A".
     */
    fun getFileInfo(path: String): String {
        val file = File(path)
        return if (file.exists()) {
            val date = Date(file.lastModified())
            val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
            val dateText = dateFormat.format(date)
            val sizeText = formatFileSize(file.length())
            "$dateText,$sizeText"
        } else {
            "N/A"
        }
    }

    // 0 = Word, 1 = Excel, 2 = PowerPoint, 3 = PDF, 4 = text; unknown types count as Word
    fun getFileType(path: String): Byte {
        // The checks look only at the suffix and are case-sensitive, so "REPORT.PDF" falls through
        // to 0.
        return if (path.endsWith("doc") ||
            path.endsWith("docx") ||
            path.endsWith("dot") ||
            path.endsWith("dotx") ||
            path.endsWith("dotm")
        ) {
            0
        } else if (path.endsWith("xls") ||
            path.endsWith("xlsx") ||
            path.endsWith("xlt") ||
            path.endsWith("xltx") ||
            path.endsWith("xltm") ||
            path.endsWith("xlsm")
        ) {
            1
        } else if (path.endsWith("ppt") ||
            path.endsWith("pptx") ||
            path.endsWith("pot") ||
            path.endsWith("pptm") ||
            path.endsWith("potx") ||
            path.endsWith("potm")
        ) {
            2
        } else if (path.endsWith("pdf")) {
            3
        } else if (path.endsWith("txt")) {
            4
        } else {
            0
        }
    }

    /**
     * True when the path ends with doc, docx, dot, dotx or dotm, and false for null. The match is
     * on the bare letters with no dot, so any name ending in those letters counts.
     */
    fun isWordFile(path: String?): Boolean {
        var isDot = false
        var isDotx = false
        var isDotm = false
        var isDoc = false
        var isDocx = false
        if (path != null) {
            isDot = path.endsWith("dot")
        }
        if (path != null) {
            isDotx = path.endsWith("dotx")
        }
        if (path != null) {
            isDotm = path.endsWith("dotm")
        }
        if (path != null) {
            isDoc = path.endsWith("doc")
        }
        if (path != null) {
            isDocx = path.endsWith("docx")
        }

        return isDot or isDotx or isDotm or isDoc or isDocx
    }

    /**
     * Same suffix test for xls, xlsx, xlt, xltx, xltm and xlsm; null gives false.
     */
    fun isExcelFile(path: String?): Boolean {
        var isXls = false
        var isXlsx = false
        var isXlt = false
        var isXltx = false
        var isXltm = false
        var isXlsm = false
        if (path != null) {
            isXls = path.endsWith("xls")
        }
        if (path != null) {
            isXlsx = path.endsWith("xlsx")
        }
        if (path != null) {
            isXlt = path.endsWith("xlt")
        }
        if (path != null) {
            isXltx = path.endsWith("xltx")
        }
        if (path != null) {
            isXltm = path.endsWith("xltm")
        }
        if (path != null) {
            isXlsm = path.endsWith("xlsm")
        }
        return isXls or isXlsx or isXlt or isXltx or isXltm or isXlsm
    }

    /**
     * Same suffix test for ppt, pptx, pot, potx and potm; null gives false.
     */
    fun isPowerPointFile(path: String?): Boolean {
        var isPpt = false
        var isPptx = false
        var isPot = false
        var isPotx = false
        var isPotm = false
        if (path != null) {
            isPpt = path.endsWith("ppt")
        }
        if (path != null) {
            isPptx = path.endsWith("pptx")
        }
        if (path != null) {
            isPot = path.endsWith("pot")
        }
        if (path != null) {
            isPotx = path.endsWith("potx")
        }
        if (path != null) {
            isPotm = path.endsWith("potm")
        }
        return isPpt or isPptx or isPot or isPotx or isPotm
    }

    /**
     * Whether the storage scan lists a file of this name: a Word, PowerPoint, Excel, PDF or text
     * file by the same suffix checks.
     */
    fun isSupportedDocument(name: String): Boolean {
        return isWordFile(name) || isPowerPointFile(name) || isExcelFile(name) || name.endsWith("pdf") || name.endsWith("txt")
    }

    /**
     * Compares the document's path with each pinned path by exact string equality; a null path
     * never matches.
     */
    fun isPinned(activity: FragmentActivity, documentModel: DocumentModel): Boolean {
        val pinnedPaths = getPinnedShortcutPaths(activity)
        return pinnedPaths.any { it == documentModel.path }
    }

    /**
     * Picks the largest 1024-based unit not above the size. For 1536 bytes,
     * log10(1536)/log10(1024) is about 1.06, which truncates to 1, and 1536/1024 formats as "1.5
     * kB". Zero or negative sizes return "0" with no unit, which also keeps log10 away from input
     * that is not positive.
     */
    fun formatFileSize(size: Long): String {
        if (size <= 0L) return "0"
        val units = arrayOf("B", "kB", "MB", "GB", "TB")
        val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, digitGroups.toDouble())) + " " + units[digitGroups]
    }

    @JvmStatic
    fun shareFile(context: Context, path: String?) = with(context) {
        try {
            val shareIntent = Intent()
            shareIntent.setAction(Intent.ACTION_SEND)
            // getUriForFile throws if no provider with this authority covers the file; that
            // failure, like a null path, lands in the catch and shows the error toast.
            val authority = packageName + ".provider"
            val file = File(path)
            shareIntent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(this, authority, file)
            )
            shareIntent.setType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "*/*")

            this.startActivity(
                Intent.createChooser(
                    shareIntent,
                    "Send to"
                )
            )
        } catch (exception: java.lang.Exception) {
            Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The file behind a URI whose DATA column named none: a file URI's own path; for a content
     * URI, a copy of its content under its display name in the app's files.
     */
    fun getPathFromUri(context: Context, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            return uri.path
        }
        // Prefers the provider's display name and then the URI's last path segment; with neither,
        // no file is made and null is returned.
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: return null
        // File(name).name drops any directory parts, so the copy lands directly in app-specific
        // external storage, or in internal files when that is unavailable; a file with the same
        // name is overwritten.
        val file = File(context.getExternalFilesDir(null) ?: context.filesDir, File(name).name)
        // Null when the resolver cannot open a stream; use closes both streams.
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { file.outputStream().use { output -> it.copyTo(output) } }
        return file.path
    }

    /**
     * Sets the type by the first matching check in the order Word, PowerPoint, Excel, PDF, with
     * everything else TXT. So "notes.md" is TXT here, while getFileType gives it 0.
     */
    fun createDocumentModel(file: File): DocumentModel {
        val name: String = file.getName()
        val path: String = file.getAbsolutePath()
        val length: Long = file.length()
        val lastModified: Long = file.lastModified()
        val documentModel = DocumentModel(path = path, name = name, size = length, timeModified = lastModified)
        if (isWordFile(documentModel.path)) {
            documentModel.type = DocumentType.WORD
        } else if (isPowerPointFile(documentModel.path)) {
            documentModel.type = DocumentType.POWERPOINT
        } else if (isExcelFile(documentModel.path)) {
            documentModel.type = DocumentType.EXCEL
        } else if (documentModel.path.let { it != null && it.endsWith("pdf") }) {
            documentModel.type = DocumentType.PDF
        } else {
            documentModel.type = DocumentType.TXT
        }
        return documentModel
    }

    /**
     * Asks the launcher to pin a shortcut that reopens the document. It returns silently when the
     * model has no path, below Android 8.0, or when the launcher cannot pin.
     */
    fun addHomeShortcut(activity: FragmentActivity, documentModel: DocumentModel) { with(activity) {
        val path = documentModel.path ?: return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val shortcutManager = getSystemService(ShortcutManager::class.java)!!
        if (!shortcutManager.isRequestPinShortcutSupported()) return

        // The id is the current time in milliseconds, so each request makes a new shortcut, even
        // for a document that is already pinned.
        val shortcutInfo = ShortcutInfo.Builder(this, System.currentTimeMillis().toString())
            .setShortLabel(documentModel.name ?: getString(R.string.app_name))
            .setLongLabel(documentModel.path ?: getString(R.string.open_file))
            .setIcon(
                Icon.createWithResource(
                    this,
                    getHomeIcon(getFileType(path))
                )
            )
            .setIntent(
                Intent(this, SplashOpenPinedActivity::class.java).apply {
                    // getPinnedShortcutPaths and isPinned read this path back from
                    // tag_model_reader.
                    action = "action_open_from_short_cut"
                    putExtra("tag_model_reader", documentModel.path)
                }
            ).build()

        // The launcher sends this intent through the PendingIntent once the shortcut is pinned; it
        // carries the document path.
        val pinnedShortcutCallbackIntent = shortcutManager.createShortcutResultIntent(shortcutInfo)
        // Android 12 and later require an explicit mutability flag, hence FLAG_IMMUTABLE; older
        // versions use FLAG_UPDATE_CURRENT, so a later request with the same code replaces the
        // extras.
        val successCallback = PendingIntent.getBroadcast(
            /* context = */ this,
            /* requestCode = */ 12344,
            /* intent = */ pinnedShortcutCallbackIntent.apply {
                action = "action_receiver_success"
                putExtra("tag_model_reader", documentModel.path)
            },
            /* flags = */ if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
        shortcutManager.requestPinShortcut(shortcutInfo, successCallback.intentSender)
    } }
}
