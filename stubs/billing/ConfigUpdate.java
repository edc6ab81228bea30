// Stand-in for the Google Play Billing connector: a purchase of one product.
package billing;

public final class ConfigUpdate {
    public final String productId;

    public ConfigUpdate(String productId) {
        this.productId = productId;
    }
}
