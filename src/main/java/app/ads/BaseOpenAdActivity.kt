/*
 * Marks AppState as opened from outside, then runs LoadingAdActivity's ad-and-launch flow.
 */
package app.ads

import android.os.Bundle
import app.AppState
import app.premium.LoadingAdActivity

/** The loading screen of a way in from outside the app: what it opens goes back to Home. */
abstract class BaseOpenAdActivity : LoadingAdActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which can already start the next screen.
        AppState.openedFromOutside = true
        super.onCreate(savedInstanceState)
    }
}
