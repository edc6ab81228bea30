package core.ads.objects;

import a6.AdListener;

import callbacks.AdCallback;

import com.google.android.gms.internal.ads.g10;

import core.ads.enums.AdState;

/**
 * Each event stamps a state on the shared MyAd and then forwards it. Only f attaches the view.
 */
public final class AdEventListener2 extends AdListener {
    public final MyAd ad;
    public final AdCallback callback;
    public final a6.f_2 adView;

    public AdEventListener2(MyAd ad, AdCallback callback, a6.f_2 view) {
        this.ad = ad;
        this.callback = callback;
        this.adView = view;
    }

    @Override
    public final void b() {
        ad.setEvent(null, AdState.Dismiss, ad.isNextAd());
        callback.onAd(ad);
    }

    @Override
    public final void c(a6.j_2 loadAdError) {
        // A load failure still reaches the callback, as Error with no attached object.
        g10.k("onAdFailedToLoad----------->");
        ad.setEvent(null, AdState.Error, ad.isNextAd());
        callback.onAd(ad);
    }

    /**
     * This event changes no state and calls no callback.
     */
    @Override
    public final void e() {
    }

    @Override
    public final void f() {
        MyAd adVar = ad;
        adVar.setEvent(adView, AdState.Loaded, adVar.isNextAd());
        callback.onAd(ad);
    }

    @Override
    public final void i() {
        ad.setEvent(null, AdState.Show, ad.isNextAd());
        callback.onAd(ad);
    }

    @Override
    public final void onAdClicked() {
        ad.setEvent(null, AdState.AdClick, ad.isNextAd());
        callback.onAd(ad);
    }
}
