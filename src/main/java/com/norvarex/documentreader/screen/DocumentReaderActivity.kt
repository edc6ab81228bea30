/*
 * Opens one document in a reader screen, taking the document either as a Parcelable extra or as a
 * path or URI string when launched from a shortcut or another app. onCreate resolves the document,
 * applies a theme picked by file type before inflating the layout, and passes the path to a
 * ReaderController. The controller reports back through the inner ReaderCallback, which attaches
 * the reader view, shows or hides the shared loading dialog, and reports errors. A full-screen
 * mode hides the system bars and the action bar, and Back restores them before it leaves the
 * screen. A shortcut receiver is registered only for screens opened from outside, and it is
 * unregistered on Back or in onDestroy.
 */
package com.norvarex.documentreader.screen

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.norvarex.documentreader.ads.BackFromDocumentReaderActivity
import databinding.ActivityDocumentReaderBinding
import com.norvarex.documentreader.model.DocumentModel
import analytics.BaseAppActivity
import app.AppState
import app.dialog.ErrorDialog
import app.dialog.LoadingDialog
import app.dialog.MoreDocumentDialog
import app.dialog.MultiActionClickListener
import app.dialog.PermissionDialog
import app.documentlist.DocumentRepository
import app.documentlist.DocumentUtils
import app.documentlist.StoragePermissions
import app.language.BaseReloadDocumentActivity
import core.ads.objects.NativeAdBuilder
import docreader.ReaderController
import docreader.ReaderFrame
import config.AdConfig
import java.io.File
import kotlinx.coroutines.launch
import permissions.PermissionHelper
import toast.CustomToast
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R

class DocumentReaderActivity : BaseReloadDocumentActivity() {
    private lateinit var binding: ActivityDocumentReaderBinding
    /**
     * Set in onCreate, then possibly swapped on ioScope for the repository's own instance with the
     * same path. It stays null when nothing could be resolved, and then share, more, pin and the
     * error dialog all do nothing.
     */
    var documentModel: DocumentModel? = null
    /**
     * Shared by the resume block in onCreate and by showProgressBar, so a hide request from the
     * reader dismisses whichever dialog was shown last.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Lazy, so the controller is built on first use, when the activity already has its window,
     * rather than during construction.
     */
    private val windowController by lazy { WindowInsetsControllerCompat(window, window.decorView) }
    /**
     * Lazy and held in one field, so each unregisterReceiver call gets the same instance that
     * registerReceiver received.
     */
    private val receiver by lazy { ShortcutReceiver(this) }
    /**
     * Built eagerly with the inner callback. The callback reads binding, documentModel and
     * loadingDialog, so it is only useful once onCreate has set them up.
     */
    private val readerController =
        ReaderController(ReaderCallback())

    override fun refreshContent() {}

    override fun onStoragePermissionGranted(requestCode: Int) {
        // recreate() runs onCreate again, so the document is resolved again now that storage
        // access exists. It is posted 500 ms later on the main looper.
        Handler(Looper.getMainLooper()).postDelayed({ recreate() }, 500)
    }

    override fun onDocumentDeleted(documentModel: DocumentModel) {
        // Compares by path, so deleting any other document leaves this screen open.
        if (documentModel.path == this.documentModel?.path) {
            finish()
        }
    }

