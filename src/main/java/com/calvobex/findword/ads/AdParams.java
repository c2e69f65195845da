/*
 * Takes a snapshot of the ad configuration for one context: the banner and interstitial unit IDs
 * and the three test device IDs copied from AdIds, plus two boolean resource flags. The ad
 * wrappers copy these values in their constructors, so a change to the resources only reaches
 * wrappers built from a new AdParams.
 */
package com.calvobex.findword.ads;

import android.content.Context;

import com.calvobex.findword.R;

public final class AdParams {

    private final String bannerAdUnitId;
    private final String testBannerAdUnitId;
    private final String interstitialAdUnitId;
    private final String testInterstitialAdUnitId;
    private final String testDeviceIdPrimary;
    private final String testDeviceIdSecondary;
    private final String testDeviceIdTertiary;
    private final boolean realUser;
    private final boolean advShown;

    public AdParams(Context context) {
        bannerAdUnitId = AdIds.Companion.getBannerAdUnitId();
        testBannerAdUnitId = AdIds.Companion.getTestBannerAdUnitId();
        interstitialAdUnitId = AdIds.Companion.getInterstitialAdUnitId();
        testInterstitialAdUnitId = AdIds.Companion.getTestInterstitialAdUnitId();
        testDeviceIdPrimary = AdIds.Companion.getTestDeviceIdPrimary();
        testDeviceIdSecondary = AdIds.Companion.getTestDeviceIdSecondary();
        testDeviceIdTertiary = AdIds.Companion.getTestDeviceIdTertiary();
        // realUser chooses between the real and the test setup. When it is false, banners register
        // the test devices and interstitials use the test unit ID.
        realUser = context.getResources().getBoolean(R.bool.isAdvRealUser);
        // advShown gates display. Banners become visible on load only while it is true, and
        // interstitials start a load at all only while it is true.
        advShown = context.getResources().getBoolean(R.bool.isAdvShown);
    }

    public final String getBannerAdUnitId() {
        return bannerAdUnitId;
    }

    public final String getTestBannerAdUnitId() {
        return testBannerAdUnitId;
    }

    public final String getInterstitialAdUnitId() {
        return interstitialAdUnitId;
    }

    public final String getTestInterstitialAdUnitId() {
        return testInterstitialAdUnitId;
    }

    public final String getTestDeviceIdPrimary() {
        return testDeviceIdPrimary;
    }

    public final String getTestDeviceIdSecondary() {
        return testDeviceIdSecondary;
    }

    public final String getTestDeviceIdTertiary() {
        return testDeviceIdTertiary;
    }

    public final boolean isRealUser() {
        return realUser;
    }

    public final boolean isAdvShown() {
        return advShown;
    }
}
