// Stand-in for Google Mobile Ads' RewardItem (play-services-ads), which is not served here.
package com.google.android.gms.ads.reward;

public interface RewardItem {

    /**
     * The real interface also has getType.
     */
    int getAmount();
}
