package app.documentlist

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.norvarex.documentreader.ads.SplashOpenPinedActivity
import com.norvarex.documentreader.model.DocumentModel
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R

// The rest of DocumentUtils is built from src/main/java/app/documentlist/DocumentUtils.kt. This
// member goes back into its object once SplashOpenPinedActivity (which starts
// DocumentReaderActivity) compiles.
object DocumentUtils {
    /**
     * Asks the launcher to pin a shortcut that reopens the document by path. Returns without effect
     * when the path is null, below API 26, or when pinning is unsupported.
     */
    fun addHomeShortcut(activity: FragmentActivity, documentModel: DocumentModel) { with(activity) {
        val path = documentModel.path ?: return
        if (Build.VERSION.SDK_INT < 26) return
        val shortcutManager = getSystemService(ShortcutManager::class.java)!!
        if (!shortcutManager.isRequestPinShortcutSupported()) return

        // The id is the current time, so each call yields a new shortcut even for a document already
        // pinned.
        val shortcutInfo = ShortcutInfo.Builder(this, System.currentTimeMillis().toString())
            .setShortLabel(documentModel.name ?: getString(R.string.app_name))
            .setLongLabel(documentModel.path ?: getString(R.string.open_file))
            .setIcon(
                Icon.createWithResource(
                    this,
                    getHomeIcon(getFileType(path))
                )
            )
            .setIntent(
                Intent(this, SplashOpenPinedActivity::class.java).apply {
                    action = "action_open_from_short_cut"
                    // Unlike the reader intents, this extra holds the path string;
                    // getPinnedShortcutPaths reads it back as a string.
                    putExtra("tag_model_reader", documentModel.path)
                }
            ).build()

        val pinnedShortcutCallbackIntent = shortcutManager.createShortcutResultIntent(shortcutInfo)
        // Broadcast once the user confirms the pin. API 31 and up require an explicit mutability flag.
        val successCallback = PendingIntent.getBroadcast(
            /* context = */ this,
            /* requestCode = */ 12344,
            /* intent = */ pinnedShortcutCallbackIntent.apply {
                action = "action_receiver_success"
                putExtra("tag_model_reader", documentModel.path)
            },
            /* flags = */ if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
        shortcutManager.requestPinShortcut(shortcutInfo, successCallback.intentSender)
    } }
}
