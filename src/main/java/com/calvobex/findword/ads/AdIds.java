/*
 * Holds the ad identifiers as static strings that are set once in the static initializer: two app
 * IDs, three test device IDs, and a real and a test unit ID for banner, interstitial and rewarded
 * ads. The static getters and the nested Companion's getters read the same static fields, so
 * either path returns the same value. AdParams copies its values through Companion, and the ad
 * wrappers then pick real or test values according to AdParams' flags.
 */
package com.calvobex.findword.ads;

public final class AdIds {

    /**
     * The private constructor leaves the static Companion field as the only instance. It is
     * created at the end of the static initializer, and its getters keep no state of their own.
     */
    public static final class Companion {

        private Companion() {
        }

        public final String getAppIdPrimary() {
            return appIdPrimary;
        }

        public final String getAppIdSecondary() {
            return appIdSecondary;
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

        public final String getRewardedAdUnitId() {
            return rewardedAdUnitId;
        }

        public final String getTestRewardedAdUnitId() {
            return testRewardedAdUnitId;
        }
    }

    /**
     * Assigned only in the static initializer; nothing in this class changes these fields
     * afterwards, although they are not declared final.
     */
    private static String appIdPrimary;
    private static String appIdSecondary;
    private static String testDeviceIdPrimary;
    private static String testDeviceIdSecondary;
    private static String testDeviceIdTertiary;
    private static String bannerAdUnitId;
    private static String testBannerAdUnitId;
    private static String interstitialAdUnitId;
    private static String testInterstitialAdUnitId;
    private static String rewardedAdUnitId;
    private static String testRewardedAdUnitId;
    public static final Companion Companion;

    public static final String getAppIdPrimary() {
        return appIdPrimary;
    }

    public static final String getAppIdSecondary() {
        return appIdSecondary;
    }

    public static final String getTestDeviceIdPrimary() {
        return testDeviceIdPrimary;
    }

    public static final String getTestDeviceIdSecondary() {
        return testDeviceIdSecondary;
    }

    public static final String getTestDeviceIdTertiary() {
        return testDeviceIdTertiary;
    }

    public static final String getBannerAdUnitId() {
        return bannerAdUnitId;
    }

    public static final String getTestBannerAdUnitId() {
        return testBannerAdUnitId;
    }

    public static final String getInterstitialAdUnitId() {
        return interstitialAdUnitId;
    }

    public static final String getTestInterstitialAdUnitId() {
        return testInterstitialAdUnitId;
    }

    public static final String getRewardedAdUnitId() {
        return rewardedAdUnitId;
    }

    public static final String getTestRewardedAdUnitId() {
        return testRewardedAdUnitId;
    }

    static {
        // Runs once when the class is first initialized and finishes before any getter can return,
        // so the getters never see these fields unset.
        appIdPrimary = "YOUR_ADMOB_APP_ID_PRIMARY";
        appIdSecondary = "YOUR_ADMOB_APP_ID_SECONDARY";
        testDeviceIdPrimary = "YOUR_TEST_DEVICE_ID_1";
        testDeviceIdSecondary = "YOUR_TEST_DEVICE_ID_2";
        testDeviceIdTertiary = "YOUR_TEST_DEVICE_ID_3";
        bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
        // The test unit IDs take the place of the real ones when AdParams' realUser flag is false,
        // as InterstitialAd does when it sets its unit ID.
        testBannerAdUnitId = "ca-app-pub-3940256099942544/6300978111";
        interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        testInterstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";
        rewardedAdUnitId = "YOUR_REWARDED_AD_UNIT_ID";
        testRewardedAdUnitId = "ca-app-pub-3940256099942544/5224354917";
        Companion = new Companion();
    }
}
