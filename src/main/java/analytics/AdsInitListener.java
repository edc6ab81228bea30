/*
 * Supplies MobileAds.initialize with a completion listener whose callback ignores the reported
 * status, so nothing waits on or reacts to SDK initialization finishing.
 */
package analytics;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
