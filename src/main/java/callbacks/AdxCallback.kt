/*
 * One method for a successful load and one for a failed load.
 */
package callbacks

/**
 * Result of loading the ad placements.
 */
interface AdxCallback {
    fun onLoaded()

    fun onFailed()
}
