/*
 * Gives the base more-apps screen its localized title and the intent that opens ProActivity.
 */
package com.norvarex.documentreader.screen

import android.content.Intent
import app.premium.MoreAppActivity
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R

/** The maker's other apps; its remove-ads icon leads to the purchase screen. */
class MoreApp : MoreAppActivity() {
    override fun getConfig(): MoreAppConfig =
        MoreAppConfig(getString(R.string.more_apps), Intent(this, ProActivity::class.java))
}
