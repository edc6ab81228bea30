/*
 * Application class for the document reader, built on BaseAppActivity. Before any resource is
 * used, it wraps the base context in the user's chosen language. At creation it builds the Room
 * database on a background coroutine and then reloads the document repository from it. It also
 * starts OneSignal with the app id taken from AdConfig. The ad hooks loadAdConfig and
 * initAdsManager are overridden with empty bodies.
 */
package com.norvarex.documentreader

import analytics.BaseAppActivity
import android.content.Context
import android.preference.PreferenceManager
import androidx.room.Room
import app.db.DatabaseHolder
import app.documentlist.DocumentRepository
import app.language.LocaleWrapper
import com.onesignal.OneSignal
import config.AdConfig
import com.norvarex.documentreader.db.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class DocumentApplication : BaseAppActivity() {
    /**
     * Holds the raw base context as passed in, before the language wrapper is applied.
     */
    lateinit var attachedContext: Context
    /**
     * Both scopes share this SupervisorJob, so a failing child coroutine does not cancel its
     * siblings.
     */
    private val job = SupervisorJob()
    private val mainScope = CoroutineScope(Dispatchers.Main + job)
    private val applicationScope = CoroutineScope(Dispatchers.IO + job)

    override fun attachBaseContext(base: Context) {
        attachedContext = base
        // Fallback language read from TAG_PREFERENCES, defaulting to "en" when the key is absent.
        val lang = base.getSharedPreferences("TAG_PREFERENCES", Context.MODE_PRIVATE).getString("TAG_LANGUAGE", "en")

        val preference = PreferenceManager.getDefaultSharedPreferences(base)
        // A SELECTED_LANGUAGE value in the default preferences wins over the fallback. For
        // example, TAG_LANGUAGE "fr" with no SELECTED_LANGUAGE gives "fr".
        val currentLang = preference.getString(LocaleWrapper.SELECTED_LANGUAGE, lang)
        super.attachBaseContext(LocaleWrapper.wrapWithLanguage(base, currentLang))
    }

    override fun trackEvent(value: String?) {
        if (value != null) {
            // Null event names are dropped before reaching the analytics call.
            logAnalyticsEvent(this,value)
        }
    }

    override fun loadAdConfig() {
    }

    override fun initAdsManager() {
    }

    override fun onCreate() {
        super.onCreate()
        applicationScope.launch {
            // The database is built on the IO dispatcher to keep disk work off the main thread,
            // and it is assigned before reload so that the repository can use it.
            DatabaseHolder.db = Room.databaseBuilder(
                this@DocumentApplication,
                AppDatabase::class.java, "document.db"
            ).build()
            DocumentRepository.reload(this@DocumentApplication)
        }

        // OneSignal Initialization
        OneSignal.initWithContext(this)
        // The app id is set after initWithContext, following the order the OneSignal calls are
        // made in.
        OneSignal.setAppId(AdConfig.oneSignalAppId)
        // promptForPushNotifications will show the native Android notification permission prompt.
        OneSignal.promptForPushNotifications(false, null)
    }
}
