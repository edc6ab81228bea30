// Stand-in for Google Mobile Ads (play-services-ads): the start-up result (no mediation adapters here).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
