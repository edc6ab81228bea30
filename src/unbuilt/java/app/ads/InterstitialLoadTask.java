/*
 * Builds an ad request for one interstitial placement from the placement's ad string and starts
 * the load. The loader is put into the adapter's b under the placement id only from the loaded
 * callback, so a placement whose ad never loads is not registered.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;

import loaders.InterstitialAdLoader;

import scar.AdLoadListener;
import scar.AdPlacement;

public final class InterstitialLoadTask implements Runnable {
    public final GmaScarAdapter adapter;
    public final InterstitialAdLoader handler;
    public final AdPlacement placement;

    public InterstitialLoadTask(GmaScarAdapter adapter, InterstitialAdLoader handler, AdPlacement placement) {
        this.adapter = adapter;
        this.handler = handler;
        this.placement = placement;
    }

    @Override
    public final void run() {
        AdLoadListener adLoadedListener = new AdLoadListener() {
            @Override
            public final void onAdLoaded() {
                adapter.b.put(placement.placementId, handler);
            }
        };

        String adString = handler.placement.adString;
        AdRequest.Builder builder = handler.requestFactory.createBuilder();
        builder.a.o = adString;
        AdRequest request = new AdRequest(builder);
        // The listener is attached before loadAd is called, so it is already in place whenever the
        // load result arrives.
        handler.callback.loadListener = adLoadedListener;
        handler.loadAd(request);
    }
}
