/*
 * Runs DocumentReaderActivity on a one-line text file, reaching it from a list row, a missing
 * file, another app's file and content URIs, and a pinned shortcut. setUp writes notes.txt, gives
 * its folder as storage, and waits for the app's first scan before rescanning, so the list and the
 * recents see the file. reach walks the screens StartApp started, in order, skipping those of
 * other types, and assertShowsNotes settles until the reader's content layout gets its one child.
 * Each test ends through StartApp.close, which the receiver test also calls itself to check what
 * closing leaves behind.
 */
package com.norvarex.documentreader.screen

import android.app.Activity
import android.content.Intent
import android.content.pm.ProviderInfo
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Environment
import android.view.WindowInsets
import android.widget.LinearLayout
import androidx.core.content.FileProvider
import app.AppState
import app.db.DatabaseHolder
import app.dialog.ErrorDialog
import app.dialog.LoadingDialog
import app.documentlist.DocumentRepository
import app.documentlist.DocumentUtils
import com.norvarex.documentreader.StartApp
import com.norvarex.documentreader.model.DocumentModel
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import java.io.File
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DocumentReaderActivityTest {
    private val app get() = StartApp.app
    /**
     * The file as seen under external storage, which is the path the app's models carry.
     */
    private lateinit var notes: File

    /** A text document on the device's storage, storage access granted and the documents listed. */
    @Before
    fun setUp() {
        val documents = File(app.cacheDir, "documents").apply { mkdirs() }
        File(documents, "notes.txt").writeText("Hello reader")
        StartApp.giveDocuments(documents)
        notes = File(Environment.getExternalStorageDirectory(), "notes.txt")
        // Reset so each test starts without any outside-open state left by the test before.
        AppState.openedFromOutside = false
        // DocumentApplication builds the database and lists the storage on IO; then it is listed again.
        while (runCatching { DatabaseHolder.db }.isFailure || DocumentRepository.loading) StartApp.settle()
        // The rescan runs on its own thread, and join waits for it to finish after the app's own
        // first scan has ended.
        thread { DocumentRepository.reload(app) }.join()
    }

    @After
    fun closeApp() = StartApp.close()

    /** Follows the screens the app starts until one of the type shows. */
    private fun <T : Activity> reach(type: Class<T>): T {
        // Consumes started screens one by one; a null from StartApp.next means the queue ran out
        // before a screen of the type appeared.
        while (true) {
            val activity = StartApp.next() ?: throw AssertionError("${type.simpleName} never started")
            if (type.isInstance(activity)) return type.cast(activity)!!
        }
    }

    private fun assertShowsNotes(reader: DocumentReaderActivity) {
        val content = reader.findViewById<LinearLayout>(R.id.content_layout)
        // The document opens after the reader's work off the main thread.
        repeat(100) { if (content.childCount == 0) StartApp.settle() }
        // Exactly one child once loaded; after at most 100 settle rounds, this fails if the layout
        // is still empty.
        assertEquals(1, content.childCount)
        assertTrue(StartApp.visibleTexts(reader).contains("Hello reader"))
        assertEquals("notes.txt", reader.documentModel?.name)
        // No loading dialog may remain once the text shows.
        assertTrue(reader.supportFragmentManager.fragments.none { it is LoadingDialog })
    }

    private fun openModel(model: DocumentModel) = StartApp.start(
        Intent(app, DocumentReaderActivity::class.java).putExtra("tag_model_reader", model)
    ) as DocumentReaderActivity

    /** Another app's VIEW intent, delivered to the screen the manifest's filter names. */
    private fun viewFromOtherApp(uri: Uri): DocumentReaderActivity {
        // setPackage limits resolution to this app, and the resolved activity then becomes the
        // explicit class, as the system would deliver it.
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "text/plain").setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        StartApp.start(intent.setClassName(app, target.name))
        // The resolved screen may start others first, so the reader is reached through them.
        return reach(DocumentReaderActivity::class.java)
    }

    @Test
    fun listRowOpensTheDocument() {
        val list = StartApp.start(
            Intent(app, ListDocumentActivity::class.java).putExtra("tag_open_type", 1239)
        )
        assertTrue(StartApp.tap(list, "notes.txt"))
        val reader = reach(DocumentReaderActivity::class.java)
        assertShowsNotes(reader)
        // The opened file becomes the first recent document.
        assertEquals(notes.path, DocumentRepository.recentDocuments.first().path)
    }

    @Test
    fun missingFileShowsTheErrorDialog() {
        // gone.txt is never written, so the model points at a file that does not exist.
        val reader = openModel(DocumentUtils.createDocumentModel(File(notes.parent, "gone.txt")))
        // The reader shows ErrorDialog under that tag and leaves no loading dialog.
        assertTrue(reader.supportFragmentManager.findFragmentByTag("ErrorDialog") is ErrorDialog)
        assertTrue(reader.supportFragmentManager.fragments.none { it is LoadingDialog })
    }

    @Test
    fun fileFromAnotherAppOpensAndBackGoesHome() {
        val reader = viewFromOtherApp(Uri.fromFile(notes))
        assertShowsNotes(reader)
        reader.onBackPressed()
        // Opened from outside, back leads to Home rather than only closing the reader.
        reach(Home::class.java)
    }

    @Test
    fun screensOpenedFromOutsideLeaveNoPinReceiverWhenTheyEnd() {
        viewFromOtherApp(Uri.fromFile(notes))
        StartApp.start(Intent(app, ListDocumentActivity::class.java).putExtra("tag_open_type", 1239))
        // One receiver per screen: the reader and the list each register theirs while open.
        assertEquals(2, shadowOf(app).registeredReceivers.count { it.broadcastReceiver is ShortcutReceiver || it.broadcastReceiver is ListPinReceiver })
        StartApp.close()
        // Closing the app must unregister both.
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver is ShortcutReceiver || it.broadcastReceiver is ListPinReceiver })
    }

    @Test
    fun contentFromAnotherAppOpens() {
        // Registers FileProvider under the package name plus ".provider", so getUriForFile below
        // yields a content URI that the reader has to resolve.
        val authority = app.packageName + ".provider"
        Robolectric.buildContentProvider(FileProvider::class.java).create(ProviderInfo().apply {
            this.authority = authority
            grantUriPermissions = true
        })
        assertShowsNotes(viewFromOtherApp(FileProvider.getUriForFile(app, authority, notes)))
    }

    @Test
    fun pinnedShortcutOpensTheDocument() {
        val reader = openModel(DocumentUtils.createDocumentModel(notes))
        // The shortcut menu item pins a shortcut, and settle lets the request reach
        // ShortcutManager.
        shadowOf(reader).clickMenuItem(R.id.action_short_cut)
        StartApp.settle()
        val shortcut = app.getSystemService(ShortcutManager::class.java).pinnedShortcuts.single()
        // The shortcut's intent alone must bring back the same document.
        StartApp.start(shortcut.intent!!)
        assertShowsNotes(reach(DocumentReaderActivity::class.java))
    }

    @Test
    fun fullScreenHidesTheBarsAndBackBringsThemBack() {
        val reader = openModel(DocumentUtils.createDocumentModel(notes))
        // A bit mask of both bars, used to test each bar's bit in the requested visible types.
        val systemBars = WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
        shadowOf(reader).clickMenuItem(R.id.action_full)
        assertFalse(reader.supportActionBar!!.isShowing)
        // Zero means neither bar is requested visible.
        assertEquals(0, reader.window.insetsController!!.requestedVisibleTypes and systemBars)
        reader.onBackPressed()
        assertTrue(reader.supportActionBar!!.isShowing)
        // Back restores both bits and the type's status bar colour, and only leaves full screen,
        // since the reader keeps running.
        assertEquals(systemBars, reader.window.insetsController!!.requestedVisibleTypes and systemBars)
        assertEquals(DocumentUtils.getTypeColor(reader, notes.path), reader.window.statusBarColor)
        assertFalse(reader.isFinishing)
    }
}
