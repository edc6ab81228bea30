/*
 * Drives the document sheets with real taps on a Robolectric app run through StartApp's device,
 * with one report.pdf placed on external storage before each test. Each test opens a screen, taps
 * a sheet row, then checks the file on disk, DocumentRepository's lists, the database rows and
 * what the screen or toast shows. DAO work goes through onIo because Room forbids the main thread.
 * Every tap is followed by settling the main looper, so dialogs and background reloads have
 * finished before the assertions run.
 */
package app.dialog

import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.db.DatabaseHolder
import app.documentlist.DocumentRepository
import app.documentlist.DocumentUtils
import app.recent.FavoriteFragment
import com.norvarex.documentreader.StartApp
import com.norvarex.documentreader.ads.SplashOpenPinedActivity
import com.norvarex.documentreader.model.DocumentModel
import com.norvarex.documentreader.screen.DocumentReaderActivity
import com.norvarex.documentreader.screen.Home
import com.norvarex.documentreader.screen.ListDocumentActivity
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import java.io.File
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The actions on one document, tapped on its sheets: the list row's ⋮ sheet and the reader's More
 * sheet, on a real file in the device's (temporary) external storage.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentActionsTest {
    /**
     * StartApp's app is the current Robolectric Application, which is a new one for each test.
     */
    private val app get() = StartApp.app
    /**
     * This is a getter, so the path follows the storage directory StartApp sets up for the current
     * test.
     */
    private val file get() = File(Environment.getExternalStorageDirectory(), "Docs/report.pdf")

    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun storageHoldsOneDocument() {
        // The file is written into the TemporaryFolder first, then copied to storage.
        folder.newFolder("Docs").resolve("report.pdf").writeText("%PDF-1.4 report")
        // Copies Docs/report.pdf onto storage, matching the file path above, and grants storage
        // permissions and all-files access before the reload scans.
        StartApp.giveDocuments(folder.root)
        reload()
    }

    @After
    fun closeScreensAndEmptyTheStorage() {
        // Ends every activity, so the next test starts with no screens.
        StartApp.close()
        // Robolectric keeps the storage folder for the tests after this one.
        Environment.getExternalStorageDirectory().deleteRecursively()
    }

    @Test
    fun renameKeepsTheExtensionOnDiskInTheListsAndTheDatabase() {
        // Marking the file favorite first lets the test check that rename also moves the
        // favorite's path.
        onIo { DocumentRepository.addFavorite(DocumentRepository.allDocuments.single()) }
        val list = openList()
        // The ⋮ sheet's rename row opens RenameDialog, and the name typed into it has no
        // extension.
        tap(listSheet(list), R.id.container_rename)
        val rename = sheet<RenameDialog>(list)
        rename.requireDialog().findViewById<EditText>(R.id.edit_name).setText("summary")
        tap(rename, R.id.tv_ok)

        // The extension is kept, so the typed name summary becomes summary.pdf.
        val renamed = File(file.parentFile, "summary.pdf")
        assertTrue(renamed.exists() && !file.exists())
        assertEquals(listOf("summary.pdf"), DocumentRepository.pdfFiles.map { it.name })
        // The same new path must show up in the favorites list, in the database rows and in the
        // list screen's texts.
        assertEquals(listOf(renamed.path), DocumentRepository.favoriteDocuments.map { it.path })
        assertEquals(listOf(renamed.path), rows().map { it.path })
        assertTrue("summary.pdf" in StartApp.visibleTexts(list))
    }

    @Test
    fun anEmptyNameIsRefused() {
        val list = openList()
        tap(listSheet(list), R.id.container_rename)
        val rename = sheet<RenameDialog>(list)
        rename.requireDialog().findViewById<EditText>(R.id.edit_name).setText("")
        // OK with an empty name must leave the file and the lists as they were and show the
        // failure toast.
        tap(rename, R.id.tv_ok)

        assertTrue(file.exists())
        assertEquals(listOf("report.pdf"), DocumentRepository.allDocuments.map { it.name })
        assertEquals(app.getString(R.string.rename_not_success), toastText())
    }

    @Test
    fun deleteFromTheReaderRemovesTheFileEverywhereAndClosesTheReader() {
        val reader = openReader()
        // Delete asks for confirmation first; the SureDialog's OK performs the deletion.
        tap(readerSheet(reader), R.id.container_delete)
        tap(sheet<SureDialog>(reader), R.id.tv_ok)

        assertFalse(file.exists())
        assertTrue(DocumentRepository.allDocuments.isEmpty() && DocumentRepository.pdfFiles.isEmpty())
        assertTrue(DocumentRepository.recentDocuments.isEmpty())
        assertTrue(rows().isEmpty())
        // The reader ends because the document it showed is gone.
        assertTrue(reader.isFinishing)
    }

    @Test
    fun favouriteFromTheReaderSheetShowsOnTheFavoriteTabOnAndOffAcrossARestart() {
        // Bookmark toggles: this tap makes the document a favorite, and the tap further down
        // removes it.
        tap(readerSheet(openReader()), R.id.container_bookmark)
        assertTrue(rows().single().isFavorite)
        // reload rebuilds the lists from the database, so the favorite tab shows whether the flag
        // was stored.
        reload()
        assertEquals(listOf("report.pdf"), favoriteTab())

        val sheet = readerSheet(openReader())
        // createdFromResId tells which drawable the sheet set; here it must be the remove icon,
        // because the document is already a favorite.
        assertEquals(R.drawable.bookmark_remove, shadowOf(sheet.binding.ivBookmark.drawable).createdFromResId)
        tap(sheet, R.id.container_bookmark)
        assertFalse(rows().single().isFavorite)
        reload()
        assertEquals(emptyList<String>(), favoriteTab())
    }

    @Test
    fun detailsShowTheFilesFacts() {
        val list = openList()
        tap(listSheet(list), R.id.container_item)
        val details = sheet<DetailsDialog>(list).binding
        assertEquals("report.pdf", details.tvName.text.toString())
        assertEquals(file.path, details.tvPath.text.toString())
        // The size is compared through the app's own formatter, so the test does not fix the text
        // format.
        assertEquals(DocumentUtils.formatFileSize(file.length()), details.tvSize.text.toString())
        // The times depend on the clock, so only their presence is checked.
        assertTrue(details.tvLastUpdate.text.isNotEmpty() && details.tvLastOpen.text.isNotEmpty())
    }

    @Test
    fun shareStartsAChooserWithTheFilesTypeAndContentUri() {
        // A .txt file makes the shared MIME type text/plain, and reload lets the list pick it up.
        File(file.parentFile, "notes.txt").writeText("notes")
        reload()
        tap(listSheet(openList(), "notes.txt"), R.id.container_share)
        // nextStartedActivity takes the intent the app started most recently; sharing starts a
        // chooser that wraps the SEND intent.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        // The authority is the package name plus .provider, and reading the uri back through the
        // content resolver shows the provider serves the file's bytes.
        assertEquals(app.packageName + ".provider", uri.authority)
        assertEquals("notes", app.contentResolver.openInputStream(uri)!!.reader().readText())
    }

    @Test
    fun pinRequestsAShortcutAndItsResultMarksTheDocumentPinned() {
        // Home, under the list, receives the launcher's pin result.
        StartApp.start(Intent(app, Home::class.java))
        val list = openList()
        tap(listSheet(list), R.id.container_pin)
        val shortcuts = app.getSystemService(ShortcutManager::class.java).pinnedShortcuts
        // The shortcut's intent carries the file path under tag_model_reader and opens
        // SplashOpenPinedActivity.
        assertEquals(listOf(file.path), shortcuts.map { it.intent!!.getStringExtra("tag_model_reader") })
        assertEquals(SplashOpenPinedActivity::class.java.name, shortcuts.single().intent!!.component!!.className)
        // The pin result reached Home and was written to the document's row.
        assertTrue(rows().single().isShortCut)

        // Pinning again must not add a second shortcut: the count stays 1 and the toast below
        // shows.
        tap(listSheet(list), R.id.container_pin)
        assertEquals(1, app.getSystemService(ShortcutManager::class.java).pinnedShortcuts.size)
        assertEquals(app.getString(R.string.rename_success), toastText())
    }

    // Rebuilds the lists from storage and the database, as a fresh start of the app does, once the
    // app has built this run's database (DatabaseHolder outlives the previous test's app).
    private fun reload() {
        val path = app.getDatabasePath("document.db").path
        // Polls until the database opened on IO is this run's file; runCatching counts an open
        // that throws as not ready yet.
        while (runCatching { onIo { DatabaseHolder.db.openHelper.writableDatabase.path } }.getOrNull() != path) Thread.sleep(10)
        // Waits out a reload already running, so the one below does not overlap it.
        while (DocumentRepository.loading) Thread.sleep(10)
        onIo { DocumentRepository.reload(app) }
        // Waits again until loading is false, so the caller reads finished lists.
        while (DocumentRepository.loading) Thread.sleep(10)
    }

    /**
     * Reads the database rows, not the in-memory lists.
     */
    private fun rows(): List<DocumentModel> = onIo { DatabaseHolder.db.documentDao().getAll() }

    /**
     * Runs the block on a new single worker thread; get() blocks until it ends and rethrows its
     * exception wrapped in ExecutionException.
     */
    private fun <T> onIo(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * Five rounds of StartApp.settle, each idling the looper between short sleeps, give chains of
     * posted work time to finish.
     */
    private fun settle() = repeat(5) { StartApp.settle() }

    /**
     * The cast lets the helpers reach the support fragment manager that holds the sheets.
     */
    private fun openList() =
        StartApp.start(Intent(app, ListDocumentActivity::class.java).putExtra("tag_open_type", 1234)) as FragmentActivity

    private fun openReader() = StartApp.start(
        Intent(app, DocumentReaderActivity::class.java)
            .putExtra("tag_model_reader", DocumentRepository.allDocuments.single())
    ) as FragmentActivity

    private fun favoriteTab(): List<String> {
        // Starts a new Home, moves its pager to page 1 and reads the row names of its
        // FavoriteFragment.
        val home = StartApp.start(Intent(app, Home::class.java)) as Home
        home.binding.vp.currentItem = 1
        settle()
        val rows = home.supportFragmentManager.fragments.filterIsInstance<FavoriteFragment>().single().binding.rcv
        // A list that is not shown counts as empty.
        return if (!rows.isShown) emptyList() else
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
    }

    private fun rowView(list: FragmentActivity, name: String = "report.pdf"): View {
        val rows = list.findViewById<RecyclerView>(R.id.rcv)
        // Only attached children are searched, so the row must be on screen; first throws when no
        // row matches.
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name)?.text == name }
    }

    private fun listSheet(list: FragmentActivity, name: String = "report.pdf"): BottomMoreItemDialog {
        // The row's ⋮ icon opens the BottomMoreItemDialog.
        rowView(list, name).findViewById<View>(R.id.iv_more).performClick()
        settle()
        return sheet(list)
    }

    private fun readerSheet(reader: FragmentActivity): MoreDocumentDialog {
        // Clicks the toolbar's More menu item through Robolectric's activity shadow.
        shadowOf(reader).clickMenuItem(R.id.action_more)
        settle()
        return sheet(reader)
    }

    /**
     * single fails when no sheet, or more than one sheet, of that type is showing.
     */
    private inline fun <reified T : DialogFragment> sheet(activity: FragmentActivity): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    private fun tap(sheet: DialogFragment, id: Int) {
        // Taps the view with that id inside the sheet's own dialog window, then settles.
        sheet.requireDialog().findViewById<View>(id).performClick()
        settle()
    }

    /**
     * The app's toast layout holds a single TextView, and this reads its message.
     */
    private fun toastText() =
        (ShadowToast.getLatestToast().view as android.view.ViewGroup).let { layout ->
            (0 until layout.childCount).map { layout.getChildAt(it) }.filterIsInstance<TextView>().single().text.toString()
        }
}
