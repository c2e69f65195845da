// Stand-in for Google Mobile Ads' RewardedVideoAd (play-services-ads), which is not served here.
// No network and no real video: loadAd reports "loaded" on the main looper after the call returns;
// show() on a loaded ad plays it at once: opened, started, rewarded with rewardAmount, closed.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public final class RewardedVideoAd {

    /** Setting of the stand-in: the amount the RewardItem of every shown video carries. */
    public static int rewardAmount = 10;

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Fires opened, started, rewarded and closed synchronously inside show; a real ad calls them
     * later, while it plays.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener == null) {
            return;
        }
        final int amount = rewardAmount;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewarded(new RewardItem() {
            @Override
            public int getAmount() {
                return amount;
            }
        });
        listener.onRewardedVideoAdClosed();
    }
}
