/*
 * Builds the use case that copies file data into the database from a context, the menu item
 * repository, a thread executor and a post-execution thread. The factory below calls it with
 * values taken from its providers.
 */
package com.calvobex.findword.screens.splash.di;

import android.content.Context;

import com.calvobex.findword.menu.data.MenuItemRepository;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor;
import com.calvobex.findword.domain.interactor.splash.CopyFileDataToDBUseCase;

/**
 * Dagger module that provides the splash screen's use case.
 */
public final class SplashModule {

  /**
   * Returns a new use case on every call. Keeping a single instance is left to the component's
   * DoubleCheck wrapper.
   */
  public final CopyFileDataToDBUseCase provideCopyFileDataToDBUseCase(
                                                   Context context,
                                                       MenuItemRepository menuItemRepository,
                                                       ThreadExecutor threadExecutor,
                                                       PostExecutionThread postExecutionThread) {
    return new CopyFileDataToDBUseCase(context, menuItemRepository, threadExecutor, postExecutionThread);
  }
}
