/*
 * Wires each settings row to a click handler and offers the star-rating dialog. The back, rate,
 * policy, more-apps and remove-ads rows use shared listener classes, each built with this activity
 * and a type code.
 */
package com.norvarex.documentreader.screen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import app.click.ClickHandler
import app.dialog.DeleteClickListener
import app.dialog.DeleteOrMoreAppClickListener
import app.dialog.DetailsOrSettingsClickListener
import app.dialog.FeedbackDialog
import app.dialog.PinClickListener
import base.BaseActivity
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R

/** Settings: language, rating, privacy policy, more apps and remove ads. */
class SettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        findViewById<View>(R.id.iv_back).setOnClickListener(DeleteClickListener(this, 1))
        findViewById<View>(R.id.tv_language).setOnClickListener {
            // Started without EXTRA_IS_FROM_SPLASH, so the language screen finishes after a choice
            // instead of going on to Home.
            startActivity(Intent(this, ImplementSelectLanguageActivity::class.java))
        }
        findViewById<View>(R.id.tv_rate).setOnClickListener(DetailsOrSettingsClickListener(this, 1))
        findViewById<View>(R.id.tv_policy).setOnClickListener(ClickHandler(this, 2))
        findViewById<View>(R.id.tv_more_app).setOnClickListener(DeleteOrMoreAppClickListener(this, 1))
        findViewById<View>(R.id.tv_remove_ads).setOnClickListener(PinClickListener(this, 1))
    }

    /** Asks for stars: up to three open the feedback sheet, four or five the app's store page. */
    fun showRateDialog() {
        val ratingBar = RatingBar(this).apply {
            numStars = 5
            // Whole-star steps, so a half rating such as 3.5 can't occur and the three-star test
            // splits cleanly.
            stepSize = 1f
        }
        val container = FrameLayout(this)
        // Placed in a FrameLayout at wrap_content width, because RatingBar shows exactly numStars
        // only at that width.
        container.addView(ratingBar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        val dialog = AlertDialog.Builder(this).setTitle(R.string.rate_question).setView(container)
            .setNegativeButton(R.string.cancel, null).show()
        // The first star change closes the dialog and decides where to go: three stars open
        // FeedbackDialog and four open the store page.
        ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            dialog.dismiss()
            if (rating <= 3) {
                FeedbackDialog().show(supportFragmentManager, FeedbackDialog::class.java.simpleName)
            } else {
                // The package name comes from the running app, so the link points at this app's
                // own listing.
                startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            }
        }
    }
}
