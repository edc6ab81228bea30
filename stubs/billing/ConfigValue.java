// Stand-in for the Google Play Billing connector: a product's details.
package billing;

public final class ConfigValue {
    public final String priceText;

    public ConfigValue(String priceText) {
        this.priceText = priceText;
    }
}
