/*
 * Every screen wraps its base context through onAttach, which reads the stored language and builds
 * a context whose configuration uses it. When nothing or an empty string is stored, the context is
 * returned unchanged.
 */
package app.language

import android.content.Context
import android.content.res.Configuration
import android.preference.PreferenceManager
import java.util.Locale

/**
 * Applies the language chosen on the language screen, kept under [SELECTED_LANGUAGE] in the
 * default preferences, to a context before its resources are loaded.
 */
object LocaleWrapper {
    const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"

    fun onAttach(context: Context): Context {
        val language = PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_LANGUAGE, null)
        return wrapWithLanguage(context, language)
    }

    fun wrapWithLanguage(context: Context, language: String?): Context {
        if (language.isNullOrEmpty()) {
            return context
        }
        val locale = Locale(language)
        // This also changes the JVM default locale, for code that formats with Locale.getDefault
        // rather than with the context.
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