    override fun onBackPressed() {
        // A showing action bar means the screen is not in full-screen mode, so Back leaves the
        // screen. Otherwise Back only exits full screen.
        if (supportActionBar?.isShowing == true) {
            // For a screen opened from outside, the receiver is dropped and the user goes to
            // BackFromDocumentReaderActivity. The flag is reset so that later opens take the
            // normal path.
            if (AppState.openedFromOutside) {
                try {
                    // Throws if the receiver was never registered or was already removed. The
                    // catch keeps Back working in that case.
                    unregisterReceiver(receiver)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                startActivity(Intent(this, BackFromDocumentReaderActivity::class.java))
                AppState.openedFromOutside = false
                finish()
            } else {
                super.onBackPressed()
            }
        } else {
            windowController.show(WindowInsetsCompat.Type.systemBars())
            supportActionBar?.show()
            documentModel?.path?.let {
                // statusBarColor only takes effect when the window draws system bar backgrounds
                // and is not translucent, which is why both flags are changed before the type
                // color is applied.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = DocumentUtils.getTypeColor(this, it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These two actions carry a plain path or URI string under tag_model_reader. Any other
        // launch carries a Parcelable DocumentModel under the same key.
        documentModel = if (intent.action == "action_open_from_short_cut" || intent.action == "is_open_from_out_app") {
            val modelPath = intent.getStringExtra("tag_model_reader")
            val newModel = if (modelPath != null) {
                // The first try is an exact path match against the in-memory repository list. Only
                // a miss goes on to the filesystem and URI lookups.
                DocumentRepository.allDocuments.find { it.path == modelPath }
            } else {
                null
            }
            if (newModel != null) {
                newModel
            } else {
                val model = if (modelPath != null) {
                    // With storage permission, a string that names an existing file is wrapped
                    // directly. A string that names no file is treated as a content URI.
                    if (StoragePermissions.hasStoragePermission(this) && File(modelPath).exists()) {
                        DocumentUtils.createDocumentModel(File(modelPath))
                    } else if (StoragePermissions.hasStoragePermission(this) && !File(modelPath).exists()) {
                        val uri = Uri.parse(modelPath)
                        val filePath: String? = try {
                            // Get filepath from File Uri
                            val projection = arrayOf(MediaStore.MediaColumns.DATA)
                            // Asks the provider for the DATA column to get a filesystem path. A
                            // null cursor or any thrown exception gives a null path.
                            val cursor = contentResolver.query(uri, projection, null, null, null)
                            if (cursor != null) {
                                try {
                                    val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                                    cursor.moveToFirst()
                                    cursor.getString(columnIndex)
                                } finally {
                                    cursor.close()
                                }
                            } else null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        // If the DATA lookup found a path, it is used. Otherwise getPathFromUri is
                        // tried, and a null result from it gives a null model without showing any
                        // dialog.
                        if (filePath != null) {
                            DocumentUtils.createDocumentModel(File(filePath))
                        } else {
                            try {
                                val path = DocumentUtils.getPathFromUri(this, Uri.parse(modelPath))
                                path?.let { DocumentUtils.createDocumentModel(File(it)) }
                            } catch (exception: Exception) {
                                // Tracking and the error dialog are deferred until the activity is
                                // resumed, after setContentView, so the fragment manager can show
                                // the dialog.
                                lifecycleScope.launchWhenResumed {
                                    BaseAppActivity.instance.trackEvent(
                                        "no_permission_fist_open"
                                    )
                                    try {
                                        ErrorDialog(documentModel).show(
                                            supportFragmentManager,
                                            ErrorDialog::class.simpleName
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                null
                            }
                        }
                    } else {
                        // Without storage permission no lookup is tried, which leads to the
                        // permission prompt below.
                        null
                    }
                } else {
                    null
                }
                // The permission dialog appears only when nothing was resolved and storage
                // permission is missing. With permission but an unresolvable string, no dialog is
                // queued here.
                if (model == null) {
                    if (!StoragePermissions.hasStoragePermission(this)) {
                        lifecycleScope.launchWhenResumed {
                            try {
                                PermissionDialog(1234).show(
                                    this@DocumentReaderActivity.supportFragmentManager,
                                    PermissionDialog::class.simpleName
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                model
            }
        } else {
            // API 33 added the typed overload of getParcelableExtra. Older versions use the
            // untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "tag_model_reader",
                    DocumentModel::class.java
                )
            } else {
                intent.getParcelableExtra<DocumentModel>(
                    "tag_model_reader"
                )
            }
        }
        // setTheme must run before super.onCreate and before inflation, or the type theme would
        // not apply. A code outside 0 to 4, or a null path, keeps the activity's default theme.
        documentModel?.path?.let {
            // getFileType codes: 0 Word, 1 Excel, 2 PowerPoint, 3 PDF, 4 text.
            when (DocumentUtils.getFileType(it).toInt()) {
                0 -> {
                    setTheme(R.style.DocTheme)
                }

                2 -> {
                    setTheme(R.style.PPTTheme)
                }

                4 -> {
                    setTheme(R.style.TXTThem)
                }

                1 -> {
                    setTheme(R.style.XLSTheme)
                }

                3 -> {
                    setTheme(R.style.PDFTheme)
                }
            }
        }
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs in parallel with the rest of onCreate. It marks the document as opened, then
        // replaces documentModel with the repository's entry for the same path, keeping the
        // current model if there is none.
        ioScope.launch {
            documentModel?.let {
                DocumentRepository.markOpened(it)
            }
            documentModel =
                DocumentRepository.allDocuments.find { it.path == documentModel?.path }
                    ?: documentModel
        }
        // On resume, shows the loading dialog when full storage access is present and a path
        // exists. On Android 11 and later this means all-files access; before that it means the
        // runtime storage permissions.
        lifecycleScope.launchWhenResumed {
            try {
                val hasAllFilesPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.isExternalStorageManager()
                } else {
                    PermissionHelper.hasPermissions(
                        this@DocumentReaderActivity,
                        *StoragePermissions.PERMISSIONS
                    )
                }
                if (hasAllFilesPermission) {
                    if (documentModel?.path != null) {
                        loadingDialog = LoadingDialog()
                        loadingDialog?.show(
                            this@DocumentReaderActivity.supportFragmentManager,
                            LoadingDialog::class.simpleName
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        documentModel?.path.let {
            if (it != null) {
                // The root gets the type color. openFile then starts loading, and
                // ReaderCallback.openFileFinish later adds the reader view to contentLayout.
                binding.rootLayout.background =
                    ColorDrawable(DocumentUtils.getTypeColor(this, it))
                readerController.openFile(it)
            }
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener(MultiActionClickListener(this, 1))
        binding.toolbar.navigationIcon =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_back, null)
        supportActionBar?.elevation = 0F
        supportActionBar?.title = ""
        // While the bars are hidden in full-screen mode, a swipe shows them only for a moment,
        // without leaving full-screen mode.
        windowController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Registration happens only here. This matches the outside-opened branch of onBackPressed,
        // which unregisters before leaving.
        if (AppState.openedFromOutside) {
            // The launcher sends the pin confirmation, so the receiver is exported where the flag
            // exists (Android 13 and later).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, IntentFilter("action_receiver_success"), Context.RECEIVER_EXPORTED)
            } else {
                registerReceiver(receiver, IntentFilter("action_receiver_success"))
            }
        }
        // The bottom banner loads into bannerContainer with a native ad builder. Its completion
        // callback is empty.
        val bannerController = getBaseApp()
        bannerController.currentActivity = this
        bannerController.adsManager.loadAdWithListener(
            "Office_banner_viewfile_bottom_240423",
            binding.bannerContainer,
            NativeAdBuilder(this),
            { }
        )
        // The full-screen ad is preloaded only when the config allows it and the screen was opened
        // from outside. That is the case in which Back goes to BackFromDocumentReaderActivity.
        if (AdConfig.isAllowBackToHome && AppState.openedFromOutside) {
            val interController = getBaseApp()
            interController.currentActivity = this
            interController.adsManager.loadAd(
                "Office_Full_BackFromDocumentToHome_240423",
                null,
                { }
            )
        }
        getBaseApp().initOpenAds()
        BaseAppActivity.getInstance().trackEvent(
            "open_file"
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_document_reader, menu)
        // Pinned shortcuts need API 26, so on older versions the pin item is hidden instead of
        // failing when tapped.
        menu?.findItem(R.id.action_short_cut)?.isVisible =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        return true
    }

    override fun onDestroy() {
        BaseAppActivity.instance.trackEvent(
            "close_file"
        )
        // Closing by the toolbar, a deletion or the system leaves the receiver registered; one
        // already unregistered by Back, or never registered, throws and is ignored.
        try {
            unregisterReceiver(receiver)
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> {
                BaseAppActivity.instance.trackEvent("action_share")
                // Share and more need a resolved model. With a null model the tap is only tracked.
                documentModel?.path?.let { DocumentUtils.shareFile(this, it) }
            }

            R.id.action_more -> {
                BaseAppActivity.instance.trackEvent("action_more")
                documentModel?.let {
                    MoreDocumentDialog(it).show(
                        supportFragmentManager, MoreDocumentDialog::class.simpleName
                    )
                }
            }

            R.id.action_short_cut -> {
                BaseAppActivity.instance.trackEvent(
                    "action_pin"
                )
                documentModel?.let { model ->
                    ioScope.launch {
                        // The pinned check runs on ioScope. Both outcomes post their UI work back
                        // to mainScope: a toast when already pinned, otherwise a request to add
                        // the shortcut.
                        if (DocumentUtils.isPinned(this@DocumentReaderActivity, model)) {
                            mainScope.launch {
                                val message = getString(R.string.rename_success)
                                CustomToast.makeText(
                                    this@DocumentReaderActivity,
                                    message = message,
                                    iconRes = R.drawable.ic_done_custom,
                                    fontRes = R.font.nunito_regular,
                                    backgroundRes = R.drawable.bg_toast_custom,
                                    backgroundTintColor = ResourcesCompat.getColor(resources,
                                        R.color.white,
                                        null),
                                    textColor = model.path?.let { path ->
                                        DocumentUtils.getTypeColor(
                                            this@DocumentReaderActivity,
                                            path
                                        )
                                    },
                                    isText = true
                                ).show()
                            }
                        } else {
                            mainScope.launch {
                                // Adding the shortcut runs on mainScope after the pinned check on
                                // ioScope has returned false.
                                DocumentUtils.addHomeShortcut(this@DocumentReaderActivity, model)
                            }
                        }
                    }
                }
            }

            R.id.action_full -> {
                BaseAppActivity.instance.trackEvent(
                    "action_full_screen"
                )
                // Hiding the action bar also switches the Back handling, because onBackPressed
                // checks isShowing to decide whether to leave full screen or leave the screen.
                windowController.hide(WindowInsetsCompat.Type.systemBars())
                supportActionBar?.hide()
            }

            else -> {
                // Items this screen does not handle go to the superclass, and its result is
                // returned as is.
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    /**
     * Connects ReaderFrame to this activity, so the reader gets its host, directories and colors
     * from here and reports loading state and errors back.
     */
    inner class ReaderCallback : ReaderFrame() {
        override fun getActivity(): DocumentReaderActivity {
            return this@DocumentReaderActivity
        }

        // App name used by the reader
        override fun getAppName(): String {
            return this@DocumentReaderActivity.getString(R.string.app_name)
        }

        // Working directory for the reader, falling back to internal storage
        override fun getTemporaryDirectory(): File {
            val current: Context = this@DocumentReaderActivity
            // getExternalFilesDir returns null when shared storage is not available, which is the
            // case that falls back to internal filesDir.
            val external: File? = current.getExternalFilesDir(null)
            return if (external != null) {
                external
            } else {
                current.filesDir
            }
        }

        // Background color of the reader view
        override fun getViewBackground(): Int {
            // Resolved against the activity theme, so the color matches the type theme chosen in
            // onCreate.
            return ResourcesCompat.getColor(resources,
                R.color.white,
                this@DocumentReaderActivity.theme)
        }

        // Attaches the reader view to the content layout
        override fun openFileFinish() {
            // A null reader view adds nothing, which leaves contentLayout empty over the
            // type-colored background.
            readerController.view?.let { it ->
                binding.contentLayout.addView(
                    it, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }

        override fun showProgressBar(show: Boolean) {
            // Deferred until the activity is resumed, so a call that arrives while the activity is
            // paused waits instead of showing a dialog on a stopped fragment manager.
            lifecycleScope.launchWhenResumed {
                try {
                    if (show) {
                        val hasAllFilesPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            Environment.isExternalStorageManager()
                        } else {
                            PermissionHelper.hasPermissions(
                                this@DocumentReaderActivity,
                                *StoragePermissions.PERMISSIONS
                            )
                        }
                        if (hasAllFilesPermission) {
                            // A new dialog is created only when none exists or the last one was
                            // detached. Otherwise the current dialog stays, so repeated calls do
                            // not stack dialogs.
                            if (loadingDialog == null || loadingDialog?.isDetached == true) {
                                loadingDialog = LoadingDialog()
                                loadingDialog?.show(
                                    this@DocumentReaderActivity.supportFragmentManager,
                                    LoadingDialog::class.simpleName
                                )
                            }
                        }
                    } else {
                        // Dismisses the stored dialog but keeps the reference. A later show
                        // request then relies on isDetached to decide whether to create a new
                        // dialog.
                        loadingDialog?.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun error(code: Int) {
            // The event name carries the numeric code; for example, code 3 gives
            // "error_when_open_3".
            BaseAppActivity.instance.trackEvent("error_when_open_$code")
            // The error dialog needs a model, but the toast is shown even when there is none. Both
            // are posted to mainScope.
            mainScope.launch {
                documentModel?.let {
                    try {
                        ErrorDialog(it).show(
                            supportFragmentManager,
                            ErrorDialog::class.simpleName
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                CustomToast.makeText(
                    this@DocumentReaderActivity,
                    message = getString(R.string.error_in_ap),
                    iconRes = R.drawable.ic_warning_custom,
                    fontRes = R.font.nunito_regular,
                    backgroundRes = R.drawable.bg_toast_custom,
                    backgroundTintColor = ResourcesCompat.getColor(resources,
                        R.color.white,
                        null),
                    textColor = documentModel?.path?.let { path ->
                        DocumentUtils.getTypeColor(
                            this@DocumentReaderActivity,
                            path
                        )
                    },
                    isText = true
                ).show()
            }
        }
    }
}
