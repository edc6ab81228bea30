/*
 * Tests DocumentRepository's storage scan and its database-backed lists on a plain Application,
 * with a new Room database set into DatabaseHolder before each test. Storage holds one file for
 * each readable extension plus a png. Each type list must therefore get exactly one file, and the
 * png none. The second test reloads twice, so favorites and recents can only survive through the
 * database.
 */
package app.documentlist

import android.app.Application
import androidx.room.Room
import app.db.DatabaseHolder
import com.norvarex.documentreader.db.AppDatabase
import com.norvarex.documentreader.model.DocumentModel
import java.io.File
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

// DocumentApplication, named in the manifest, is not built yet.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentRepositoryTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // One storage volume, the primary one, holding a file of each type and one the app does not read.
        val storage = ShadowEnvironment.addExternalDir("emulated")
        // Makes the added dir the primary external storage that the repository scans.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        listOf("a.docx", "b.pptx", "c.xlsx", "d.pdf", "e.txt", "f.png").forEach { File(storage, it).createNewFile() }
        // DatabaseHolder.db is set here directly, because the plain Application does not open the
        // database.
        DatabaseHolder.db = Room.databaseBuilder(app, AppDatabase::class.java, "document.db").build()
    }

    // Room refuses DAO calls on the main thread; the app reloads on IO as well.
    private fun onIo(block: () -> Unit) = Executors.newSingleThreadExecutor().submit(block).get()

    private fun names(list: List<DocumentModel>) = list.map { it.name }

    @Test
    fun reloadSortsStorageFilesIntoTheTypeLists() {
        onIo { DocumentRepository.reload(app) }
        with(DocumentRepository) {
            assertEquals(listOf("a.docx"), names(wordFiles))
            assertEquals(listOf("b.pptx"), names(powerPointFiles))
            assertEquals(listOf("c.xlsx"), names(excelFiles))
            assertEquals(listOf("d.pdf"), names(pdfFiles))
            assertEquals(listOf("e.txt"), names(txtFiles))
            // allDocuments holds the five readable files in this order, and f.png is left out.
            assertEquals(listOf("a.docx", "b.pptx", "c.xlsx", "d.pdf", "e.txt"), names(allDocuments))
        }
    }

    @Test
    fun favoritesAndRecentsComeBackFromTheDatabaseAfterReload() {
        onIo {
            DocumentRepository.reload(app)
            DocumentRepository.addFavorite(DocumentRepository.wordFiles[0])
            DocumentRepository.markOpened(DocumentRepository.pdfFiles[0])
            // The second reload rebuilds the lists from scratch, so the favorite and the recent
            // must come back from the rows that addFavorite and markOpened wrote.
            DocumentRepository.reload(app)
        }
        assertEquals(listOf("a.docx"), names(DocumentRepository.favoriteDocuments))
        assertEquals(listOf("d.pdf"), names(DocumentRepository.recentDocuments))
    }
}
