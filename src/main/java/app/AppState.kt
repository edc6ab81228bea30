/*
 * A process-wide flag that BaseOpenAdActivity turns on before its screen is created.
 */
package app

/** Set when a document reaches the app from outside (another app, a pinned shortcut, quick search). */
object AppState {
    var openedFromOutside = false
}
