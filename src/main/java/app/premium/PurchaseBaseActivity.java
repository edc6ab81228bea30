/*
 * Base purchase screen for a single SKU, leaving layout, theme, texts and the SKU to subclasses.
 * onCreate inflates the shared layout and calls the subclass hooks in a fixed order. It then
 * builds a BillingManager for getSku() alone and registers PurchaseListener on its client, showing
 * a progress dialog until product details arrive. PurchaseListener wires the purchase button to
 * launch the billing flow, or to an error-and-close handler when the SKU is missing. A completed
 * purchase is saved to AdPrefs, and the screen restarts Home and finishes. onDestroy unregisters
 * the listener.
 */
package app.premium;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import analytics.BaseAppActivity;

import base.BaseActivity;

import billing.BillingManager;
import billing.ConfigUpdate;
import billing.ConfigUpdateListener;
import billing.ConfigValue;
import billing.ConnectionListener;

import com.norvarex.documentreader.screen.Home;

import document.documentreader.manager.office.documentapp.filereader.alldocumentviewer.R;

import java.util.Arrays;
import java.util.Map;

import prefs.AdPrefs;

public abstract class PurchaseBaseActivity extends BaseActivity {

    public abstract void bindViews();

    public abstract void setupListeners();

    public abstract void onPurchased();

    public abstract void loadLayout();

    public abstract void setupTheme();

    public abstract String getDescription();

    public abstract void clearLogo();

    public abstract void setupCloseIcon();

    public abstract String getSku();

    public abstract String getIapTitle();

    public ProgressDialog progressDialog;
    /**
     * Created with the activity itself; it is added to the billing client in onCreate and removed
     * in onDestroy.
     */
    public final PurchaseListener purchaseListener = new PurchaseListener(this);
    /**
     * Set by the first onProductsLoaded call, so the button is wired only once even if product
     * details are delivered again.
     */
    public boolean isDataLoaded;
    public BillingManager purchaseService;
    public TextView titleView, descriptionView, purchaseButton;
    public ImageView logoImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseAppActivity.logAnalyticsEvent(this, "remove_ads_open");
        setContentView(R.layout.team_layout_iap_activity);
        // The subclass hook runs right after setContentView, before any view below is looked up.
        loadLayout();
        BaseAppActivity application = (BaseAppActivity) getApplication();
        purchaseButton = findViewById(R.id.purchaseButton);
        setupListeners();
        bindViews();
        boolean isInternetConnection = false;
        // check internet connection
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // When there is no default network, getActiveNetworkInfo returns null; the
            // NullPointerException is caught and the device is treated as offline.
            isInternetConnection = connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception ignored) {
        }
        if (!isInternetConnection) {
            Toast.makeText(this, "You're not connect to Internet!", Toast.LENGTH_SHORT).show();
            finish();
        }

        progressDialog = new ProgressDialog(this);
        titleView = findViewById(R.id.id_iap_title);
        descriptionView = findViewById(R.id.id_iap_des);
        descriptionView.setText(getDescription());
        titleView.setText(getIapTitle());
        logoImage = findViewById(R.id.imv_logo_iap);
        ImageView icon = findViewById(R.id.ic_close);
        setupCloseIcon();
        icon.setImageResource(R.drawable.ic_close_pro);
        TextView description = descriptionView;
        Resources resources = getResources();
        // setupTheme runs before the description color is set, so the description text always ends
        // up black whatever the theme chose.
        setupTheme();
        description.setTextColor(resources.getColor(R.color.black));
        // The logo image is removed only when the layout has an imv_logo_iap view; resource id 0
        // leaves it with no image.
        if (logoImage != null) {
            clearLogo();
            logoImage.setImageResource(0);
        }

        findViewById(R.id.ic_close).setOnClickListener(v -> {
            BaseAppActivity.logAnalyticsEvent(this, "remove_ads_click_close");
            onBackPressed();
        });

        progressDialog.setMessage("Loading data, please wait.");

        // The SKU list holds only this screen's SKU; the two further lists are passed empty.
        purchaseService = new BillingManager(this, Arrays.asList(new String[]{getSku()}), Arrays.asList(new String[0]), Arrays.asList(new String[0]));
        // This connection listener only logs the state and the SKU; nothing on the screen changes
        // when the billing connection opens or drops.
        ConnectionListener connectionListener = isConnect -> Log.d("PurchaseBaseActivity", "onConnected : " + isConnect + " rrrr " + getSku());
        purchaseService.getClient().connectionListeners.add(connectionListener);
        purchaseService.getClient().purchaseListeners.add(purchaseListener);
        // The dialog stays up until onProductsLoaded dismisses it.
        showProgress();
    }

    @Override
    public final void onDestroy() {

        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {

        }
        // Removing the listener keeps later billing callbacks from reaching this destroyed
        // activity.
        purchaseService.getClient().purchaseListeners.remove(purchaseListener);
        super.onDestroy();
    }

    /**
     * Any exception from the dialog is swallowed, so this can be called whether or not the dialog
     * is still attached.
     */
    public void dismissProgress() {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {

        }
    }

    public void showProgress() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    public final class PurchaseListener implements ConfigUpdateListener {
        private final PurchaseBaseActivity activity;

        public PurchaseListener(final PurchaseBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onProductsLoaded(final Map<String, ConfigValue> listSkuDetails) {
            ConfigValue skuDetail = listSkuDetails.get(activity.getSku());
            if (!activity.isDataLoaded) {
                activity.isDataLoaded = true;
                activity.dismissProgress();
                if (skuDetail != null) {
                    activity.titleView.setText(activity.getIapTitle());
                    activity.descriptionView.setText(activity.getDescription());
                    activity.purchaseButton.setText(skuDetail.priceText);
                    // findViewById resolves on the enclosing activity, so this is the same button
                    // held in activity.purchaseButton.
                    findViewById(R.id.purchaseButton).setOnClickListener(new PurchaseClickListener(this));
                } else {
                    findViewById(R.id.purchaseButton).setOnClickListener(new ErrorCloseListener(activity));
                }
            }
        }


        @Override
        public void onPurchaseCompleted(ConfigUpdate purchase) {
            // Inform the user that the purchase was successful.
            AdPrefs.putBoolean(activity, purchase.productId, true);
            Toast.makeText(activity, activity.getString(R.string.done_inapp), Toast.LENGTH_SHORT).show();
            activity.onPurchased();
            Intent intent = new Intent(activity, Home.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.finish();
        }

        @Override
        public void onPurchaseRestored(ConfigUpdate purchase) {
            AdPrefs.putBoolean(activity, purchase.productId, true);
        }

        public final class PurchaseClickListener implements View.OnClickListener {

            private final PurchaseListener listener;

            public PurchaseClickListener(PurchaseListener listener) {
                this.listener = listener;
            }

            @Override
            public void onClick(final View view) {
                BaseAppActivity.logAnalyticsEvent(listener.activity, "remove_ads_click_purchase");
                BillingManager service = listener.activity.purchaseService;
                String sku = listener.activity.getSku();
                service.getClient().launchPurchase(listener.activity, sku);
            }
        }
    }
}
