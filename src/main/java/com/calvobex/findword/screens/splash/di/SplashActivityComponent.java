package com.calvobex.findword.screens.splash.di;

import com.calvobex.findword.screens.splash.fragment.SplashFragment;

/**
 * Injects the dependencies of the splash screen.
 */
public interface SplashActivityComponent {
  /**
   * Injects the dependencies of the splash fragment.
   *
   * @param splashFragment splash fragment
   */
  void inject(SplashFragment splashFragment);
}
