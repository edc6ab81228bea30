/*
 * Drives the document list screen and the home tabs against a temporary storage folder that holds
 * three PDFs and four other documents. setUp writes the files, then reload waits for the app's
 * database and runs the storage scan, and settle pumps the main looper so the lists are drawn
 * before any assertion. Each test opens ListDocumentActivity through open with an open-type extra,
 * then reads the drawn rows back by their name text through rows and row. The order matters: files
 * must exist before reload, and every action that posts work is followed by settle before its rows
 * are read.
 */
package com.norvarex.documentreader.screen

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.db.DatabaseHolder
import app.dialog.BottomMoreItemDialog
import app.dialog.FilterDialog
import app.documentlist.DocumentRepository
import app.documents.adapter.DocumentAdapter
import app.recent.FavoriteFragment
import app.recent.RecentFragment
import com.norvarex.documentreader.StartApp
import com.norvarex.documentreader.db.AppDatabase
import com.norvarex.documentreader.model.DocumentModel
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The document lists through their screens, on a storage folder of documents with access granted. */
@RunWith(RobolectricTestRunner::class)
class DocumentListsTest {
    /**
     * A getter rather than a stored value, so each read returns the app of the running test.
     */
    private val app get() = StartApp.app
    @get:Rule
    val emptyFolder = TemporaryFolder()
    /**
     * Set in setUp to the external storage directory, where document writes the files the scan
     * will find.
     */
    private lateinit var storage: File

    @Before
    fun setUp() {
        // Runs before the storage directory is read on the next line, so storage is taken only
        // after the documents folder is given.
        StartApp.giveDocuments(emptyFolder.root)
        storage = Environment.getExternalStorageDirectory()
        // Names, sizes and ages give the three PDFs a different order by each filter.
        document("alpha.pdf", 300, 3)
        document("beta.pdf", 100, 1)
        document("gamma.pdf", 200, 2)
        listOf("report.docx", "slides.pptx", "plan.xlsx", "notes.txt").forEach { document(it, 10, 4) }
        reload()
    }

    @After
    fun tearDown() = StartApp.close()

    /**
     * Writes size zero bytes and backdates the modified time; for example, hoursOld 3 gives now
     * minus 10,800,000 ms, which makes alpha.pdf the oldest PDF.
     */
    private fun document(name: String, size: Int, hoursOld: Int) = File(storage, name).run {
        writeBytes(ByteArray(size))
        setLastModified(System.currentTimeMillis() - hoursOld * 3_600_000L)
    }

    /** The app's storage scan, once this app's database is built (DocumentApplication does both on IO). */
    private fun reload() {
        // The scan runs on a separate thread, and get blocks until it ends and rethrows anything
        // it threw.
        Executors.newSingleThreadExecutor().submit {
            // Polls on the worker thread until the database can be read, is not the previous
            // test's instance and no scan is running; a failed read counts as not ready.
            while (runCatching { DatabaseHolder.db }.getOrNull().let { it == null || it === lastDatabase } ||
                DocumentRepository.loading) Thread.sleep(10)
            // Remembered so the next wait can tell a newly built database from this one.
            lastDatabase = DatabaseHolder.db
            DocumentRepository.reload(app)
        }.get()
        // Lets the lists pick up the new scan before the test reads them.
        settle()
    }

    /**
     * Kept in the companion so it outlives each test instance, since JUnit makes a new
     * DocumentListsTest for every test.
     */
    companion object {
        /** The database of the test before; each test's app builds its own. */
        private var lastDatabase: AppDatabase? = null
    }

