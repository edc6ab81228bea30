package analytics;

import a3.j_2;

import ads.AdManager;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.o0_2;

import billing.BillingManager;
import billing.ConfigUpdate;
import billing.ConfigUpdateListener;
import billing.ConfigValue;

import com.applovin.exoplayer2.c0_2;
import com.applovin.exoplayer2.f0_2;
import com.applovin.exoplayer2.i.o_2;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.ads.g10;
import com.google.android.gms.internal.measurement.a2_2;
import com.google.android.gms.internal.measurement.n2_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;

import config.AdConfig;

import core.ads.objects.MyAd;
import core.app.AppOpenManager;

import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R;

import h9.e_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import p9.r_2;

import prefs.AdPrefs;

import va.g_2;
import va.k_2;

/**
 * Application base (onCreate overrides android.app.Application's) that wires billing, the ad SDKs
 * and remote config. Subclasses provide the ad manager setup and the ad config loading.
 */
public abstract class BaseAppActivity extends h1.b_2 {
    public AdManager adManager;
    public core.ads.objects.AdManager adsManager;
    public Activity currentActivity;
    public boolean configLoaded;
    /**
     * Assigned first thing in onCreate, so getInstance returns null before that runs.
     */
    public static BaseAppActivity instance;
    public ArrayList<MyAd> openAdList;
    /**
     * Static, so open ads are set up at most once per process, however often initOpenAds is
     * called.
     */
    public static boolean openAdsInitialized = false;
    public static boolean isStarted = false;

    public abstract void initAdsManager();

    public abstract void loadAdConfig();

    public abstract void onAdShown(String str);

