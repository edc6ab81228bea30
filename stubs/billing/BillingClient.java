// Stand-in for the Google Play Billing connector: the connection to a store that sells nothing by itself.
package billing;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BillingClient {
    private static final String TAG = "BillingClient";
    /**
     * There is no store to ask, so every known product shows this price.
     */
    static final String PRICE_TEXT = "$0.99";

    public final List<ConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    public final List<ConfigUpdateListener> purchaseListeners = new CopyOnWriteArrayList<>();
    private final List<String> skus;

    BillingClient(List<String> skus) {
        this.skus = skus;
    }

    void connect() {
        for (ConnectionListener listener : connectionListeners) {
            listener.onConnected(true);
        }
        Map<String, ConfigValue> products = new HashMap<>();
        for (String sku : skus) {
            products.put(sku, new ConfigValue(PRICE_TEXT));
        }
        for (ConfigUpdateListener listener : purchaseListeners) {
            listener.onProductsLoaded(products);
        }
    }

    /**
     * There is no store to pay in, so the purchase flow ends with nothing bought and no listener
     * is told of a purchase.
     */
    public void launchPurchase(Activity activity, String sku) {
        Log.d(TAG, "purchase of " + sku + " not completed: no store");
    }

    /**
     * Completes the purchase of a known product as the store would after payment: the purchase
     * listeners hear it. Only tests call this.
     */
    public void completePurchase(String sku) {
        if (!skus.contains(sku)) {
            Log.d(TAG, "unknown product " + sku);
            return;
        }
        for (ConfigUpdateListener listener : purchaseListeners) {
            listener.onPurchaseCompleted(new ConfigUpdate(sku));
        }
    }
}
