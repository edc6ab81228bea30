// Stand-in for the Google Play Billing connector: hears whether the store connection is up.
package billing;

public interface ConnectionListener {
    void onConnected(boolean isConnected);
}
