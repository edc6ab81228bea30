/*
 * Application subclass that sets up billing, ads and remote configuration when the process starts,
 * and exposes itself through static fields for static event logging. onCreate registers a billing
 * listener that stores purchased and restored product ids as true preference flags. It then starts
 * the Mobile Ads SDK, creates the ad manager and requests placements, reloads the saved click and
 * delay limits into AdConfig, and starts a Firebase Remote Config fetch. initOpenAds is separate:
 * it checks the stored remove-ad flag and the loaded placements before creating the app-open
 * manager, so it needs adsManager already set by onCreate.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import billing.BillingManager;
import billing.ConfigUpdate;
import billing.ConfigUpdateListener;
import billing.ConfigValue;

import callbacks.AdxCallback;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import config.AdConfig;

import core.ads.objects.MyAd;
import core.app.AppOpenManager;

import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import prefs.AdPrefs;

public abstract class BaseAppActivity extends Application {
    /**
     * Created in onCreate only while still null; initOpenAds reads placements from it.
     */
    public core.ads.objects.AdManager adsManager;
    public Activity currentActivity;
    /**
     * Set to true the first time the billing client reports loaded products and never reset in
     * this class.
     */
    public boolean configLoaded;
    /**
     * Both static instance fields get the same object in onCreate and stay null until it runs.
     */
    public static BaseAppActivity instance;
    public static BaseAppActivity INSTANCE;
    /**
     * Replaced on each initOpenAds call that gets past both early returns.
     */
    public ArrayList<MyAd> openAdList;
    public AppOpenManager appOpenManager;
    /**
     * Latched true once an AppOpenManager is created, so later initOpenAds calls return at once.
     */
    public static boolean openAdsInitialized = false;
    public static boolean isStarted = false;
    public static boolean isOpeningDocument = false;

    public abstract void initAdsManager();

    public abstract void loadAdConfig();

    public abstract void trackEvent(String eventName);

    /**
     * Logs the event name with an empty parameter bundle through the Firebase Analytics instance
     * for the given context.
     */
    public static void logAnalyticsEvent(Context context, String eventName) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, new Bundle());
    }

    /**
     * Goes through the static instance, which is null until onCreate has run.
     */
    public static void logEvent(String eventName) {
        logAnalyticsEvent(instance, eventName);
    }

    /**
     * The feedback text goes out as an analytics event, so callers keep it within an event
     * name's 40 characters.
     */
    public static void sendFeedback(Activity activity, String feedback) {
        logAnalyticsEvent(activity, feedback);
    }

    public void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
    }

    public static BaseAppActivity getInstance() {
        return instance;
    }

    /**
     * Returns at once when the remove-ad flag is stored as true. Otherwise it creates one
     * AppOpenManager, once the screen's first ad is known and enabled. An empty ad list (the
     * placements are not loaded yet) creates nothing and leaves it to a later call.
     */
    public final void initOpenAds() {
        // The same AdPrefs.getKey call names the remove-ad product handed to BillingManager in
        // onCreate, so a stored purchase of that product is what this check finds.
        String removeAdKey = AdPrefs.getKey(this, "com.module.REMOVE_AD");
        // AdPrefs.init runs before preferences is read, as it does before every other direct
        // preference access in this code.
        AdPrefs.init(this);
        if (AdPrefs.preferences.getBoolean(removeAdKey, false)) {
            return;
        }
        if (openAdsInitialized) {
            return;
        }
        Log.d("BaseAppActivity", "init open ads ne");
        // Ad config is loaded before placements are read, so the list reflects it.
        loadAdConfig();
        this.openAdList = adsManager.getAdsFromScreen(this, "Office_Open_OpenFromOtherApp_240423");
        if (this.openAdList.size() > 0 && this.openAdList.get(0).isAd_enable()) {
            String adUnitId = this.openAdList.size() > 0 ? this.openAdList.get(0).getAd_id() : "";
            // The flag is set together with the manager, so a second call cannot create another
            // one.
            openAdsInitialized = true;
            appOpenManager = new AppOpenManager(this, adUnitId);
        }
    }

    @Override // android.app.Application
    public void onCreate() {
        // Assigned before any other setup, so static logEvent calls made by the steps below find a
        // non-null instance.
        instance = this;
        INSTANCE = this;
        Context applicationContext = getApplicationContext();
        // One product id, the remove-ad key, is registered; the other two arguments are empty
        // lists.
        BillingManager billingManager = new BillingManager(applicationContext, Arrays.asList(AdPrefs.getKey(getApplicationContext(), "com.module.REMOVE_AD")), Arrays.asList(new String[0]), Arrays.asList(new String[0]));
        ConfigUpdateListener billingListener = new ConfigUpdateListener() {
            @Override
            public final void onProductsLoaded(Map<String, ConfigValue> products) {
                BaseAppActivity app = BaseAppActivity.this;
                // Only sets configLoaded; the product map itself is not read.
                if (!app.configLoaded) {
                    app.configLoaded = true;
                }
            }

            @Override
            public final void onPurchaseCompleted(ConfigUpdate purchase) {
                // Completed and restored purchases both store true under the product id. For the
                // remove-ad product, that is the flag initOpenAds checks.
                AdPrefs.putBoolean(BaseAppActivity.this.getApplicationContext(), purchase.productId, true);
            }

            @Override
            public final void onPurchaseRestored(ConfigUpdate purchase) {
                AdPrefs.putBoolean(BaseAppActivity.this.getApplicationContext(), purchase.productId, true);
            }
        };
        // The listener stays reachable through the client's purchaseListeners list; onCreate keeps
        // no other reference to billingManager.
        billingManager.getClient().purchaseListeners.add(billingListener);
        MobileAds.initialize(this, new AdsInitListener());
        List testDeviceIds = Arrays.asList("B72D52DE1A5B7E8B7CB669636D5115B7");
        // Ad requests from then on carry the listed test device id.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());
        // The manager is created only while its field is still null.
        if (this.adsManager == null) {
            initAdsManager();
            this.adsManager = new core.ads.objects.AdManager(this, false);
        }
        // Both callbacks are empty, so onCreate neither waits for nor reacts to the placement load
        // result.
        this.adsManager.loadAdsFromRemote(new AdxCallback() {
            @Override
            public void onLoaded() {
            }

            @Override
            public void onFailed() {
            }
        });
        AppLovinPrivacySettings.setHasUserConsent(true, this);
        AppLovinPrivacySettings.setIsAgeRestrictedUser(true, this);
        AppLovinPrivacySettings.setDoNotSell(true, this);
        super.onCreate();
        // Each limit is read with the AdConfig value already in place as the default. If
        // COUNT_CLICK_OPEN was never saved, getLong returns AdConfig.countClickOpen unchanged; if
        // an earlier remote fetch saved it, the saved value wins.
        long countClickOpen = AdConfig.countClickOpen;
        AdPrefs.init(this);
        AdConfig.countClickOpen = AdPrefs.preferences.getLong("COUNT_CLICK_OPEN", countClickOpen);
        long timeDelayShowFullNew = AdConfig.timeDelayShowFullNew;
        AdPrefs.init(this);
        AdConfig.timeDelayShowFullNew = AdPrefs.preferences.getLong("TIME_DELAY_SHOW_FULL_NEW", timeDelayShowFullNew);
        FirebaseApp.initializeApp(this);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Remote values are fetched from the server at most once per 3600 seconds; fetches within
        // that hour use the cached values.
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build());
        // The XML resource supplies defaults for any key the fetched config does not contain.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // On completion RemoteConfigListener copies the values into AdConfig.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigListener(this, remoteConfig));
    }
}
