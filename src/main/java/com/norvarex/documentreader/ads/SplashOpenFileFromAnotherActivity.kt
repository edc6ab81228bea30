/*
 * Entry point for documents opened from other apps. It tries to turn the incoming URI into a file
 * path through the MediaStore DATA column and falls back to the URI string. It then starts
 * DocumentReaderActivity with action "is_open_from_out_app". A stored flag, defaulting from
 * AdConfig, picks between the Open and Full ad tags, and the screen logs "open_from_other_app".
 */
package com.norvarex.documentreader.ads

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import app.language.LocaleWrapper
import app.ads.BaseOpenAdActivity
import com.norvarex.documentreader.screen.DocumentReaderActivity
import config.AdConfig
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import prefs.AdPrefs

class SplashOpenFileFromAnotherActivity : BaseOpenAdActivity() {


    override fun buildLaunch(): Launch {
        val intent = Intent(this, DocumentReaderActivity::class.java)
        val uri = Uri.parse(getIntent().data.toString())

        var path: String? = null

        try {
            // Only the DATA column is requested. Providers that do not expose it throw, and the
            // catch below leaves path null.
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = contentResolver.query(uri, projection, null, null, null)
            if (cursor != null) {
                try {
                    val columnIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    // The result of moveToFirst is not checked. On an empty cursor, getString
                    // throws and the catch sets path to null.
                    cursor.moveToFirst()
                    path = cursor.getString(columnIndex)
                } finally {
                    // The finally block closes the cursor whether or not reading the column threw.
                    cursor.close()
                }
            }
        } catch (e: Exception) {
            path = null
        }
        // For example, a URI that resolves to /storage/emulated/0/a.pdf passes that path. If the
        // query failed or returned a null column, the URI string itself is passed.
        intent.putExtra(
            "tag_model_reader",
            if (path != null) path else getIntent().data.toString()
        )
        intent.action = "is_open_from_out_app"

        val defaultAOA = AdConfig.isAllowShowOpenFromOutApp
        // AdPrefs must be initialised before its preferences are read just below.
        AdPrefs.init(this)
        // The stored "isAllowShowOpenFromOutApp" flag overrides the AdConfig default and picks between
        // the Open and Full tags.
        val tag = if (AdPrefs.preferences.getBoolean("isAllowShowOpenFromOutApp", defaultAOA)) {
            "Office_Open_OpenFileFromOutside_240423"
        } else {
            "Office_Full_OpenFileFromOutside_240423"
        }

        return Launch(tag, intent, R.color.colorBlack, getString(R.string.loading_app_ads))
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleWrapper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getBaseApp().trackEvent("open_from_other_app")
    }
}
