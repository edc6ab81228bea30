/*
 * Receives the result of an interstitial load. On success the MyAd gets the loaded InterstitialAd
 * with state Loaded; on failure it gets state Error. The notifier is told in both cases.
 */
package core.ads.objects;

import callbacks.AdCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import core.ads.enums.AdState;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final MyAd ad;
    public final AdProvider host;
    public final AdCallback notifier;

    public InterstitialLoadCallback(ErrorRetryCallback errorRetryCallback, AdProvider adProvider, MyAd myAd) {
        this.host = adProvider;
        this.ad = myAd;
        this.notifier = errorRetryCallback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The provider's stored interstitial is dropped before the error is reported, so the
        // provider holds none after a failed load.
        host.interstitialAd = null;
        ad.setEvent(null, AdState.Error, ad.isNextAd());

        this.notifier.onAd(ad);

        // the formatted error text is built but not used
        String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(), Integer.valueOf(loadAdError.getCode()), loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        ad.setEvent(interstitialAd, AdState.Loaded, ad.isNextAd());
        this.notifier.onAd(ad);
        // The full-screen listener is attached after notifying. It shares this object's ad and
        // notifier for later show and dismiss events.
        interstitialAd.setFullScreenContentCallback(new FullScreenEventListener(this));
    }
}
