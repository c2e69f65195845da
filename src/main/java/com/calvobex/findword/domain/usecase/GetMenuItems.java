/*
 * Loads the full list of menu items from MenuItemRepository as a Single<List<MenuItem>> use case,
 * with the threading pair handed to the ObservableUseCase base class. It takes no input, so
 * callers pass GetMenuItems.EmptyParams.INSTANCE and buildUseCaseObservable never reads it.
 */
package com.calvobex.findword.domain.usecase;

import com.calvobex.findword.domain.ObservableUseCase;
import com.calvobex.findword.menu.data.MenuItemRepository;
import com.calvobex.findword.menu.model.MenuItem;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor;

import io.reactivex.Single;

import java.util.List;

public final class GetMenuItems extends ObservableUseCase<List<MenuItem>, GetMenuItems.EmptyParams> {

    private final MenuItemRepository menuItemRepository;

    public GetMenuItems(MenuItemRepository menuItemRepository,
                        ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.menuItemRepository = menuItemRepository;
    }

    @Override
    protected Single<List<MenuItem>> buildUseCaseObservable(EmptyParams params) {
        return menuItemRepository.getMenuItems();
    }

    public static final class EmptyParams {
        /**
         * This is the sole instance, since the constructor below is private; the class overrides
         * neither equals nor hashCode.
         */
        public static final GetMenuItems.EmptyParams INSTANCE = new GetMenuItems.EmptyParams();

        private EmptyParams() {}
    }
}
