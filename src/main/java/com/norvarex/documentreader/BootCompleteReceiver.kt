package com.norvarex.documentreader

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.norvarex.documentreader.service.NotificationService

/**
 * Starts the notification service through the shared helper, when notifications are allowed.
 */
class BootCompleteReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context drops the broadcast without starting anything.
        context?.let {
            NotificationService.ServiceStarter.startServiceIfAllowed(it)
        }

    }
}
