/*
 * Shows one category of documents, chosen by the integer extra tag_open_type, which picks the
 * theme, the main color, the backing list from DocumentRepository and the toolbar title; when the
 * extra is absent it reads as 1234, and any value outside 1235 to 1239 falls back to the
 * all-documents list. onCreate binds the views by hand, wires swipe-to-refresh and the ads, then
 * calls refreshContent. refreshContent refreshes the lazily built DocumentListController and
 * rewrites the title from the current repository sizes. Document events from the base class are
 * routed back into that controller. AppState.openedFromOutside decides whether a ListPinReceiver
 * is registered and how Back leaves the screen.
 */
package com.norvarex.documentreader.screen

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.AppState
import app.language.BaseReloadDocumentActivity
import com.airbnb.lottie.LottieAnimationView
import com.norvarex.documentreader.ads.BackFromDocumentReaderActivity
import com.norvarex.documentreader.model.DocumentModel
import com.norvarex.documentreader.utils.CustomRecyclerView
import com.norvarex.documentreader.view.SwipeRefreshLayout
import config.AdConfig
import core.ads.objects.NativeAdBuilder
import databinding.ActivityListDocumentBinding
import app.dialog.FilterDialog
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import app.documentlist.DocumentListController
import app.documentlist.DocumentRepository
import app.documentlist.TopOffsetDecoration
import helper.AdHelper
import kotlinx.coroutines.launch
import search.SearchCloseListener
import sorting.FilterType
import sorting.SortType

class ListDocumentActivity : BaseReloadDocumentActivity() {

    /**
     * Assigned in onCreate before anything reads it; listController reads binding.rcv, so
     * controller() must not be called before onCreate has assigned this.
     */
    lateinit var binding: ActivityListDocumentBinding
    /**
     * Stays null until onCreateOptionsMenu runs, which is why every use goes through a safe call.
     */
    var searchView: SearchView? = null
    /**
     * Holds the one-minute fallback started by onRefresh; it is cancelled before a new one starts
     * and in refreshContent, so at most one timer runs.
     */
    var refreshTimer: CountDownTimer? = null

    /**
     * Resolved once, on first use: by refreshContent during onCreate, or by the filter dialog. For
     * example, a missing extra gives 1234, which reaches the else branch and yields
     * colorMainAllFile.
     */
    private val mainColor by lazy {
        when (intent.getIntExtra("tag_open_type", 1234)) {
            1235 ->
                ResourcesCompat.getColor(resources, R.color.colorMainDoc, theme)

            1236 ->
                ResourcesCompat.getColor(resources, R.color.colorMainPPT, theme)

            1237 ->
                ResourcesCompat.getColor(resources, R.color.colorMainXLS, theme)

            1238 ->
                ResourcesCompat.getColor(resources, R.color.colorMainPDF, theme)

            1239 ->
                ResourcesCompat.getColor(resources, R.color.colorMainTXT, theme)

            else ->
                ResourcesCompat.getColor(resources, R.color.colorMainAllFile, theme)
        }
    }

    /**
     * Created on first access, so even onDestroy's unregister can create it when it was never
     * registered; the resulting exception is caught there.
     */
    private val documentReceiver by lazy { ListPinReceiver(this) }


    /**
     * Built once, on first call of controller(). For example, extra 1237 gives
     * DocumentRepository.excelFiles tinted with colorMainXLS. Unlike mainColor, a value outside
     * 1234 to 1239 gets colorAccent here. The listener is attached inside apply, so it is in place
     * before any caller receives the controller.
     */
    private val listController by lazy {
        val items = when (intent.getIntExtra("tag_open_type", 1234)) {
            1235 -> DocumentRepository.wordFiles
            1236 -> DocumentRepository.powerPointFiles
            1237 -> DocumentRepository.excelFiles
            1238 -> DocumentRepository.pdfFiles
            1239 -> DocumentRepository.txtFiles
            else -> DocumentRepository.allDocuments
        }

        val colorRes = when (intent.getIntExtra("tag_open_type", 1234)) {
            1234 -> R.color.colorMainAllFile
            1235 -> R.color.colorMainDoc
            1236 -> R.color.colorMainPPT
            1237 -> R.color.colorMainXLS
            1238 -> R.color.colorMainPDF
            1239 -> R.color.colorMainTXT
            else -> R.color.colorAccent
        }

        DocumentListController(
            activity = this,
            documentList = items,
            rcvDocument = binding.rcv,
            isManageScreen = true,
            tintColorRes = colorRes
        ).apply {
            listener = ListViewStateListener(this@ListDocumentActivity)
        }
    }

