/*
 * Base screen that fetches a JSON list of other apps from AdConfig.urlRoot and shows it as a
 * one-column list, or a tappable empty view when offline or on any failure. onCreate calls
 * loadContent, which inflates the layout, shows the loading view and starts LoadMoreAppsTask on
 * the thread pool. The task runs loadMoreApps off the main thread, and onPostExecute swaps the
 * loading view for the list or the empty view. Subclasses supply getConfig, whose intent the
 * remove-ads icon launches; onCreate hides that icon once AdPrefs records the purchase. Tapping a
 * row opens a MoreAppDialog through MoreAppClickListener.
 */
package app.premium;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.BaseAppActivity;

import app.dialog.MoreAppDialog;

import base.BaseActivity;

import callback.MoreAppCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerDrawable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import config.AdConfig;

import core.ads.objects.ItemSpacingDecoration;
import core.ads.objects.MoreApp;

import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import prefs.AdPrefs;
import util.TextFileLoader;

public abstract class MoreAppActivity extends BaseActivity {
    /**
     * One alpha shimmer (1000 ms sweep, left to right, starts on its own) shared by every banner
     * placeholder the adapter creates, so all rows pulse alike.
     */
    public final Shimmer shimmer;
    /**
     * Set only after a successful load, and backs the adapter built in onPostExecute; stays null
     * while loading or after a failure.
     */
    public ArrayList<MoreApp> moreApps;
    public LinearLayout loadingView, emptyView;
    public RecyclerView recyclerView;

    public MoreAppActivity() {
        shimmer = new Shimmer.AlphaHighlightBuilder().setDuration(1000L).setBaseAlpha(0.7f).setHighlightAlpha(0.6f)
                .setDirection(Shimmer.Direction.LEFT_TO_RIGHT).setAutoStart(true).build();
    }


    public final class MoreAppConfig {
        public final String title;
        public final Intent launchIntent;

        public MoreAppConfig(String title, Intent launchIntent) {
            this.title = title;
            this.launchIntent = launchIntent;
        }
    }

    public abstract MoreAppConfig getConfig();

