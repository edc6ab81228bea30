/*
 * Shows the subclass's exit dialog and waits AdConfig.timeOutOfWait milliseconds on the main
 * looper. It then dismisses the dialog, finishes the whole task stack and calls onAdClosed.
 */
package app.premium

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.ads.ExitAdDialog
import config.AdConfig

/** Shows the exit dialog for the exit wait, then closes every screen of the app. */
abstract class ExitAdActivity : AppCompatActivity() {

    abstract fun createExitDialog(): ExitAdDialog

    open fun onAdClosed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialog = createExitDialog()
        dialog.show()
        Handler(Looper.getMainLooper()).postDelayed({
            dialog.dismiss()
            finishAffinity()
            // Called after finishAffinity, so the screens are already finishing when subclasses
            // hear it.
            onAdClosed()
        }, AdConfig.timeOutOfWait)
    }
}
