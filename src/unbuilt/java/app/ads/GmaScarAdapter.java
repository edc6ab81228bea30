/*
 * Loads interstitial and rewarded ads for a SCAR metadata object, sharing one AdManager built from
 * the game id across every loader and the signals collector. Each load method builds a loader for
 * its placement and hands a load task to q.j. That task registers the loader with this adapter
 * once its ad has loaded.
 */
package app.ads;

import android.content.Context;

import androidx.activity.q;

import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.i_2;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import config.GameConfig;

import loaders.InterstitialAdLoader;
import loaders.RewardedAdLoader;

import management.AdManager;

import scar.AdPlacement;

import signals.SignalsCollector;

public final class GmaScarAdapter extends i_2 {
    public final AdManager adManager;

    public GmaScarAdapter(d_2 scarAdMetadata, String gameId) {
        super(scarAdMetadata);
        adManager = new AdManager(new GameConfig(gameId));
        // The signals collector gets the same AdManager as the loaders, so both work from one game
        // configuration.
        a = new SignalsCollector(adManager);
    }

    @Override
    public final void a(Context context, AdPlacement placement, ScarInterstitialAdHandler scarAdHandler) {
        InterstitialAdLoader interstitialHandler =
                new InterstitialAdLoader(context, adManager, placement, d, scarAdHandler);
        q.j(new InterstitialLoadTask(this, interstitialHandler, placement));
    }

    @Override
    public final void b(Context context, AdPlacement placement, ScarRewardedAdHandler scarAdHandler) {
        RewardedAdLoader rewardedHandler =
                new RewardedAdLoader(context, adManager, placement, d, scarAdHandler);
        q.j(new RewardedLoadTask(this, rewardedHandler, placement));
    }
}
