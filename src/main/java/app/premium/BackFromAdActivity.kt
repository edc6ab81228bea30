package app.premium

/** The loading screen on the way back to Home from a document opened from outside. */
abstract class BackFromAdActivity : LoadingAdActivity()
