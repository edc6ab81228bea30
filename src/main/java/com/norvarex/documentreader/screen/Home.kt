/*
 * Home screen with recent and favorite tabs over a pager, per-type document counts, entry tiles, a
 * bottom ad and a registered broadcast receiver. A tile tap goes through openDocuments, whose
 * static isOpeningDocument flag blocks repeats, into handlePermission. That shows a LoadingDialog,
 * reloads DocumentRepository on ioScope and then runs HandlePermissionCoroutine on mainScope to
 * dismiss the dialog and start GoToDocument. Home also observes the process lifecycle, so each app
 * foreground with storage access reloads the repository and dismisses the dialog through
 * StartApplicationRefreshCoroutine, with dialogFragment as the shared state.
 */
package com.norvarex.documentreader.screen

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Environment
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import analytics.BaseAppActivity
import app.language.BaseReloadDocumentActivity
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.norvarex.documentreader.ads.GoToDocument
import com.norvarex.documentreader.ads.InterstitalExitActivity
import com.norvarex.documentreader.model.DocumentModel
import com.norvarex.documentreader.service.NotificationService
import core.ads.objects.NativeAdBuilder
import databinding.ActivityHomeBinding
import app.dialog.AllFilesClickListener
import app.dialog.FeedbackSubmitClickListener
import app.dialog.LoadingDialog
import app.dialog.PdfClickListener
import app.dialog.PermissionDialog
import app.dialog.PptClickListener
import app.dialog.TxtClickListener
import app.dialog.XlsClickListener
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import app.documentlist.DocumentRepository
import app.documentlist.StoragePermissions
import kotlinx.coroutines.launch
import permissions.PermissionHelper
import app.recent.FavoriteFragment
import app.recent.FavoritePagerAdapter
import app.recent.RecentFragment
import java.util.ArrayList

class Home : BaseReloadDocumentActivity(), LifecycleObserver {
    /**
     * Pages are kept in tab order, index 0 recent and 1 favorite, because both sync listeners
     * treat a tab position and a pager position as the same index.
     */
    val tabPages: ArrayList<Fragment> = arrayListOf()
    /**
     * Loading dialog shared by handlePermission, onStartApplication and both runner classes; it is
     * null until the first load.
     */
    var dialogFragment: LoadingDialog? = null

    lateinit var binding: ActivityHomeBinding

    /**
     * Created on first access by registerReceiver in onCreate, so onDestroy unregisters that same
     * instance through value.
     */
    val receiver: Lazy<HomePinReceiver> =
        lazy { HomePinReceiver(this@Home) }

