// Stand-in for Google Mobile Ads' AdView (play-services-ads), which is not served here.
// No network and no real ad: loadAd reports "loaded" on the main looper after the call returns,
// and a click on a loaded banner reports "opened", as a tap on a real banner does.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public final class AdView extends View {

    private AdListener adListener;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always reports loaded; a real load can fail and call onAdFailedToLoad.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    @Override
    public boolean performClick() {
        if (loaded && adListener != null) {
            adListener.onAdOpened();
        }
        return super.performClick();
    }
}