    /**
     * Logs the named event with an empty parameter bundle.
     */
    public static void logAnalyticsEvent(Context context, String eventName) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        n2_2 analyticsSdk = firebaseAnalytics.a;
        analyticsSdk.getClass();
        analyticsSdk.b(new a2_2(analyticsSdk, null, eventName, bundle, false));
    }

    public static BaseAppActivity getInstance() {
        return instance;
    }

    /**
     * Returns at once when the remove-ad flag is stored as true. Otherwise it runs once and
     * creates an AppOpenManager only when the screen's first ad is enabled. An empty ad list
     * creates nothing.
     */
    public final void initOpenAds() {
        String removeAdKey = AdPrefs.getKey(this, "com.module.REMOVE_AD");
        AdPrefs.init(this);
        // The purchase check comes before the once-only flag, so for a buyer openAdsInitialized is
        // never set.
        if (AdPrefs.prefs.getBoolean(removeAdKey, false)) {
            return;
        }
        if (openAdsInitialized) {
            return;
        }
        openAdsInitialized = true;
        g10.k("init open ads ne");
        core.ads.objects.AdManager manager = this.adsManager;
        // The subclass config is loaded before the screen's ads are looked up.
        loadAdConfig();
        this.openAdList = manager.getAdsFromScreen(this, "Office_Open_OpenFromOtherApp_240423");
        if (this.openAdList.size() > 0 && this.openAdList.get(0).isAd_enable()) {
            String ad_id = this.openAdList.size() > 0 ? this.openAdList.get(0).getAd_id() : "";
            new AppOpenManager(this, ad_id);
        }
    }

    @Override // android.app.Application
    public void onCreate() {
        instance = this;
        Context applicationContext = getApplicationContext();
        // Billing tracks a single product, the remove-ad key. The other two product lists are
        // empty.
        BillingManager billingManager = new BillingManager(applicationContext, Arrays.asList(AdPrefs.getKey(getApplicationContext(), "com.module.REMOVE_AD")), Arrays.asList(new String[0]), Arrays.asList(new String[0]));
        ConfigUpdateListener billingListener = new ConfigUpdateListener() {
            @Override
            public final void onProductsLoaded(Map<String, ConfigValue> products) {
                BaseAppActivity app = BaseAppActivity.this;
                if (!app.configLoaded) {
                    app.configLoaded = true;
                }
            }

            @Override
            public final void onPurchaseConfirmed(ConfigUpdate purchase) {
                // Confirmed and restored purchases both store true under the product id. For the
                // remove-ad product, that is the flag initOpenAds checks.
                AdPrefs.putBoolean(BaseAppActivity.this.getApplicationContext(), purchase.productId, true);
            }

            @Override
            public final void onPurchaseRestored(ConfigUpdate purchase) {
                AdPrefs.putBoolean(BaseAppActivity.this.getApplicationContext(), purchase.productId, true);
            }
        };
        billingManager.getConnection().listeners.add(billingListener);
        MobileAds.initialize(this, new AdsInitListener());
        List testDeviceIds = Arrays.asList("B734424BA65D929382F6DFD8172610BD");
        ArrayList deviceIdList = new ArrayList();
        deviceIdList.clear();
        if (testDeviceIds != null) {
            deviceIdList.addAll(testDeviceIds);
        }
        MobileAds.setRequestConfiguration(new RequestConfiguration(deviceIdList));
        // Each manager is created only while its field is still null.
        if (this.adManager == null) {
            this.adManager = new AdManager(this);
        }
        if (this.adsManager == null) {
            initAdsManager();
            this.adsManager = new core.ads.objects.AdManager(this, false);
        }
        this.adsManager.loadAdsFromRemote(new o0_2());
        AppLovinPrivacySettings.setHasUserConsent(true, this);
        AppLovinPrivacySettings.setIsAgeRestrictedUser(true, this);
        AppLovinPrivacySettings.setDoNotSell(true, this);
        // super.onCreate runs after the ad SDK and privacy settings are applied.
        super.onCreate();
        // A stored value overrides the AdConfig default. The current static value is the fallback
        // when nothing is stored yet.
        long countClickOpen = AdConfig.countClickOpen;
        AdPrefs.init(this);
        AdConfig.countClickOpen = AdPrefs.prefs.getLong("COUNT_CLICK_OPEN", countClickOpen);
        long timeDelayShowFullNew = AdConfig.timeDelayShowFullNew;
        AdPrefs.init(this);
        AdConfig.timeDelayShowFullNew = AdPrefs.prefs.getLong("TIME_DELAY_SHOW_FULL_NEW", timeDelayShowFullNew);
        r_2 appScope = r_2.INSTANCE;
        va.b_2 remoteConfig = e_2.c().b(k_2.class).c();
        g_2.a_2 settingsBuilder = new g_2.a_2();
        settingsBuilder.a = 3600L;
        g_2 remoteConfigSettings = new g_2(settingsBuilder);
        remoteConfig.getClass();
        j_2 applySettingsTask = new j_2(remoteConfig, 1, remoteConfigSettings);
        Executor executor = remoteConfig.c;
        // The settings task runs on the config executor, and nothing below waits for its result.
        Tasks.call(executor, applySettingsTask);
        Context context = remoteConfig.a;
        // Read the default remote config values from the bundled XML resource.
        HashMap map = new HashMap();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String currentTag = null;
                String key = null;
                String value = null;
                // The event types are XmlPullParser constants: 1 END_DOCUMENT, 2 START_TAG, 3
                // END_TAG, 4 TEXT.
                while (eventType != 1) {
                    if (eventType == 2) {
                        currentTag = xml.getName();
                    } else if (eventType == 3) {
                        // A closing entry tag stores the pair only if both key and value text were
                        // seen. It then resets both, so one entry's text never carries into the
                        // next.
                        if (xml.getName().equals("entry")) {
                            if (key == null || value == null) {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            } else {
                                map.put(key, value);
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing the tag at every end tag stops whitespace between elements from
                        // being read as a key or value.
                        currentTag = null;
                    } else if (eventType == 4 && currentTag != null) {
                        // Each hash test is paired with an equals check, so only exact "key" and
                        // "value" tags count. Any other tag with text is logged and ignored. For
                        // example, <entry><key>A</key><value>1</value></entry> gives A -> "1".
                        int hashCode = currentTag.hashCode();
                        int tagIndex;
                        if (hashCode != 106079) {
                            if (hashCode == 111972721 && currentTag.equals("value")) {
                                tagIndex = 1;
                            } else {
                                tagIndex = -1;
                            }
                        } else if (currentTag.equals("key")) {
                            tagIndex = 0;
                        } else {
                            tagIndex = -1;
                        }
                        if (tagIndex != 0) {
                            if (tagIndex != 1) {
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                            } else {
                                value = xml.getText();
                            }
                        } else {
                            key = xml.getText();
                        }
                    }
                    eventType = xml.next();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        wa.e_2 defaultsContainer;
        try {
            Date unusedFetchTime = wa.e_2.f;
            new JSONObject();
            Date fetchTime = wa.e_2.f;
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            // Every default is kept as the string text read from the XML.
            JSONObject defaultsJson = new JSONObject(map);
            defaultsContainer = new wa.e_2(defaultsJson, fetchTime, array, object);
        } catch (JSONException e) {
            // On failure no defaults are set, and the fetch below still runs.
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
            defaultsContainer = null;
        }
        if (defaultsContainer != null) {
            remoteConfig.f.d(defaultsContainer).onSuccessTask(appScope, new c0_2());
        }
        // Fetch and activate, honouring the stored minimum fetch interval.
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = remoteConfig.g;
        com.google.firebase.remoteconfig.internal.b_2 metadataClient = fetchHandler.g;
        metadataClient.getClass();
        // A stored interval wins. The handler's static default applies only when none is stored.
        long minimumFetchInterval = metadataClient.a.getLong("minimum_fetch_interval_in_seconds", com.google.firebase.remoteconfig.internal.a_2.i);
        Task fetchedTask = fetchHandler.e.b();
        wa.f_2 fetchContinuation = new wa.f_2(fetchHandler, minimumFetchInterval);
        // Fetch, then the chained continuations, and on completion RemoteConfigListener copies the
        // values into AdConfig.
        fetchedTask.continueWithTask(fetchHandler.c, fetchContinuation).onSuccessTask(appScope, new f0_2()).onSuccessTask(executor, new o_2(remoteConfig)).addOnCompleteListener(new RemoteConfigListener(this, remoteConfig));
    }
}
