/*
 * Base for screens that react to DocumentRepository. It registers a listener in onCreate and
 * removes it in onDestroy. Each repository event is relaunched on mainScope, so subclass hooks run
 * on the main thread whatever thread fired the event. ioScope and mainScope share one
 * SupervisorJob that is cancelled in onDestroy, so work still pending then is dropped. A storage
 * grant arrives either as a runtime permission result or, on Android 11 and later, on return from
 * the all-files settings screen, and both paths end in onStoragePermissionGranted, which calls
 * handlePermission by default.
 */
package app.language

import analytics.BaseAppActivity
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.documentlist.DocumentRepository
import com.norvarex.documentreader.model.DocumentModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * A screen showing the stored documents: it hears DocumentRepository's events on the main thread
 * and hands a storage grant (request code = the open type) to [onStoragePermissionGranted].
 */
abstract class BaseReloadDocumentActivity : AppCompatActivity() {
    /**
     * A SupervisorJob, so one failed child doesn't cancel the other coroutines of either scope.
     */
    private val job = SupervisorJob()
    val ioScope = CoroutineScope(Dispatchers.IO + job)
    val mainScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Held in a field so the very same instance can be removed from listeners in onDestroy.
     */
    private val documentListener = object : DocumentRepository.DocumentListener {
        override fun onLoadedSuccess() {
            // A finished load refreshes the screen through onDocumentLoaded, which calls
            // refreshContent unless overridden.
            mainScope.launch { onDocumentLoaded() }
        }

        override fun onFavoriteAdded(document: DocumentModel) {
            mainScope.launch { this@BaseReloadDocumentActivity.onFavoriteAdded(document) }
        }

        override fun onFavoriteRemoved(document: DocumentModel) {
            mainScope.launch { this@BaseReloadDocumentActivity.onFavoriteRemoved(document) }
        }

        override fun onDocumentRemoved(document: DocumentModel) {
            mainScope.launch { onDocumentDeleted(document) }
        }

        override fun onItemReplaced(oldDoc: DocumentModel, newDoc: DocumentModel) {
            mainScope.launch { onDocumentUpdated(oldDoc, newDoc) }
        }
    }

    /**
     * Casting throws ClassCastException unless the app's Application class is a BaseAppActivity.
     */
    fun getBaseApp(): BaseAppActivity = application as BaseAppActivity

    abstract fun refreshContent()

    /**
     * Does nothing by default; openType is the request code the grant was asked with.
     */
    open fun handlePermission(openType: Int) {}

    open fun onStoragePermissionGranted(requestCode: Int) = handlePermission(requestCode)

    open fun onDocumentLoaded() = refreshContent()

    open fun onDocumentDeleted(documentModel: DocumentModel) {}

    open fun onFavoriteAdded(documentModel: DocumentModel) {}

    open fun onFavoriteRemoved(documentModel: DocumentModel) {}

    open fun onDocumentUpdated(lastDocumentModel: DocumentModel, newDocumentModel: DocumentModel) {}

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleWrapper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered after super.onCreate; events fired before this point are not heard.
        DocumentRepository.listeners.add(documentListener)
    }

    override fun onDestroy() {
        DocumentRepository.listeners.remove(documentListener)
        // Cancelling also skips hooks that were relaunched but have not run yet.
        job.cancel()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // READ_EXTERNAL_STORAGE must be among the requested permissions and every entry must be
        // granted. A cancelled request returns empty arrays and so fails the first check.
        if (Manifest.permission.READ_EXTERNAL_STORAGE in permissions &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onStoragePermissionGranted(requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The all-files access settings screen answers with no result; the grant itself is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && requestCode in 1234..1239 &&
            Environment.isExternalStorageManager()) {
            // Only request codes 1234 to 1239 get here: 1236 is passed on as the open type, while
            // 1240, like any code below Android 11, is ignored.
            onStoragePermissionGranted(requestCode)
        }
    }
}
