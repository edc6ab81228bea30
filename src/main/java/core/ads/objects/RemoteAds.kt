/*
 * Performs the network and file I/O on the caller's dispatcher and switches to Dispatchers.Main
 * only to touch adManager.ads and call callback. A fresh response is parsed first and written to
 * the file only after it parses. Without a response, the saved copy is parsed instead. The ads
 * list collects the parsed placements; when the server and the file both fail, it gains nothing
 * and the outcome depends on what adManager already holds.
 */
package core.ads.objects

import android.util.Log
import callbacks.AdxCallback
import com.google.gson.Gson
import config.AdConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Reads the ad placements (a JSON array of MyAd) from AdConfig.urlRoot + "ad_app.json" and keeps
 * a copy in file; when the server cannot be reached, the copy is read instead. The placements go
 * into adManager.ads on the main thread, unless another load already filled it, and callback
 * hears whether any are known.
 */
suspend fun loadRemoteAds(ads: ArrayList<MyAd>, file: File, adManager: AdManager, callback: (Boolean) -> Unit) {
    var remote: String? = null
    try {
        val connection = URL(AdConfig.urlRoot + "ad_app.json").openConnection() as HttpURLConnection
        connection.connectTimeout = 15000
        connection.readTimeout = 15000
        try {
            // Any status other than 200 leaves remote null, so the saved file is used instead.
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                remote = connection.inputStream.bufferedReader().use { it.readText() }
            }
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        Log.d("loadRemoteAds", e.toString())
    }
    try {
        ads.addAll(Gson().fromJson(remote ?: file.readText(), Array<MyAd>::class.java))
        if (remote != null) {
            // Writing only after a successful parse keeps a malformed response from replacing a
            // good saved copy.
            file.writeText(remote)
        }
    } catch (e: Exception) {
        // A missing file or unreadable JSON lands here and leaves ads unchanged.
        Log.d("loadRemoteAds", e.toString())
    }
    withContext(Dispatchers.Main) {
        // The first load to fill adManager.ads wins. Later loads add nothing, which keeps
        // duplicates out.
        if (adManager.ads.isEmpty()) {
            adManager.ads.addAll(ads)
        }
        // The result is true when any placements are known, even if they came from an earlier
        // load.
        callback(adManager.ads.isNotEmpty())
    }
}

/**
 * Maps status to onLoaded when true and to onFailed when false.
 */
fun loadAdxAds(status: Boolean, adLoaderCallback: AdxCallback) {
    if (status) {
        adLoaderCallback.onLoaded()
    } else {
        adLoaderCallback.onFailed()
    }
}
