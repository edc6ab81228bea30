// Stand-in for Google Mobile Ads (play-services-ads): an error that stopped an ad from loading.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