    fun controller(): DocumentListController = listController

    /**
     * Called at the end of onCreate and from onDocumentLoaded. It clears both the spinner and the
     * motion progress, so a reload that finishes early ends the indicator before the 60-second
     * timer would.
     */
    override fun refreshContent() {
        refreshTimer?.cancel()
        binding.motionLayout.progress = 0f       // Hide swipe-refresh progress animation
        binding.sw.isRefreshing = false          // Stop spinner
        binding.root.background = ColorDrawable(mainColor) // Apply screen main background color

        controller().refresh()                   // Refresh list
        updateTitle()                            // Update title
    }

    /**
     * Recreating reruns onCreate, which rebinds the views and lists the repository again now that
     * storage can be read.
     */
    override fun onStoragePermissionGranted(requestCode: Int) = recreate()

    override fun onFavoriteAdded(documentModel: DocumentModel) = controller().addDocument(documentModel)

    override fun onDocumentDeleted(documentModel: DocumentModel) {
        // The list is shown again from the repository, then the title is rebuilt from the
        // repository sizes.
        controller().refresh()

        updateTitle()
    }

    /**
     * After a repository load, the list and title are refreshed, and then the RecyclerView's
     * layout animation is replayed over the new rows.
     */
    override fun onDocumentLoaded() {
        refreshContent()
        binding.rcv.scheduleLayoutAnimation()
    }

    override fun onFavoriteRemoved(documentModel: DocumentModel) = controller().addDocument(documentModel)

    override fun onDocumentUpdated(lastDocumentModel: DocumentModel, newDocumentModel: DocumentModel) = controller().addDocument(newDocumentModel)

    fun updateTitle() {
        // Shows the file type and the number of its documents in the toolbar title
        supportActionBar?.run {
            // The extra is read again on every call. For example, extra 1238 with 12 PDF files
            // shows the pdf string followed directly by "(12)", with no space.
            title = when (intent.getIntExtra("tag_open_type", 1234)) {
                1234 -> "${getString(R.string.all_file)}(${DocumentRepository.allDocuments.size})"
                1235 -> "${getString(R.string.doc)}(${DocumentRepository.wordFiles.size})"
                1236 -> "${getString(R.string.ppt)}(${DocumentRepository.powerPointFiles.size})"
                1237 -> "${getString(R.string.xls)}(${DocumentRepository.excelFiles.size})"
                1238 -> "${getString(R.string.pdf)}(${DocumentRepository.pdfFiles.size})"
                1239 -> "${getString(R.string.txt)}(${DocumentRepository.txtFiles.size})"
                else -> "${getString(R.string.all_file)}(${DocumentRepository.allDocuments.size})"
            }
        }
    }

