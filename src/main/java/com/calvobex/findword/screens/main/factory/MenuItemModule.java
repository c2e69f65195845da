/*
 * Creates the GetMenuItems use case from the menu item repository and the two threads, rejecting
 * null arguments by label. MenuItemUseCaseFactory calls it, and DaggerMainComponent caches the
 * result.
 */
package com.calvobex.findword.screens.main.factory;

import com.calvobex.findword.menu.data.MenuItemRepository;
import com.calvobex.findword.domain.usecase.GetMenuItems;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemModule {

    /**
     * Returns a new GetMenuItems on every call.
     */
    public final GetMenuItems provideMenuItemUseCase(MenuItemRepository menuItemRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        Intrinsics.checkParameterIsNotNull(menuItemRepository, "menuItemRepository");
        Intrinsics.checkParameterIsNotNull(threadExecutor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        return new GetMenuItems(menuItemRepository, threadExecutor, postExecutionThread);
    }

}
