/*
 * Loads whatever address the starter put under Asset_Policy_HTML into the layout's WebView;
 * nothing here builds or checks that address. The close icon uses a shared listener class.
 */
package com.norvarex.documentreader.screen

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import app.dialog.PinOrPolicyClickListener
import base.BaseActivity
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R

/** Shows the privacy policy page given under "Asset_Policy_HTML". */
class TeamPolicyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_policy)
        findViewById<WebView>(R.id.web_view).loadUrl(intent.getStringExtra("Asset_Policy_HTML"))
        findViewById<View>(R.id.ic_close).setOnClickListener(PinOrPolicyClickListener(this, 1))
    }
}