    /**
     * When the screen was opened from outside, Back starts BackFromDocumentReaderActivity instead
     * of calling super, unregisters the receiver and clears the flag, so a later Back takes the
     * normal super path.
     */
    override fun onBackPressed() {
        if (AppState.openedFromOutside) {
            startActivity(Intent(this, BackFromDocumentReaderActivity::class.java))

            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered, so the failure is only printed.
                unregisterReceiver(documentReceiver)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            AppState.openedFromOutside = false
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be applied before super.onCreate and before inflation, so that the
        // inflated views resolve their styled attributes from the category's theme.
        when (intent.getIntExtra("tag_open_type", 1234)) {
            1235 -> setTheme(R.style.DocTheme)
            1236 -> setTheme(R.style.PPTTheme)
            1237 -> setTheme(R.style.XLSTheme)
            1238 -> setTheme(R.style.PDFTheme)
            1239 -> setTheme(R.style.TXTThem)
            else -> setTheme(R.style.AllFileThem)
        }
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_list_document, null, false)
        val motionLayout = view as MotionLayout

        // Look up the required views, remembering the id of the first missing one
        var missingId = R.id.container_rcv
        val boundViews: ActivityListDocumentBinding? = run {
            val containerRcv = ViewBindings.findChildViewById(view, R.id.container_rcv) as FrameLayout? ?: return@run null
            missingId = R.id.container_refresh
            // container_refresh, no_content and progress_refresh are only checked for presence;
            // they are not passed to the binding.
            if (ViewBindings.findChildViewById(view, R.id.container_refresh) as ConstraintLayout? == null) return@run null
            missingId = R.id.layout_no_content
            val layoutNoContent = ViewBindings.findChildViewById(view, R.id.layout_no_content) as ConstraintLayout? ?: return@run null
            missingId = R.id.ll_ad
            val llAd = ViewBindings.findChildViewById(view, R.id.ll_ad) as FrameLayout? ?: return@run null
            missingId = R.id.loading
            val loading = ViewBindings.findChildViewById(view, R.id.loading) as ProgressBar? ?: return@run null
            missingId = R.id.no_content
            if (ViewBindings.findChildViewById(view, R.id.no_content) as LottieAnimationView? == null) return@run null
            missingId = R.id.progress_refresh
            if (ViewBindings.findChildViewById(view, R.id.progress_refresh) as ProgressBar? == null) return@run null
            missingId = R.id.rcv
            val rcv = ViewBindings.findChildViewById(view, R.id.rcv) as CustomRecyclerView? ?: return@run null
            missingId = R.id.sw
            val sw = ViewBindings.findChildViewById(view, R.id.sw) as SwipeRefreshLayout? ?: return@run null
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar? ?: return@run null
            ActivityListDocumentBinding(
                motionLayout, motionLayout, containerRcv, layoutNoContent, llAd, loading, rcv, sw, toolbar
            )
        }
        // Mirrors generated view binding: a layout without a required id fails at once, with the
        // resource name in the message.
        if (boundViews == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = boundViews
        // The inflated root becomes the content view, so the views held by the binding are the
        // ones shown on screen.
        setContentView(motionLayout)
        setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener { // Back listener for the toolbar navigation icon
            onBackPressed()
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back, null)
        supportActionBar?.elevation = 0f

        // Adjust RecyclerView spacing
        val customOffset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            5.0f,
            resources.displayMetrics
        )
        // 5 dp is converted to pixels and truncated; at density 2.0 that is 10 px, and at 1.5 it
        // is 7.5, which becomes 7.
        val decoration = TopOffsetDecoration(customOffset.toInt())
        binding.rcv.addItemDecoration(decoration)

        binding.sw.clearAnimation()

        // Set custom swipe-refresh listener for document repository reloading
        binding.sw.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onCancel() {
                binding.motionLayout.progress = 0f
            }

            override fun onStart() {
                binding.motionLayout.transitionToEnd()
            }

            override fun onRefresh() {
                if (binding.sw.isRefreshing) { // Reloads the document repository only while refreshing
                    // The reload runs in ioScope, off the main thread; the indicator is not
                    // cleared here but by refreshContent or the timer.
                    ioScope.launch {
                        DocumentRepository.reload(this@ListDocumentActivity)
                    }

                    refreshTimer?.cancel()
                    refreshTimer = object : CountDownTimer(60_000, 500) { // Stops the refresh indicator after a minute
                        // Ticks every 500 ms are ignored; only onFinish acts.
                        override fun onTick(millisUntilFinished: Long) = Unit
                        override fun onFinish() {
                            binding.sw.isRefreshing = false
                            binding.motionLayout.progress = 0f
                        }
                    }.start()
                }
            }
        })

        // Load the bottom banner ad
        val app = getBaseApp()
        // currentActivity is set before each ad request in this method.
        app.currentActivity = this

        app.adsManager.loadAdWithListener(
            "Office_banner_listfile_bottom_240423",
            binding.adContainer,
            NativeAdBuilder(this),
            { // Hides the ad container
                // lifecycleScope runs on the main dispatcher and is cancelled on destroy, so the
                // visibility change happens on the UI thread and only while the activity is alive.
                lifecycleScope.launch {
                    binding.adContainer.visibility = View.GONE
                }
            })

        // The back interstitial is requested only when the config allows it and the screen was
        // opened from outside, the same case in which onBackPressed starts
        // BackFromDocumentReaderActivity.
        if (AdConfig.isAllowBackToHome && AppState.openedFromOutside) { // Load the interstitial for going back
            val backApp = getBaseApp()
            backApp.currentActivity = this
            backApp.adsManager.loadAd("DocumentReader_Inter_BackFromDocumentReader_200223", null) { }
        }

        // Runs after the binding and listeners exist, producing the first list, the background
        // color and the title.
        refreshContent()

        if (AppState.openedFromOutside) { // Register the receiver only when opened from outside
            // The launcher sends the pin confirmation, so the receiver is exported where the flag
            // exists (Android 13 and later).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(documentReceiver, IntentFilter("action_receiver_success"), Context.RECEIVER_EXPORTED)
            } else {
                registerReceiver(documentReceiver, IntentFilter("action_receiver_success"))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_list_file, menu)

        // Assumes the menu is non-null, since menu_list_file was just inflated into it.
        val searchItem = menu!!.findItem(R.id.action_search)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager

        searchView = searchItem.actionView as SearchView?
        searchView?.run { setSearchableInfo(searchManager.getSearchableInfo(componentName)) }
        searchView?.setOnCloseListener(SearchCloseListener(this@ListDocumentActivity))

        // Search icon
        val searchImgIcon: ImageView? = searchView?.findViewById(androidx.appcompat.R.id.search_button)
        searchImgIcon?.setImageDrawable(resources.getDrawable(R.drawable.ic_search, null))

        // Close icon
        val closeImgIcon: ImageView? = searchView?.findViewById(androidx.appcompat.R.id.search_close_btn)
        closeImgIcon?.setImageDrawable(resources.getDrawable(R.drawable.ic_close, null))

        // Searching field text color & background customization
        val searchEditText: EditText? = searchView?.findViewById(androidx.appcompat.R.id.search_src_text)
        searchEditText?.run {
            setTextColor(Color.WHITE)
            setBackgroundResource(android.R.color.transparent)
        }

        // Magnifier icon color
        val searchIcon: ImageView? = searchView?.findViewById(androidx.appcompat.R.id.search_mag_icon)
        searchIcon?.setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_IN)

        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // On each change, the listener is told when the text is non-null, the previously
            // posted AdHelper is removed, and a new one is posted 500 ms later. For example,
            // typing "a" then "ab" within 500 ms runs only the helper for "ab". A null text still
            // posts a helper, with null.
            override fun onQueryTextChange(newText: String?): Boolean {
                val controller = controller()
                if (newText != null) {
                    controller.listener?.onSelectionChanged()
                }

                controller.adHelper?.run {
                    controller.uiHandler.removeCallbacks(this)
                }

                AdHelper(controller, 1, newText).run {
                    controller.uiHandler.postDelayed(this, 500)
                    controller.adHelper = this
                }

                // Returning false leaves SearchView's own handling of the change in place.
                return false
            }

            // Returning false lets SearchView perform its default submit action.
            override fun onQueryTextSubmit(query: String?): Boolean = false
        })

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The dialog is tinted with mainColor. On apply it calls restoreSortState and uses
            // neither of the chosen types here.
            R.id.action_filter -> FilterDialog(object : FilterDialog.OnApplyListener {
                override fun onApply(filterType: FilterType, sortType: SortType) {
                    controller().restoreSortState()
                }
            }, mainColor).show(supportFragmentManager, FilterDialog::class.simpleName)

            // Search is handled by the action view itself, so the click is only consumed.
            R.id.action_search -> Unit
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onDestroy() {
        // Unregistered here too when Back did not leave through onBackPressed; an already
        // unregistered or never registered receiver throws and is ignored.
        try {
            unregisterReceiver(documentReceiver)
        } catch (ex: Exception) {
        }
        super.onDestroy()
    }

    /**
     * On the first resume the options menu may not exist yet, so searchView can still be null;
     * onWindowFocusChanged repeats the expansion once it exists.
     */
    override fun onResume() {
        super.onResume()
        if (intent.action == "tag_quick_search") {
            searchView?.onActionViewExpanded()
            searchView?.requestFocus()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            if (intent.action == "tag_quick_search") {
                searchView?.onActionViewExpanded()
                searchView?.requestFocus()
                // Clearing the action makes the quick-search expansion happen once; later resumes
                // and focus changes no longer match "tag_quick_search".
                intent.action = ""
            }
        }
    }
}
