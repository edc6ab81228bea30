// Stand-in for the Google Play Billing connector: no store; it answers unpaid, and only a test's completePurchase call buys a product.
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class BillingManager {
    private final BillingClient client;

    /**
     * The connection and the products' prices are reported on the main thread after this returns,
     * so listeners added right after construction hear them.
     */
    public BillingManager(Context context, List<String> inAppSkus, List<String> consumableSkus, List<String> subscriptionSkus) {
        List<String> skus = new ArrayList<>(inAppSkus);
        skus.addAll(consumableSkus);
        skus.addAll(subscriptionSkus);
        client = new BillingClient(skus);
        new Handler(Looper.getMainLooper()).post(client::connect);
    }

    public BillingClient getClient() {
        return client;
    }
}
