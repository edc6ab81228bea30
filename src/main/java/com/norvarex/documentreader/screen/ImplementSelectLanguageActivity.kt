/*
 * Lists each language code of the languages array under its own name in that language; the code
 * "fr", for example, would show as "français". A tap saves the code in two places:
 * TAG_PREFERENCES, where the first-start flag is also cleared, and the default preferences that
 * LocaleWrapper reads.
 */
package com.norvarex.documentreader.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import app.language.LocaleWrapper
import com.norvarex.documentreader.ads.LanguageGoToHome
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R
import java.util.Locale

/** Lists the app's languages; a choice is stored for every screen and, on the first start, leads on to Home. */
class ImplementSelectLanguageActivity : AppCompatActivity() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleWrapper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.language)
        val languages = resources.getStringArray(R.array.languages)
        val listView = ListView(this)
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
            languages.map { Locale(it).getDisplayLanguage(Locale(it)) })
        listView.setOnItemClickListener { _, _, position, _ -> selectLanguage(languages[position]) }
        setContentView(listView)
    }

    private fun selectLanguage(language: String) {
        getSharedPreferences("TAG_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putString("TAG_LANGUAGE", language)
            .putBoolean("IS_FIRST_TIME_LAUNCH", false)
            .apply()
        PreferenceManager.getDefaultSharedPreferences(this).edit()
            .putString(LocaleWrapper.SELECTED_LANGUAGE, language)
            .apply()
        // Only a start from the splash goes on to Home; from anywhere else the screen simply
        // closes after the choice.
        if (intent.getBooleanExtra("EXTRA_IS_FROM_SPLASH", false)) {
            startActivity(Intent(this, LanguageGoToHome::class.java))
        }
        finish()
    }
}
