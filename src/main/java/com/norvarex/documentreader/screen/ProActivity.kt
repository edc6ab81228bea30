package com.norvarex.documentreader.screen

import app.premium.PurchaseBaseActivity
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import prefs.AdPrefs

/** The remove-ads purchase; the bought flag itself stops the ads. */
class ProActivity : PurchaseBaseActivity() {
    override fun bindViews() {}

    override fun setupListeners() {}

    override fun onPurchased() {}

    override fun loadLayout() {}

    override fun setupTheme() {}

    override fun getDescription(): String = getString(R.string.remove_ads_des)

    override fun clearLogo() {}

    override fun setupCloseIcon() {}

    override fun getSku(): String = AdPrefs.getKey(this, "com.module.REMOVE_AD")

    override fun getIapTitle(): String = getString(R.string.remove_ads)
}
