/*
 * Wraps the base context with LocaleWrapper before any resources load, so subclasses get the
 * chosen language just by extending this class.
 */
package base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.language.LocaleWrapper;

/**
 * Base of the purchase, more-apps, settings and policy screens: an AppCompatActivity shown in the
 * language chosen on the language screen.
 */
public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleWrapper.INSTANCE.onAttach(base));
    }
}
