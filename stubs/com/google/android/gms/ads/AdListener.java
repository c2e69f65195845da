// Stand-in for Google Mobile Ads' AdListener (play-services-ads), which is not served here.
package com.google.android.gms.ads;

/**
 * The real AdListener also has onAdClosed and onAdFailedToLoad.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
