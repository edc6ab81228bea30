/*
 * Posts an ongoing, low-importance notification whose tap opens SplashOpenQuickSearch.
 * ServiceStarter.startServiceIfAllowed is the entry point: it skips the start when the user has
 * turned notifications off, and it swallows the IllegalStateException thrown for a start from the
 * background. Each start command creates the channel on API 26 and later, posts the notification
 * under a fixed ID and then stops the service at once. The notification stays after the service
 * stops because it is posted with notify and is not tied to a foreground service. Because the ID
 * is fixed, repeated starts replace the same notification instead of adding more.
 */
package com.norvarex.documentreader.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.norvarex.documentreader.ads.SplashOpenQuickSearch
import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R

/** Posts the app's ongoing notification; a tap on it opens the quick search. */
class NotificationService : Service() {

    object ServiceStarter {
        fun startServiceIfAllowed(context: Context) {
            if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                return
            }
            try {
                context.startService(Intent(context, NotificationService::class.java))
            } catch (e: IllegalStateException) {
                // Android 8+ refuses to start a service while the app is in the background.
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = NotificationManagerCompat.from(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, getString(R.string.app_name),
                NotificationManager.IMPORTANCE_LOW))
        }
        // Request code 0 with the same target intent gives the same PendingIntent on every start.
        // FLAG_IMMUTABLE is required on Android 12 and later.
        val openSearch = PendingIntent.getActivity(this, 0, Intent(this, SplashOpenQuickSearch::class.java),
            PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_search)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.quick_search))
            .setOngoing(true)
            .setContentIntent(openSearch)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
        // Passing startId stops the service only if no newer start command has arrived since this
        // one.
        stopSelf(startId)
        // If the process is killed, the system does not recreate the service. The notification it
        // already posted remains.
        return START_NOT_STICKY
    }

    companion object {
        const val CHANNEL_ID = "quick_search"
        const val NOTIFICATION_ID = 1
    }
}
