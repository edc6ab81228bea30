/*
 * Dismisses Home's loading dialog after the foreground reload, printing any failure instead of
 * throwing.
 */
package com.norvarex.documentreader.screen

class StartApplicationRefreshCoroutine(val home: Home) {
    fun run() {
        try {
            home.dialogFragment?.dismissAllowingStateLoss()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
