package com.calvobex.findword.screens.main.activity;

import com.calvobex.findword.ads.AdFactory;
import com.calvobex.findword.analytics.AnalyticsTracker;

import org.b.a.a.f;

public final class MenuActivityInjector {

  /**
   * Each setter only assigns a field on the target; nothing is checked, so a null argument is
   * stored as is.
   */
  public static void injectPresenter(final MenuActivity target, final AdFactory advertisementManager) {
    target.advertisementManager = advertisementManager;
  }

  public static void injectAnalyticsManager(final MenuActivity target,
      final AnalyticsTracker analyticsManager) {
    target.analyticsManager = analyticsManager;
  }

  /**
   * Despite its name this stores the billing object, not a router.
   */
  public static void injectRouter(final MenuActivity target, final f billing) {
    target.billing = billing;
  }
}
