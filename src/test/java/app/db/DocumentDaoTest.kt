/*
 * Round-trips one DocumentModel through the Room DAO on the app's database file: insert, read
 * back, delete by path, then read an empty table.
 */
package app.db

import androidx.room.Room
import com.norvarex.documentreader.db.AppDatabase
import com.norvarex.documentreader.model.DocumentModel
import doctype.DocumentType
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DocumentDaoTest {
    @Test
    fun storesReadsAndDeletesDocumentByPath() {
        // The database the manifest's Application opens at start.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "document.db").build()
        // The model leaves id at its default, so the insert generates it; the read below expects
        // 1, the first generated id.
        val model = DocumentModel(
            path = "/storage/emulated/0/a.pdf", name = "a.pdf", type = DocumentType.PDF, timeOpen = 5L,
            size = 10L, isFavorite = true, timeModified = 7L, isShortCut = true
        )
        // Room refuses DAO calls on the main thread.
        Executors.newSingleThreadExecutor().submit {
            val dao = db.documentDao()
            dao.insertAll(model)
            // The row read back equals the model with id 1, which means every other field was
            // stored and read back unchanged.
            assertEquals(listOf(model.copy(id = 1L)), dao.getAll())
            dao.deleteByPath("/storage/emulated/0/a.pdf")
            assertEquals(emptyList<DocumentModel>(), dao.getAll())
        }.get()
        // Closing releases the database file for the next test.
        db.close()
    }
}