    /**
     * Downloads and parses the list synchronously, so it must run off the main thread. It returns
     * null on any exception: a network error, bad JSON, or a null parse result that makes the loop
     * below throw.
     */
    public static ArrayList<MoreApp> loadMoreApps(final Context context) {
        File moreAppFile = new File(context.getFilesDir() + "/tmp/more_app.json");
        try {
            String url = AdConfig.urlRoot.concat("ma.json");
            Log.d("getFromDoc", url);
            String json = TextFileLoader.load(url);
            Type listType = new TypeToken<ArrayList<MoreApp>>() {
            }.getType();
            ArrayList<MoreApp> apps = new Gson().fromJson(json, listType);
            // remove current app
            MoreApp myApp = null;
            // If several entries match this app's package name, only the last match is kept and
            // removed.
            for (MoreApp app : apps) {
                if (app.getApp().equals(context.getPackageName())) {
                    myApp = app;
                }
            }
            if (myApp != null) apps.remove(myApp);

            // Creates the tmp folder under the app's files directory first, so the write below
            // doesn't fail for a missing parent.
            moreAppFile.getParentFile().mkdirs();
            // The raw JSON, current app included, is saved only after parsing succeeded, so an
            // unparseable reply never overwrites the saved file.
            FilesKt.writeText(moreAppFile, json, Charsets.UTF_8);
            return apps;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // fetch more_app.json
    public final class LoadMoreAppsTask extends AsyncTask<Void, Void, ArrayList<MoreApp>> {
        /**
         * The context comes from the enclosing activity; it is used for the connectivity check,
         * the package name and the PrefetchThread reload.
         */
        public final Context context;
        public final MoreAppCallback loadCallback;

        public LoadMoreAppsTask(Context context, MoreAppCallback callback) {
            this.context = context;
            this.loadCallback = callback;
        }

        @Override
        protected final ArrayList<MoreApp> doInBackground(Void... voids) {
            boolean isInternetConnection = false;
            // check internet connection
            try {
                // getActiveNetworkInfo returns null when there is no default network; the
                // resulting NullPointerException is caught, so that case counts as offline and
                // yields null.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                isInternetConnection = connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
            } catch (Exception ignored) {
            }
            if (!isInternetConnection) {
                return null;
            } else {
                return loadMoreApps(context);
            }
        }

        /**
         * Runs on the main thread, so it may touch the views; a null list means offline or a
         * failed fetch.
         */
        @Override
        protected final void onPostExecute(ArrayList<MoreApp> moreAppList) {
            // Starts one more background fetch whatever the outcome, which rewrites the saved JSON
            // again.
            new PrefetchThread(this).start();
            // The current app is filtered out again here, by the same rule as in loadMoreApps.
            if (moreAppList != null) {
                MoreApp myApp = null;
                for (MoreApp app : moreAppList) {
                    if (app.getApp().equals(context.getPackageName())) {
                        myApp = app;
                    }
                }
                if (myApp != null) moreAppList.remove(myApp);
                moreApps = moreAppList;
                loadingView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // A new decoration is added on each successful load; a retry first calls
                // setContentView, which creates a fresh RecyclerView, so decorations don't pile up
                // on one view.
                recyclerView.addItemDecoration(new ItemSpacingDecoration(MoreAppActivity.this));
                recyclerView.setHasFixedSize(true);
                // A span count of 1 makes the grid a single column.
                recyclerView.setLayoutManager(new GridLayoutManager(MoreAppActivity.this, 1));
                recyclerView.setAdapter(new MoreAppAdapter(moreApps));
            } else {
                emptyView.setVisibility(View.VISIBLE);
                // Tapping the empty view runs loadContent again, which rebuilds the whole layout
                // and starts a new task.
                emptyView.setOnClickListener(new RetryListener(MoreAppActivity.this));
                loadingView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Safe to call again for a retry: it re-inflates the layout, rebinds every view field, resets
     * visibility to loading only, and starts a fresh task.
     */
    public final void loadContent() {
        setContentView(R.layout.team_layout_more_app_activity);
        recyclerView = findViewById(R.id.rcv_more_app);
        loadingView = findViewById(R.id.ll_loading);
        ImageView icon = findViewById(R.id.ic_iap);
        getConfig();
        icon.setImageResource(R.drawable.ic_rm_ad);
        // getConfig is called again on each tap, so the intent launched is whatever the subclass
        // returns at that moment.
        findViewById(R.id.ic_iap).setOnClickListener(v -> {
            startActivity(getConfig().launchIntent);
        });
        findViewById(R.id.btn_more_app_back).setOnClickListener(v -> finish());
        emptyView = findViewById(R.id.ll_empty);
        loadingView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        String title = getConfig().title;
        MoreAppCallback callback = new MoreAppCallback() {
        };
        AsyncTask<Void, Void, ArrayList<MoreApp>> task = new LoadMoreAppsTask(this, callback);
        // The thread pool executor lets this task run alongside other AsyncTasks rather than
        // queuing behind them on the serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * A raw Adapter whose holders are always MoreAppViewHolder, which is why onBindViewHolder can
     * cast without checking.
     */
    public final class MoreAppAdapter extends RecyclerView.Adapter {
        private final ArrayList<MoreApp> apps;

        public MoreAppAdapter(ArrayList<MoreApp> apps) {
            this.apps = apps;
        }

        @Override
        public final int getItemCount() {
            return apps.size();
        }

        /**
         * Fills one row from the MoreApp at this position and binds a click listener that carries
         * that same item.
         */
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MoreAppViewHolder myHolder = (MoreAppViewHolder) holder;
            MoreApp app = apps.get(position);
            myHolder.descView.setText(app.getDes_short());
            myHolder.titleView.setText(app.getTitle());
            myHolder.ctaView.setText(app.getTxt_btn());
            // A new drawable is made for each bind, but all of them share the activity's one
            // shimmer setting.
            ShimmerDrawable drawable = new ShimmerDrawable();
            drawable.setShimmer(shimmer);
            String iconUrl = app.getIcon();
            // The icon is loaded with a circle crop and has no placeholder; only the banner shows
            // the shimmer while it loads.
            Glide.with(MoreAppActivity.this).asDrawable().load(iconUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .into(myHolder.iconView);
            String bannerUrl = app.getBanner();
            Glide.with(MoreAppActivity.this).asDrawable().load(bannerUrl)
                    .placeholder(drawable)
                    .into(myHolder.bannerView);
            RatingBar ratingBar = myHolder.ratingBar;
            // A maximum of 5 with steps of 0.1 lets fractional ratings show as they are: a rate of
            // 4.3 fills four stars and a third of the fifth.
            ratingBar.setMax(5);
            ratingBar.setStepSize(0.1f);
            ratingBar.setRating((float) app.getRate());
            myHolder.itemView.setOnClickListener(new MoreAppClickListener(MoreAppActivity.this, app));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with no parent means the root's layout_ attributes from item_more_app are
            // not applied; the RecyclerView gives the row its default layout params.
            View view = View.inflate(MoreAppActivity.this, R.layout.item_more_app, null);
            return new MoreAppViewHolder(view);
        }
    }

    /**
     * Looks up the row's six views once, so binding a recycled row needs no more findViewById
     * calls.
     */
    public final class MoreAppViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView descView;
        public final TextView ctaView;
        public final ImageView iconView;
        public final ImageView bannerView;
        public final RatingBar ratingBar;

        public MoreAppViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_more_app_title);
            descView = itemView.findViewById(R.id.tv_more_app_des);
            ctaView = itemView.findViewById(R.id.btn_more_app_cta);
            iconView = itemView.findViewById(R.id.imv_more_app_icon);
            bannerView = itemView.findViewById(R.id.imv_more_app_banner);
            ratingBar = itemView.findViewById(R.id.rtb_rate);
        }
    }

    /**
     * Tags the dialog with its class's simple name in the fragment manager.
     */
    public void showOpenStoreDialog(MoreApp app) {
        new MoreAppDialog(app).show(getSupportFragmentManager(), MoreAppDialog.class.getSimpleName());
    }

    /**
     * loadContent must run first, so that ic_iap exists before the purchase check below may hide
     * it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadContent();
        // hide the remove-ads icon once it has been purchased
        String SKU_REMOVE_AD = "com.module.REMOVE_AD";
        // Assumes the application object is a BaseAppActivity; any other type throws
        // ClassCastException here.
        BaseAppActivity application = (BaseAppActivity) getApplication();
        String removeAdKey = AdPrefs.getKey(application, SKU_REMOVE_AD);
        // AdPrefs.init is called before the static AdPrefs.preferences field is read on the next
        // line.
        AdPrefs.init(application);
        boolean isRemoveAd = AdPrefs.preferences.getBoolean(removeAdKey, false);
        if (isRemoveAd) {
            findViewById(R.id.ic_iap).setVisibility(View.GONE);
        }
    }
}
