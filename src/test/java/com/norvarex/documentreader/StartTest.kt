/*
 * Runs the start flows end to end on StartApp's simulated device. Most tests first reach Home with
 * home(): launch, follow to the language screen, tap English, follow again. Then each test checks
 * one path out of Home or into the app, with storage filled through documents() and giveDocuments
 * when files matter. After each test, close() ends every screen.
 */
package com.norvarex.documentreader

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.provider.Settings
import app.dialog.PermissionDialog
import com.norvarex.documentreader.StartApp.Companion.app
import com.norvarex.documentreader.StartApp.Companion.close
import com.norvarex.documentreader.StartApp.Companion.follow
import com.norvarex.documentreader.StartApp.Companion.giveDocuments
import com.norvarex.documentreader.StartApp.Companion.launch
import com.norvarex.documentreader.StartApp.Companion.next
import com.norvarex.documentreader.StartApp.Companion.settle
import com.norvarex.documentreader.StartApp.Companion.tap
import com.norvarex.documentreader.StartApp.Companion.visibleTexts
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvarex.documentreader.ads.InterstitalExitActivity
import com.norvarex.documentreader.ads.SplashOpenQuickSearch
import com.norvarex.documentreader.screen.Home
import com.norvarex.documentreader.screen.ImplementSelectLanguageActivity
import com.norvarex.documentreader.screen.ListDocumentActivity
import com.norvarex.documentreader.service.NotificationService
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun closeApp() = close()

    private fun home(): Home {
        // On a first launch, follow lands on the language screen; tapping English and following
        // again reaches Home.
        val language = follow(launch())
        assertTrue(language is ImplementSelectLanguageActivity)
        assertTrue(tap(language, "English"))
        return follow(language) as Home
    }

    private fun documents(vararg names: String): File {
        val folder = Files.createTempDirectory("documents").toFile()
        // Each file goes under Download with a single character of text, and giveDocuments copies
        // the folder to storage.
        names.forEach { File(folder, "Download/$it").apply { parentFile!!.mkdirs() }.writeText("x") }
        return folder
    }

    @Test
    fun firstLaunchChoosesLanguageThenHomeAndSecondLaunchGoesStraightHome() {
        home()
        // The language choice is remembered, so a second launch goes straight to Home.
        assertTrue(follow(launch()) is Home)
    }

    @Test
    fun homeCountsTheDocumentsOfEachType() {
        giveDocuments(documents("a.docx", "b.pptx", "c.xlsx", "d.pdf", "e.pdf", "f.txt"))
        val texts = visibleTexts(home())
        // Two pdfs make PDF(2), while All files counts all six.
        listOf("All files(6)", "Word(1)", "PowerPoint(1)", "Excel(1)", "PDF(2)", "Text(1)").forEach {
            assertTrue("$it in $texts", it in texts)
        }
    }

    @Test
    fun tileAsksForStorageAccessThenOpensItsList() {
        val home = home()
        assertTrue(visibleTexts(home).toString(), tap(home, "PDF"))
        settle()
        // Without storage access, the tile shows PermissionDialog first.
        assertTrue(home.supportFragmentManager.fragments.any { it is PermissionDialog })
        assertTrue(tap(home, home.getString(R.string.allow_permission)))
        val request = shadowOf(home).nextStartedActivityForResult
        // Allow sends the user to the system's all-files access settings.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.intent.action)
        giveDocuments(documents("d.pdf"))
        // The list opens even with RESULT_CANCELED, since access was granted while the settings
        // screen was up.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        val list = follow(next()!!)
        assertTrue(list is ListDocumentActivity)
        assertEquals(1238, list.intent.getIntExtra("tag_open_type", 0))
    }

    @Test
    fun backOnHomeStartsTheExitScreenWhichEnds() {
        val home = home()
        // Clearing the logged events means the check below sees only what Back logged.
        FirebaseAnalytics.loggedEvents.clear()
        home.onBackPressed()
        val exit = next()
        assertTrue(exit is InterstitalExitActivity)
        assertTrue("exit_activity" in FirebaseAnalytics.loggedEvents)
        // next lets the exit screen run on; it must end by itself.
        next()
        assertTrue(exit!!.isFinishing)
    }

    @Test
    fun homeStartsTheOngoingNotificationThatOpensQuickSearch() {
        home()
        val service = shadowOf(app).nextStartedService
        // The service intent Home started is built into a real service and sent one start command.
        Robolectric.buildService(NotificationService::class.java, service).create().startCommand(0, 1)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // FLAG_ONGOING_EVENT keeps the user from swiping the notification away.
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals(SplashOpenQuickSearch::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun bootStartsTheNotificationService() {
        // The manifest's boot receiver gets the broadcast, and settle runs it on the main looper.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        settle()
        assertEquals(NotificationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }
}
