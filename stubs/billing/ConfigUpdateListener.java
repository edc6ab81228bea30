// Stand-in for the Google Play Billing connector: hears product prices and purchases.
package billing;

import java.util.Map;

public interface ConfigUpdateListener {
    /**
     * Products by SKU.
     */
    void onProductsLoaded(Map<String, ConfigValue> products);

    /**
     * A purchase made just now.
     */
    void onPurchaseCompleted(ConfigUpdate purchase);

    /**
     * A product bought earlier, found again when the store connects.
     */
    void onPurchaseRestored(ConfigUpdate purchase);
}
