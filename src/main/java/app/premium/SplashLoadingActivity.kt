package app.premium

/** The launcher's loading screen. */
abstract class SplashLoadingActivity : LoadingAdActivity()
