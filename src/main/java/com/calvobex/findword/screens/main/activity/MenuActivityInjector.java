/*
 * Static setters that write an ad factory, an analytics tracker and a billing object into the
 * matching fields of a MenuActivity. Each call only assigns its argument, so the caller decides
 * when the fields get filled.
 */
package com.calvobex.findword.screens.main.activity;

import com.calvobex.findword.ads.AdFactory;
import com.calvobex.findword.analytics.AnalyticsTracker;

import org.solovyev.android.checkout.Billing;

public final class MenuActivityInjector {

  public static void injectAdFactory(final MenuActivity target, final AdFactory advertisementManager) {
    target.advertisementManager = advertisementManager;
  }

  public static void injectAnalyticsTracker(final MenuActivity target,
      final AnalyticsTracker analyticsManager) {
    target.analyticsManager = analyticsManager;
  }

  public static void injectBilling(final MenuActivity target, final Billing billing) {
    target.billing = billing;
  }
}
