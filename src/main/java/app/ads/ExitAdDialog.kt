/*
 * A plain dialog whose only content is one padded TextView holding the given message;
 * ExitAdActivity shows it during the exit wait.
 */
package app.ads

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView

/** Shows its message while the app closes. */
class ExitAdDialog(context: Context, private val message: String) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back can't close it, so it stays until ExitAdActivity's delayed dismiss.
        setCancelable(false)
        setContentView(TextView(context).apply {
            text = message
            setPadding(48, 48, 48, 48)
        })
    }
}
