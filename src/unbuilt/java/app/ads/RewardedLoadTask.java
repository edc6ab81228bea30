/*
 * Builds an ad request for one rewarded placement from the placement's ad string and starts the
 * load. The loader is put into the adapter's b under the placement id only once the loaded
 * callback fires, so failed loads leave no entry.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;

import loaders.RewardedAdLoader;

import scar.AdLoadListener;
import scar.AdPlacement;

public final class RewardedLoadTask implements Runnable {
    public final GmaScarAdapter adapter;
    public final RewardedAdLoader handler;
    public final AdPlacement placement;

    public RewardedLoadTask(GmaScarAdapter adapter, RewardedAdLoader handler, AdPlacement placement) {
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
        // The listener is set ahead of loadAd so that it is in place when the loader reports
        // success.
        handler.callback.loadListener = adLoadedListener;
        handler.loadAd(request);
    }
}
