/*
 * Wraps an AdView supplied by the caller, builds an ad request for it, and reports load and open
 * events to analytics under the caller's category label. All settings are copied from AdParams in
 * the constructor, and loadAd is the only method that acts on the view.
 */
package com.calvobex.findword.ads;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.calvobex.findword.analytics.AnalyticsTracker;

public final class BannerAd {

    private final AnalyticsTracker analyticsManager;
    private final String category;
    private final AdView adView;
    private final boolean realUser;
    private final boolean advShown;
    private final String testDeviceIdPrimary;
    private final String testDeviceIdSecondary;
    private final String testDeviceIdTertiary;
    private final String bannerAdUnitId;
    private final String testBannerAdUnitId;

    public BannerAd(AnalyticsTracker analyticsManager, String category, AdParams advParams, AdView view) {
        this.analyticsManager = analyticsManager;
        this.category = category;
        adView = view;
        realUser = advParams.isRealUser();
        advShown = advParams.isAdvShown();
        testDeviceIdPrimary = advParams.getTestDeviceIdPrimary();
        testDeviceIdSecondary = advParams.getTestDeviceIdSecondary();
        testDeviceIdTertiary = advParams.getTestDeviceIdTertiary();
        bannerAdUnitId = advParams.getBannerAdUnitId();
        testBannerAdUnitId = advParams.getTestBannerAdUnitId();
    }

    public final void loadAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // For users who are not real, the three test device IDs are added to the request so that
        // those devices are marked as test devices.
        if (!realUser) {
            builder.addTestDevice(testDeviceIdPrimary);
            builder.addTestDevice(testDeviceIdSecondary);
            builder.addTestDevice(testDeviceIdTertiary);
        }
        AdRequest request = builder.build();
        adView.loadAd(request);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // When advShown is false, the view's visibility is left as it was, yet the load is
                // still sent to analytics as shown.
                if (advShown) {
                    adView.setVisibility(View.VISIBLE);
                }
                // Event names are the category followed by a fixed suffix. For the category
                // "Main", this sends "Main - showed", and an opening sends "Main - clicked".
                analyticsManager.trackEvent(category + " - showed");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                analyticsManager.trackEvent(category + " - clicked");
            }
        });
    }
}