    /**
     * Super is not called, so back does not finish Home; it opens the exit screen on top instead.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, InterstitalExitActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_home, null, false)
        binding = ActivityHomeBinding.bind(view)
        setContentView(view)
        // The second argument selects a tab only while the strip is empty, so recent is selected
        // and favorite, added when the count is already 1, is not.
        binding.tab.addTab(
            binding.tab.newTab().also {
                it.text = getString(R.string.recent)
            }
            , binding.tab.tabCount == 0
        )
        binding.tab.addTab(
            binding.tab.newTab()
                .also {
                    it.text = getString(R.string.favorite)
                }
            , binding.tab.tabCount == 0
        )

        tabPages.add(RecentFragment())
        tabPages.add(FavoriteFragment())
        BaseAppActivity.logEvent("open_home")


        // Tab and pager sync both ways without looping: a tab tap sets currentItem, onPageSelected
        // then selects the same tab again, which arrives as a reselect and does nothing.
        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    binding.vp.currentItem = it.position
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        binding.vp.offscreenPageLimit = 2
        binding.vp.adapter = FavoritePagerAdapter(tabPages, this)
        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {

                binding.tab.selectTab(binding.tab.getTabAt(position), true)
            }
        })
        binding.icRmAd.setOnClickListener {
            startActivity(Intent(this, ProActivity::class.java))
        }
        binding.ivSetting.setOnClickListener(FeedbackSubmitClickListener(this, 1))
        refreshContent()
        binding.containerAllfile.setOnClickListener(AllFilesClickListener(this, 1))
        // Same storage check as refreshContent, inlined: all-files access on Android 11 and later,
        // runtime storage permissions before that; without it, PermissionDialog gets the same open
        // type instead of loading starting.
        binding.containerDoc.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    openDocuments(1235)
                } else {
                    PermissionDialog(1235).show(supportFragmentManager, PermissionDialog::class.simpleName)
                }
            } else {
                if (PermissionHelper.hasPermissions(this, *StoragePermissions.PERMISSIONS)) {
                    openDocuments(1235)
                } else {
                    PermissionDialog(1235).show(supportFragmentManager, PermissionDialog::class.simpleName)
                }
            }

        }
        binding.containerPpt.setOnClickListener(PptClickListener(this, 1))
        binding.containerTxt.setOnClickListener(TxtClickListener(this, 1))
        binding.containerPdf.setOnClickListener(PdfClickListener(this, 1))
        binding.containerXls.setOnClickListener(XlsClickListener(this, 1))
        NotificationService.ServiceStarter.startServiceIfAllowed(this)
        // This observes the whole process, not this activity; if the process is already started,
        // the registry replays ON_START, so onStartApplication can run during onCreate.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        val baseAppActivity = getBaseApp()
        baseAppActivity.setCurrentActivity(this)
        val adManager = baseAppActivity.adsManager
        val nativeAdBuilder = NativeAdBuilder(this)
        adManager.loadAdWithListener("Office_banner_home_bottom_240424", binding.llAd, nativeAdBuilder) { }
        getBaseApp().initOpenAds()
        Glide.with(this).load(R.raw.iap_gif).fitCenter().into(binding.icRmAd)
        val intentFilter = IntentFilter().also {
            it.addAction("action_receiver_success")
        }
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // this activity.
        // The launcher sends the pin confirmation, so the receiver is exported where the flag
        // exists (Android 13 and later).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver.value, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(receiver.value, intentFilter)
        }
        // Above S_V2 means Android 13 and later, where posting notifications needs a runtime
        // permission; a failed request is swallowed so startup continues.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            // The request is skipped when a rationale should be shown, so a user who denied it
            // before is not asked again from here.
            if (!shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                val permissions: Array<String> = arrayOf("android.permission.POST_NOTIFICATIONS")
                try {
                    ActivityCompat.requestPermissions(this, permissions, 1240)
                } catch (e: Exception) {
                }
            }
        }

    }




    /**
     * Undoes both registrations from onCreate so neither the receiver nor the process observer
     * calls into a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        BaseAppActivity.logEvent("home_destroy")
        unregisterReceiver(receiver.value)

        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)

    }

    /**
     * Without storage access the labels stay unchanged; with it, each label is the localized name
     * plus the list size, so three PDF files give the pdf string followed by (3).
     */
    override fun refreshContent() {
        val hasPerms = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    Environment.isExternalStorageManager()
                else PermissionHelper.hasPermissions(this@Home, *StoragePermissions.PERMISSIONS)
        )
        if (hasPerms) {
            binding.tvTxt.text =
                "${getString(R.string.txt)}(${DocumentRepository.txtFiles.size})"
            binding.tvDoc.text =
                "${getString(R.string.doc)}(${DocumentRepository.wordFiles.size})"
            binding.tvAllfile.text =
                "${getString(R.string.all_file)}(${DocumentRepository.allDocuments.size})"
            binding.tvPpt.text =
                "${getString(R.string.ppt)}(${DocumentRepository.powerPointFiles.size})"
            binding.tvXls.text =
                "${getString(R.string.xls)}(${DocumentRepository.excelFiles.size})"
            binding.tvPdf.text =
                "${getString(R.string.pdf)}(${DocumentRepository.pdfFiles.size})"
        }
    }

    /**
     * ioScope and mainScope come from the base activity; reloading runs off the main thread, while
     * the dialog and navigation happen back on it.
     */
    override fun handlePermission(openType: Int) {
        // A new loading dialog is shown when none exists or the previous one was detached
        if (dialogFragment?.isDetached == true || dialogFragment == null) {
            dialogFragment =
                LoadingDialog().also { it.show(supportFragmentManager, LoadingDialog::class.simpleName) }
        }
        ioScope.launch {
            DocumentRepository.reload(this@Home)
            mainScope.launch {
                // Clearing isOpeningDocument inside run is what lets openDocuments accept the next
                // tap.
                HandlePermissionCoroutine(this@Home, openType).run()
            }
        }
    }

    override fun onDocumentDeleted(documentModel: DocumentModel) {
        refreshContent()
    }

    /** A second tap while a list is being opened does nothing. */
    fun openDocuments(openType: Int) {
        // The flag is static on BaseAppActivity, so it is shared across activities and stays set
        // until HandlePermissionCoroutine.run clears it.
        if (!BaseAppActivity.isOpeningDocument) {
            BaseAppActivity.isOpeningDocument = true
            handlePermission(openType)
        }
    }

    fun openDocumentList(openType: Int) {
        val intent = Intent(this, GoToDocument::class.java)
        intent.putExtra("tag_open_type", openType)
        startActivity(intent)
    }


    /**
     * Called through the process observer when the app as a whole starts, not when Home alone
     * starts; without storage access nothing happens.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStartApplication() {
        val hasPerms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            PermissionHelper.hasPermissions(this@Home, *StoragePermissions.PERMISSIONS)
        }
        if (hasPerms) {
            if (dialogFragment?.isDetached == true || dialogFragment == null) {
                dialogFragment = LoadingDialog()
                // Showing waits until Home is resumed, so no fragment transaction is committed
                // from a stopped activity; a show failure is printed and ignored.
                lifecycleScope.launchWhenResumed {
                    try {
                        dialogFragment?.show(supportFragmentManager, LoadingDialog::class.simpleName)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }

            // Documents are reloaded in the background, then the dialog is dismissed
            ioScope.launch {
                DocumentRepository.reload(this@Home)
                // Dismissal also waits for the resumed state, unlike handlePermission, which
                // dismisses at once on mainScope.
                lifecycleScope.launchWhenResumed {
                    StartApplicationRefreshCoroutine(this@Home).run()
                }
            }
        }
    }

}
