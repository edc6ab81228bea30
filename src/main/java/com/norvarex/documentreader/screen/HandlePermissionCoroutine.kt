/*
 * Runs after Home's document reload: dismisses the loading dialog, opens the document list and
 * clears the opening flag.
 */
package com.norvarex.documentreader.screen

import analytics.BaseAppActivity

class HandlePermissionCoroutine(
    val home: Home,
    val openType: Int,
) {
    fun run() {
        home.dialogFragment?.dismissAllowingStateLoss()
        home.openDocumentList(openType)
        BaseAppActivity.isOpeningDocument = false
    }
}
