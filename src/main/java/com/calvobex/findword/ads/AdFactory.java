/*
 * Builds banner and interstitial ad wrappers that share one analytics tracker and one set of ad
 * parameters, read from the context's resources when the factory is constructed.
 */
package com.calvobex.findword.ads;

import android.content.Context;

import com.google.android.gms.ads.AdView;
import com.calvobex.findword.analytics.AnalyticsTracker;

public final class AdFactory {

    private final Context context;
    private final AnalyticsTracker analyticsManager;
    private final AdParams advParams;

    public AdFactory(Context context, AnalyticsTracker analyticsManager) {
        this.context = context;
        this.analyticsManager = analyticsManager;
        // AdParams is read once here, so every banner and interstitial made by this factory sees
        // the same resource flags and IDs.
        advParams = new AdParams(this.context);
    }

    public final BannerAd createBanner(AdView advView, String category) {
        return new BannerAd(analyticsManager, category, advParams, advView);
    }

    public final InterstitialAd createInterstitial(String category) {
        return new InterstitialAd(context, analyticsManager, category, advParams);
    }
}