    /** Runs the main thread, its timers (search debounce) and the lists' background work. */
    private fun settle() = repeat(5) {
        // Five rounds, each running the app's pending work and then advancing the main looper by
        // 300 ms, so a posted result that posts more work is still drawn.
        StartApp.settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /**
     * The open-type extra picks which documents show; the action, when given, is set on the intent
     * unchanged.
     */
    private fun open(type: Int, action: String? = null) = StartApp.start(
        Intent(app, ListDocumentActivity::class.java).putExtra("tag_open_type", type).setAction(action)) as ListDocumentActivity

    /** The names the list shows, top to bottom; none while it is hidden. */
    private fun rows(list: RecyclerView): List<String> = if (!list.isShown) emptyList() else
        (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { list.getChildAdapterPosition(it) }
            .map { it.findViewById<TextView>(R.id.tv_name).text.toString() }

    /**
     * The first drawn row whose name matches; it throws when no attached row has that name.
     */
    private fun row(list: RecyclerView, name: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_name).text == name }

    @Test
    fun typeListShowsThatTypeWithItsCount() {
        // The types map as the test expects: 1234 lists all seven files, 1238 the three PDFs, and
        // each of the others lists one file type.
        val pdfs = listOf("alpha.pdf", "beta.pdf", "gamma.pdf")
        val expected = mapOf(1234 to pdfs + listOf("report.docx", "slides.pptx", "plan.xlsx", "notes.txt"),
            1235 to listOf("report.docx"), 1236 to listOf("slides.pptx"), 1237 to listOf("plan.xlsx"),
            1238 to pdfs, 1239 to listOf("notes.txt"))
        val titles = mapOf(1234 to R.string.all_file, 1235 to R.string.doc, 1236 to R.string.ppt,
            1237 to R.string.xls, 1238 to R.string.pdf, 1239 to R.string.txt)
        for ((type, names) in expected) {
            val list = open(type)
            assertEquals(names.sorted(), rows(list.binding.rcv).sorted())
            // The title is the type's string followed by the count in brackets; for example, the
            // PDF list with three rows expects its title plus "(3)".
            assertEquals("${list.getString(titles.getValue(type))}(${names.size})", list.supportActionBar!!.title)
        }
    }

    @Test
    fun quickSearchShowsMatchesAndClosingShowsAllAgain() {
        // With this action, the search view is expected to open already expanded, which the next
        // lines check.
        val list = open(1234, "tag_quick_search")
        list.onWindowFocusChanged(true) // the shown window gets the focus
        val search = list.searchView!!
        assertFalse(search.isIconified)
        // Every PDF name ends in "a.pdf" and no other file name does, so exactly the three PDFs
        // match.
        search.setQuery("a.pdf", false)
        settle()
        assertEquals(listOf("alpha.pdf", "beta.pdf", "gamma.pdf"), rows(list.binding.rcv).sorted())
        // Clearing through the close button brings back all seven documents.
        search.findViewById<View>(androidx.appcompat.R.id.search_close_btn).performClick()
        settle()
        assertEquals(7, rows(list.binding.rcv).size)
    }

    @Test
    fun aSearchChangesTheRowsWithTheirRedrawAndAShownRowKeepsItsSheet() {
        val list = open(1238)
        val adapter = list.binding.rcv.adapter as DocumentAdapter
        val gamma = row(list.binding.rcv, "gamma.pdf")
        // The gamma.pdf row view is taken before the search, so it is still held after the filter
        // drops gamma.pdf from the list.
        adapter.updateSearch("alpha")
        // The item count right after this is still three, because the filtered result only reaches
        // the adapter through the main looper.
        runBlocking { adapter.ioScope.launch { }.join() } // the search has run off the main thread
        assertEquals(3, adapter.itemCount)
        shadowOf(Looper.getMainLooper()).idle()
        // Once the main looper runs, only alpha.pdf is left.
        assertEquals(1, adapter.itemCount)
        // The held gamma row still opens the sheet for gamma.pdf, not for whatever row now sits at
        // its position.
        gamma.findViewById<View>(R.id.iv_more).performClick()
        settle()
        assertEquals("gamma.pdf", list.supportFragmentManager.fragments.filterIsInstance<BottomMoreItemDialog>().single().documentModel.name)
    }

    @Test
    fun eachFilterAndDirectionOrdersTheListAndStaysOnReopening() {
        // From setUp's sizes and ages: ascending by date gives alpha (3 h old), gamma (2 h), beta
        // (1 h); by size, beta 100, gamma 200, alpha 300 bytes; descending reverses each list.
        val ascending = mapOf("Name" to listOf("alpha.pdf", "beta.pdf", "gamma.pdf"),
            "Date" to listOf("alpha.pdf", "gamma.pdf", "beta.pdf"), "Size" to listOf("beta.pdf", "gamma.pdf", "alpha.pdf"))
        var list = open(1238)
        // Six rounds, each picking a filter and a direction in the dialog and confirming with OK.
        for ((filter, order) in ascending) for (descending in listOf(false, true)) {
            shadowOf(list).clickMenuItem(R.id.action_filter)
            settle()
            val dialog = list.supportFragmentManager.fragments.filterIsInstance<FilterDialog>().single()
            with(dialog.binding) {
                mapOf("Name" to tvSortName, "Date" to tvSortDate, "Size" to tvSortFileSize).getValue(filter).performClick()
                (if (descending) tvSortDescending else tvSortAscending).performClick()
                tvOk.performClick()
            }
            settle()
            val expected = if (descending) order.reversed() else order
            assertEquals("$filter descending=$descending", expected, rows(list.binding.rcv))
            // A fresh screen must show the same order, so the choice outlives the activity; the
            // new screen is also used for the next round.
            list = open(1238)
            assertEquals(expected, rows(list.binding.rcv))
        }
    }

    @Test
    fun swipingDownReloadsTheStorage() {
        val list = open(1238)
        // Written after the screen opened, so it can only appear through the reload the swipe
        // triggers.
        document("delta.pdf", 50, 0)
        val swipe = list.binding.sw
        val time = SystemClock.uptimeMillis()
        // One gesture with a shared down time: press near the top at y 10, drag down to 400, then
        // release there.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_MOVE to 400f,
            MotionEvent.ACTION_UP to 400f).forEach { (action, y) ->
            swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 50f, y, 0))
        }
        settle()
        assertEquals(listOf("alpha.pdf", "beta.pdf", "delta.pdf", "gamma.pdf"), rows(list.binding.rcv).sorted())
        // The title count follows the reload, going from three to four.
        assertEquals("PDF(4)", list.supportActionBar!!.title)
    }

    @Test
    fun rowTapOpensTheReaderWithThatDocumentAndItsMoreButtonTheSheet() {
        val list = open(1238)
        row(list.binding.rcv, "beta.pdf").findViewById<View>(R.id.container_item).performClick()
        // Taking the started intent here consumes it, so the null check at the end proves that the
        // more button started no screen.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DocumentReaderActivity::class.java.name, intent.component!!.className)
        assertEquals(File(storage, "beta.pdf").path,
            intent.getParcelableExtra("tag_model_reader", DocumentModel::class.java)!!.path)
        row(list.binding.rcv, "beta.pdf").findViewById<View>(R.id.iv_more).performClick()
        settle()
        val sheet = list.supportFragmentManager.fragments.filterIsInstance<BottomMoreItemDialog>().single()
        assertEquals("beta.pdf", sheet.documentModel.name)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun openedAndFavoriteDocumentsShowOnHomeAlsoAfterRestart() {
        val list = open(1234)
        // Opened in this order, report.docx before plan.xlsx, each by starting the reader screen
        // the tap asked for.
        for (name in listOf("report.docx", "plan.xlsx")) {
            row(list.binding.rcv, name).findViewById<View>(R.id.container_item).performClick()
            StartApp.start(shadowOf(app).nextStartedActivity)
            Thread.sleep(5) // the next open comes later
        }
        // Marks notes.txt as a favourite without opening it.
        row(list.binding.rcv, "notes.txt").findViewById<View>(R.id.iv_favorite).performClick()
        settle()
        fun assertTabs() {
            val home = StartApp.start(Intent(app, Home::class.java)) as Home
            val pages = home.supportFragmentManager.fragments
            // Recent lists the newest open first, so plan.xlsx leads; the pause between the two
            // opens keeps their times distinct.
            assertEquals(listOf("plan.xlsx", "report.docx"), rows(pages.filterIsInstance<RecentFragment>().single().binding.rcv))
            // Item 1 is where the FavoriteFragment rows are expected to be drawn.
            home.binding.vp.currentItem = 1
            settle()
            assertEquals(listOf("notes.txt"), rows(pages.filterIsInstance<FavoriteFragment>().single().binding.rcv))
        }
        assertTabs()
        // A new process: a new database on the same file, a new storage scan.
        DatabaseHolder.db.close()
        // The same database name on the same app, so the rows written before must come back from
        // the file.
        DatabaseHolder.db = Room.databaseBuilder(app, AppDatabase::class.java, "document.db").build()
        // lastDatabase still holds the closed instance, so reload's wait passes on the new one and
        // then rescans.
        reload()
        assertTabs()
    }
}
