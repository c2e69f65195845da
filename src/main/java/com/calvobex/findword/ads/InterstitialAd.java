package com.calvobex.findword.ads;

import android.content.Context;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c;
import com.google.android.gms.ads.f;
import com.calvobex.findword.analytics.AnalyticsTracker;

/**
 * Wraps one interstitial whose unit id is fixed at construction and which shows itself as soon as
 * loading finishes.
 */
public final class InterstitialAd {

    private final AdParams advParams;
    private final f interstitialAd;

    public InterstitialAd(Context context, final AnalyticsTracker analyticsManager, final String categoty, AdParams advParams) {
        this.advParams = advParams;
        boolean realUser = this.advParams.isRealUser();
        final String interstitialId = this.advParams.getInterstitialAdUnitId();
        String testInterstitialId = this.advParams.getTestInterstitialAdUnitId();
        interstitialAd = new f(context);
        // Real users get the real unit id; everyone else gets the test unit id.
        interstitialAd.a(realUser ? interstitialId : testInterstitialId);
        interstitialAd.a(new a_2() {
            @Override
            public void a() {
                super.a();
                // Shows only if the ad reports ready, so a loaded callback without a ready ad does
                // nothing.
                if (interstitialAd.a()) {
                    interstitialAd.b();
                }
            }

            @Override
            public void b() {
                super.b();
                // No separator is inserted, so category "Menu" produces "MenuInterstitial showed".
                analyticsManager.trackEvent(categoty + "Interstitial showed");
            }
        });
    }

    public final void load() {
        // When adverts are off, nothing is requested, so the listener never fires.
        if (advParams.isAdvShown()) {
            f ad = interstitialAd;
            if (ad != null) {
                ad.a(new c.a_2().a());
            }
        }
    }
}
