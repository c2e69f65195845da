/*
 * Wraps the platform interstitial so that it shows itself as soon as a load finishes and reports
 * each opening to analytics. The unit ID is fixed in the constructor from AdParams. load() starts
 * a request only while ads are enabled, and showing then follows from the listener.
 */
package com.calvobex.findword.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.calvobex.findword.analytics.AnalyticsTracker;

public final class InterstitialAd {

    private final AdParams advParams;
    private final com.google.android.gms.ads.InterstitialAd interstitialAd;

    public InterstitialAd(Context context, final AnalyticsTracker analyticsManager, final String category, AdParams advParams) {
        this.advParams = advParams;
        boolean realUser = this.advParams.isRealUser();
        final String interstitialId = this.advParams.getInterstitialAdUnitId();
        String testInterstitialId = this.advParams.getTestInterstitialAdUnitId();
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        // realUser selects the real unit ID; otherwise the test unit ID is used.
        interstitialAd.setAdUnitId(realUser ? interstitialId : testInterstitialId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // isLoaded is checked again before show, so show is called only on a ad that
                // reports itself ready.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // No separator is added here, so the category "Game" yields the event
                // "GameInterstitial showed".
                analyticsManager.trackEvent(category + "Interstitial showed");
            }
        });
    }

    public final void load() {
        if (advParams.isAdvShown()) {
            com.google.android.gms.ads.InterstitialAd ad = interstitialAd;
            if (ad != null) {
                ad.loadAd(new AdRequest.Builder().build());
            }
        }
    }
}
