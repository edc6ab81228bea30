/*
 * Keeps an in-memory catalogue of documents found on device storage, split by type, along with
 * favorite and recently opened lists, and tells registered listeners about each change. reload
 * clears every list, walks each storage root from getStorageRoots through scanDirectory, then
 * joins database rows by path to rebuild favorites, recents and shortcut flags. addFavorite,
 * removeFavorite and markOpened update the lists and replace the document's database row by
 * deleting it and inserting it again. The document lists are plain ArrayLists shared by these
 * methods; only the listener list is a concurrent type.
 */
package app.documentlist

import android.content.ContextWrapper
import android.os.Build
import android.os.Environment
import analytics.BaseAppActivity
import app.db.DatabaseHolder
import com.norvarex.documentreader.model.DocumentModel
import doctype.DocumentType
import permissions.PermissionHelper
import java.util.concurrent.CopyOnWriteArrayList
import java.io.File
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object DocumentRepository {

    /**
     * Copy-on-write, so a listener may add or remove listeners while being notified without
     * disturbing the iteration in progress.
     */
    val listeners = CopyOnWriteArrayList<DocumentListener>()
    /**
     * Guards the clearing and rebuilding of the lists inside reload.
     */
    val loadLock = ReentrantLock()

    val txtFiles = ArrayList<DocumentModel>()
    val pdfFiles = ArrayList<DocumentModel>()
    val wordFiles = ArrayList<DocumentModel>()
    val powerPointFiles = ArrayList<DocumentModel>()
    val excelFiles = ArrayList<DocumentModel>()
    /**
     * Filled only by reload, in this order: Word, PowerPoint, Excel, PDF, then text files.
     */
    val allDocuments = ArrayList<DocumentModel>()
    /**
     * Kept with the newest opened document first by both markOpened and reload.
     */
    val recentDocuments = ArrayList<DocumentModel>()
    val favoriteDocuments = ArrayList<DocumentModel>()
    /**
     * Set while reload runs; a second reload call made in the meantime returns at once without
     * scanning.
     */
    var loading = false


    /**
     * Every callback has an empty default body, so an implementer overrides only the events it
     * needs.
     */
    interface DocumentListener {
        fun onLoadedSuccess() {}
        fun onOpened(document: DocumentModel) {}
        fun onFavoriteAdded(document: DocumentModel) {}
        fun onFavoriteRemoved(document: DocumentModel) {}
        fun onDocumentRemoved(document: DocumentModel) {}
        fun onItemReplaced(oldDoc: DocumentModel, newDoc: DocumentModel) {}
    }

    /**
     * Documents are matched by path, not identity. A new favorite goes to the front and its row is
     * rewritten. A path already listed only has its stored copy flagged again, with no database
     * write. Listeners are told in both cases and receive the passed document.
     */
    fun addFavorite(document: DocumentModel) {
        if (favoriteDocuments.none { it.path == document.path }) {
            document.isFavorite = true
            favoriteDocuments.add(0, document)
            // A null path skips the database write, but the document stays in the list.
            document.path?.let {
                DatabaseHolder.db.documentDao().deleteByPath(it)
                DatabaseHolder.db.documentDao().insertAll(document)
            }
        } else {
            favoriteDocuments.first { it.path == document.path }.isFavorite = true
        }
        listeners.forEach { it.onFavoriteAdded(document) }
    }

    /**
     * Removes at most the first entry whose path matches, and does nothing when no entry matches.
     */
    fun removeFromList(list: ArrayList<DocumentModel>, document: DocumentModel) {
        list.firstOrNull { it.path == document.path }?.let(list::remove)
    }

    /**
     * Derives each storage volume root from the app's external files directories. The part of the
     * app directory below primary storage becomes the key. For example, primary
     * /storage/emulated/0 and app dir /storage/emulated/0/Android/data/x/files give key
     * /Android/data/x/files, and a second dir /storage/sdcard1/Android/data/x/files then yields
     * root /storage/sdcard1.
     */
    @Suppress("DEPRECATION")
    fun getStorageRoots(context: ContextWrapper): ArrayList<File> {
        val roots = ArrayList<File>()
        val primaryDir = Environment.getExternalStorageDirectory()
        val primaryPath = primaryDir.absolutePath
        // Stays null when no app directory lies under primary storage, which leaves only the
        // primary fallback.
        var key: String? = null

        // Entries are null for storage that is currently unavailable
        val externalFilesDirs = context.getExternalFilesDirs(null)
        for (file in externalFilesDirs) {
            if (file == null) continue
            val path = file.absolutePath
            if (path.startsWith(primaryPath)) {
                key = path.substring(primaryPath.length)
                break
            }
        }

        key?.let {  k ->
            for (file in externalFilesDirs) {
                if (file == null) continue
                val path = file.absolutePath
                val index = path.indexOf(k)
                // indexOf finds the first occurrence of the key, and everything before it is taken
                // as the volume root.
                if (index > -1) {
                    val rootPath = path.substring(0, index)
                    roots.add(File(rootPath))
                }
            }
        }

        // Falls back to primary storage, so callers always get at least one root.
        if (roots.isEmpty()) {
            roots.add(primaryDir)
        }
        return roots
    }

    /**
     * Walks dir depth first, recursing into each subdirectory, and appends every supported file to
     * one type list. The type checks run in order, so a file matching an earlier check never
     * reaches a later one. Any supported file matching none of Word, PowerPoint, Excel or a path
     * ending in lowercase pdf is filed as TXT.
     */
    fun scanDirectory(dir: File) {
        // An exception ends the scan of this directory's remaining entries, but files already
        // added stay listed. A failure inside a subdirectory is caught by that call's own try.
        try {
            // listFiles returns null for a path that is not a readable directory, which skips it.
            dir.listFiles()?.forEach { file ->
                when {
                    file.isDirectory -> scanDirectory(file)
                    DocumentUtils.isSupportedDocument(file.name) -> {
                        val model = DocumentModel(
                            path = file.absolutePath,
                            name = file.name,
                            size = file.length(),
                            timeModified = file.lastModified()
                        )
                        when {
                            DocumentUtils.isWordFile(model.path) -> {
                                model.type = DocumentType.WORD
                                wordFiles.add(model)
                            }

                            DocumentUtils.isPowerPointFile(model.path) -> {
                                model.type = DocumentType.POWERPOINT
                                powerPointFiles.add(model)
                            }

                            DocumentUtils.isExcelFile(model.path) -> {
                                model.type = DocumentType.EXCEL
                                excelFiles.add(model)
                            }

                            model.path?.endsWith("pdf") == true -> {
                                model.type = DocumentType.PDF
                                pdfFiles.add(model)
                            }

                            else -> {
                                model.type = DocumentType.TXT
                                txtFiles.add(model)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Stamps the open time, adds a document not yet listed to the front of recents, rewrites its
     * database row, and reorders recents with the newest first.
     */
    fun markOpened(document: DocumentModel) {
        val existing = recentDocuments.find { it.path == document.path }
        // opened is the stored copy when one exists, so the row written carries the updated time.
        val opened = existing ?: document
        if (existing != null) {
            existing.timeOpen = System.currentTimeMillis()
        } else {
            document.timeOpen = System.currentTimeMillis()
            recentDocuments.add(0, document)
        }
        opened.path?.let { path ->
            DatabaseHolder.db.documentDao().deleteByPath(path)
            DatabaseHolder.db.documentDao().insertAll(opened)
        }
        // Sorting ascending and then reversing leaves the newest first. For example, open times
        // 100, 300, 200 become 100, 200, 300 and then 300, 200, 100.
        if (recentDocuments.size > 1) {
            recentDocuments.sortWith(object : Comparator<DocumentModel> {
                override fun compare(a: DocumentModel, b: DocumentModel): Int {
                    return compareValues(a.timeOpen, b.timeOpen)
                }
            })
        }
        recentDocuments.reverse()
        // Listeners receive the passed document even when the stored copy was the one updated.
        listeners.forEach { it.onOpened(document) }
    }

    /**
     * Clears the favorite flag on both the stored copy and the passed document, and notifies
     * listeners before touching the database.
     */
    fun removeFavorite(document: DocumentModel) {
        favoriteDocuments.find { it.path == document.path }?.let {
            it.isFavorite = false
            favoriteDocuments.remove(it)
        }
        document.isFavorite = false
        listeners.forEach {
            it.onFavoriteRemoved(document)
        }
        document.path?.let {
            // reload rebuilds recents from rows whose timeOpen is above -1, so an opened document
            // keeps a row with the cleared flag, while a never-opened one has its row removed.
            if(document.timeOpen > -1L){
                DatabaseHolder.db.documentDao().deleteByPath(it)
                DatabaseHolder.db.documentDao().insertAll(document)
            }else{
                DatabaseHolder.db.documentDao().deleteByPath(it)
            }
        }
    }

    /**
     * Rebuilds every list from a fresh storage scan plus the database. Listeners get
     * onLoadedSuccess on success and also after an exception, so anything waiting on the load is
     * told either way.
     */
    fun reload(context: ContextWrapper) {
        if (loading) return
        loading = true
        try {
            loadLock.withLock {
                // tryLock takes the already held lock a second time, so it is released once more here
                try {
                    loadLock.tryLock()
                    allDocuments.clear()
                    favoriteDocuments.clear()
                    recentDocuments.clear()
                    wordFiles.clear()
                    powerPointFiles.clear()
                    excelFiles.clear()
                    pdfFiles.clear()
                    txtFiles.clear()

                    // On Android 11 and later, scanning needs all-files access; earlier versions
                    // check the runtime permissions in StoragePermissions.
                    val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Environment.isExternalStorageManager()
                    } else {
                        PermissionHelper.hasPermissions(context, *StoragePermissions.PERMISSIONS)
                    }

                    // Without permission, the lists stay empty and listeners are still notified.
                    if (hasPermission) {
                        val roots = getStorageRoots(context)
                        for (root in roots) {
                            scanDirectory(root)
                        }
                        allDocuments.addAll(wordFiles)
                        allDocuments.addAll(powerPointFiles)
                        allDocuments.addAll(excelFiles)
                        allDocuments.addAll(pdfFiles)
                        allDocuments.addAll(txtFiles)

                        val rows = DatabaseHolder.db.documentDao().getAll()
                        val shortPaths = DocumentUtils.getPinnedShortcutPaths(context)
                        val matchedFav = mutableListOf<DocumentModel>()
                        // A favorite is restored only when its row is flagged and the scan found
                        // the same path; rows for files no longer on storage are ignored.
                        for (e in rows) {
                            allDocuments.firstOrNull { it.path == e.path && e.isFavorite }?.also {
                                it.isFavorite = true
                            }?.also { installed ->
                                installed.isShortCut = shortPaths.any { e.path == it }
                                matchedFav.add(installed)
                            }
                        }
                        favoriteDocuments.addAll(matchedFav)

                        val matchedRec = mutableListOf<DocumentModel>()
                        for (r in rows) {
                            // Copies the stored open time onto the scanned model, since the scan
                            // does not set one.
                            allDocuments.firstOrNull { it.path == r.path && r.timeOpen > -1L }?.also {
                                it.timeOpen = r.timeOpen
                            }?.also { updated ->
                                updated.isShortCut = shortPaths.any { r.path == it }
                                matchedRec.add(updated)
                            }
                        }
                        recentDocuments.addAll(matchedRec)

                        // Sets the shortcut flag on every scanned document that has a database
                        // row, whether or not it is a favorite or recent.
                        for(f in rows){
                            allDocuments.find { it.path == f.path }?.isShortCut = shortPaths.any { f.path == it }
                        }
                        // Uses the same ascending sort followed by a reverse as markOpened,
                        // leaving the newest opened document first.
                        if (recentDocuments.size > 1) {
                            recentDocuments.sortWith(
                                TimeOpenComparator()
                            )
                        }
                        recentDocuments.reverse()
                    }

                    listeners.forEach { it.onLoadedSuccess() }
                } finally {
                    loadLock.unlock()
                }
            }
        } catch (e: Exception) {
            // Listeners are still notified; the lists hold whatever was built before the failure.
            BaseAppActivity.instance.trackEvent("onErrorLoading")
            listeners.forEach { it.onLoadedSuccess() }
        }
        // Reset after both paths, so later reload calls are accepted.
        loading = false
    }
}
