/*
 * Checks that starting the Application pushes its remote config into AdConfig and into the ad
 * preferences.
 */
package analytics

import android.os.Looper
import config.AdConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.AdPrefs

/** The manifest's Application applies its remote config at start. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    @Test
    fun remoteValuesReachAdConfigAndAreSavedInPrefs() {
        // Clearing urlRoot first means the later assertion can only pass if onCreate set it.
        AdConfig.urlRoot = ""
        val app = RuntimeEnvironment.getApplication()
        app.onCreate()
        // Runs the work onCreate posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("http://127.0.0.1:8765/", AdConfig.urlRoot)
        // init loads the preferences field that the assertions read.
        AdPrefs.init(app)
        assertEquals(3L, AdPrefs.preferences.getLong("COUNT_CLICK_OPEN", -1))
        assertEquals(true, AdPrefs.preferences.contains("isAllowShowOpenFromPin"))
    }
}
