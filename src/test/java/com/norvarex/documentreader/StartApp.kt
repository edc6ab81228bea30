/*
 * Simulates a device for Robolectric. A stack of ActivityControllers stands for the back stack and
 * is moved the way Android moves it: when a new screen starts, the one below pauses, then stops or
 * is destroyed. device() resets storage and that stack once per Application, since each test gets
 * a new Application, and every entry point calls it first. next() polls the shadow application for
 * started intents and finished screens, while settle() and idleUntil() pump the main looper so
 * background work can post back. The start test walks the screens with these helpers, and other
 * tests reuse them.
 */
package com.norvarex.documentreader

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import java.io.File
import java.time.Duration
import java.util.Locale
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/**
 * The start command (README "Start"): launches the manifest's launcher activity as Android's
 * launcher does, with the device's external storage holding the documents of the folder named by
 * -Ddocuments (storage access granted), follows each activity that gets started and prints each
 * screen reached with its visible texts. Where a screen waits for the language choice it taps the
 * language named by -Dlanguage (default en).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // Documents are copied before launch, so the first scan finds them.
        System.getProperty("documents")?.let { giveDocuments(File(it)) }
        // The text tapped is the language's name in that language, so for en it is English.
        val language = Locale(System.getProperty("language", "en"))
        var activity: Activity? = launch()
        while (activity != null) {
            println("== ${activity.javaClass.simpleName}: ${visibleTexts(activity)}")
            // When no screen follows on its own, the current one may be waiting for the language
            // choice; tapping it and asking again moves on, and a failed tap ends the walk.
            activity = next() ?: if (tap(activity, language.getDisplayLanguage(language))) next() else null
        }
        close()
    }

    companion object {
        val app get() = RuntimeEnvironment.getApplication()
        /**
         * The Application the device was last set up for; a different one means a new test.
         */
        private var deviceOf: Application? = null
        /**
         * Bottom to top: the last entry is the screen on top.
         */
        private val screens = mutableListOf<ActivityController<out Activity>>()

        /** What Android has before the app runs: the external storage and the manifest's providers. */
        private fun device() {
            // Runs once per Application, so repeated calls within one test keep the storage and
            // the screens.
            if (deviceOf === app) return
            deviceOf = app
            screens.clear()
            // A new device's storage is empty.
            val storage = ShadowEnvironment.addExternalDir("emulated").apply { deleteRecursively(); mkdirs() }
            ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
            // All-files access starts at its default, not granted.
            allFilesAccess(AppOpsManager.MODE_DEFAULT)
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        }

        /** Copies the folder onto the device's external storage and grants storage access, as a user would. */
        fun giveDocuments(folder: File) {
            device()
            // overwrite replaces files of the same name already on storage.
            folder.copyRecursively(Environment.getExternalStorageDirectory(), overwrite = true)
            // Both runtime permissions and the all-files switch are granted, so either kind of
            // storage check passes.
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            allFilesAccess(AppOpsManager.MODE_ALLOWED)
        }

        /** The all-files access switch of the system settings. */
        private fun allFilesAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)

        /** Starts the launcher activity with the MAIN/LAUNCHER intent. */
        fun launch(): Activity {
            device()
            // The !! fails when the manifest declares no launcher activity.
            return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        }

        /** Starts the activity on top of the screens, as Android does: the one below pauses, then stops or ends. */
        fun start(intent: Intent): Activity {
            // The class comes from the intent's explicit component, so an intent without one fails
            // here.
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            // The screen below pauses before the new one is set up, following Android's order.
            val below = screens.lastOrNull()?.pause()
            screens.add(Robolectric.buildActivity(type, intent).setup())
            if (below != null) {
                // A screen below that is already finishing is destroyed and dropped from the
                // stack; otherwise it only stops and stays under the new one.
                if (below.get().isFinishing) below.close().also { screens.remove(below) } else below.stop()
            }
            // settle lets the new screen's posted work run before the screen is returned.
            settle()
            return screens.last().get()
        }

        /** Ends every screen, as when the user leaves the app and Android ends it. */
        fun close() {
            // Pauses the top screen, gives posted work one second, then destroys the screens from
            // top to bottom and runs what destroying posted.
            screens.lastOrNull()?.pause()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            screens.asReversed().forEach { it.close() }
            screens.clear()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }

        /**
         * The next screen: the activity the app starts once the wait for it (ads, loading) is over,
         * or the one below when the top one ends; null if none.
         */
        fun next(): Activity? {
            // Up to 30 rounds, each ending with 500 ms of looper time, about 15 s of simulated
            // time in all before null is returned.
            repeat(30) {
                settle()
                val intent = shadowOf(app).nextStartedActivity
                // An intent with a component is an app screen and gets started; one without a
                // component leaves the app and is only printed.
                if (intent?.component != null) {
                    return start(intent)
                }
                intent?.let { println("== outside the app: ${it.action}") }
                // Pops finished screens; the first unfinished screen below restarts and resumes,
                // as after Back.
                while (screens.lastOrNull()?.get()?.isFinishing == true) {
                    screens.removeAt(screens.lastIndex).close()
                    val back = screens.lastOrNull()
                    if (back != null && !back.get().isFinishing) return back.restart().resume().get()
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            }
            return null
        }

        /** The last screen reached from the activity, following each activity started after it. */
        fun follow(activity: Activity): Activity {
            var screen = activity
            while (true) {
                // Follows started screens until no next one comes, then returns the last one
                // reached.
                screen = next() ?: return screen
            }
        }

        /** Runs the main thread's queue while background work (storage scan, database) finishes. */
        fun settle() {
            // The sleeps between idles let background threads finish and post back, and the final
            // idle runs what they posted.
            repeat(5) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Runs the main thread's queue until the condition holds, 10 s at most. */
        fun idleUntil(condition: () -> Boolean) {
            // Gives up silently after 10 s, so the caller must check the condition itself.
            val end = System.currentTimeMillis() + 10000
            while (!condition() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

        /** Taps the shown view that holds the text (a list row by item click); false if none shows it. */
        fun tap(activity: Activity, text: String): Boolean {
            // The text must match exactly, and the first match in tree order wins.
            val view = shownViews(activity).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
                ?: return false
            var child: View = view
            while (true) {
                val parent = child.parent as? View ?: break
                // A row inside an AdapterView is clicked as an item at its position, through the
                // adapter view's item click.
                if (parent is AdapterView<*>) {
                    val position = parent.getPositionForView(child)
                    return parent.performItemClick(child, position, parent.getItemIdAtPosition(position))
                }
                // Otherwise the nearest clickable view, starting from the text itself, takes the
                // click; the topmost view is clicked when none is clickable.
                if (child.isClickable) {
                    break
                }
                child = parent
            }
            return child.performClick()
        }

        /**
         * Blank texts are dropped, so empty labels do not clutter the printout.
         */
        fun visibleTexts(activity: Activity): List<String> =
            shownViews(activity).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

        /** The shown views of the activity's window and of its open dialogs. */
        fun shownViews(activity: Activity): List<View> {
            // Dialogs have their own windows, so their decor views are walked as extra roots.
            val roots = mutableListOf(activity.window.decorView)
            if (activity is FragmentActivity) {
                activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                    .mapNotNullTo(roots) { it.dialog?.window?.decorView }
            }
            val views = mutableListOf<View>()
            fun walk(view: View) {
                // A view that is not shown is skipped along with its whole subtree.
                if (!view.isShown) return
                views.add(view)
                if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
            }
            roots.forEach(::walk)
            return views
        }
    }
}
