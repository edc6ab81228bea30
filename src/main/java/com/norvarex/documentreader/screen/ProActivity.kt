/*
 * Fills PurchaseBaseActivity's hooks. The product id comes from AdPrefs under the REMOVE_AD key,
 * the title and description come from strings, and the view hooks are left empty. On purchase it
 * detaches the app-open manager.
 */
package com.norvarex.documentreader.screen

import analytics.BaseAppActivity
import androidx.lifecycle.ProcessLifecycleOwner
import app.premium.PurchaseBaseActivity
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import prefs.AdPrefs

/** The remove-ads purchase; the bought flag stops the ads, and open ads stop at once. */
class ProActivity : PurchaseBaseActivity() {
    override fun bindViews() {}

    override fun setupListeners() {}

    override fun onPurchased() {
        // Open ads stop at once: the running open-ad manager is let go.
        val app = BaseAppActivity.instance
        // The manager is removed both as a process lifecycle observer and as activity lifecycle
        // callbacks, so neither kind of event reaches it again before the field is cleared.
        app.appOpenManager?.let {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(it)
            app.unregisterActivityLifecycleCallbacks(it)
        }
        app.appOpenManager = null
    }

    override fun loadLayout() {}

    override fun setupTheme() {}

    override fun getDescription(): String = getString(R.string.remove_ads_des)

    override fun clearLogo() {}

    override fun setupCloseIcon() {}

    override fun getSku(): String = AdPrefs.getKey(this, "com.module.REMOVE_AD")

    override fun getIapTitle(): String = getString(R.string.remove_ads)
}
