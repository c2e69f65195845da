/*
 * Marks a menu item as finished through MenuItemRepository.completeMenuItem, with Params naming
 * the menu number. It extends UseCase rather than ObservableUseCase and overrides
 * buildUseCaseCompletable instead of buildUseCaseObservable, so it builds no Single.
 */
package com.calvobex.findword.domain.usecase;

import com.calvobex.findword.domain.UseCase;
import com.calvobex.findword.menu.data.MenuItemRepository;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor;

import io.reactivex.Completable;

/**
 * Completable use case that asks the menu repository to complete one menu item; it emits no value,
 * only completion or an error.
 */
public final class FinishMenuItem extends UseCase<FinishMenuItem.Params> {

    /**
     * This is the menu repository, not the level data repository that the coin and level queries
     * use; it is fixed at construction.
     */
    private final MenuItemRepository menuItemRepository;

    public FinishMenuItem(MenuItemRepository menuItemRepository,
                          ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.menuItemRepository = menuItemRepository;
    }

    @Override
    protected Completable buildUseCaseCompletable(Params params) {
        // The menu number is the only input passed on, and the repository's Completable is
        // returned unchanged.
        return menuItemRepository.completeMenuItem(params.getMenuNumber());
    }

    /**
     * Immutable key holding the menu number to complete.
     */
    public static final class Params {

        private final int menuNumber;

        public Params(int menuNumber){
            this.menuNumber = menuNumber;
        }

        public int getMenuNumber() {
            return menuNumber;
        }

        /**
         * Equality and hash both use only the menu number, so Params(4) equals any other Params(4)
         * and hashes to 4.
         */
        @Override
        public boolean equals(Object other){
            if(this == other)
                return true;
            if(!(other instanceof Params))
                return false;
            Params params = (Params) other;
            return (menuNumber == params.menuNumber);
        }

        @Override
        public int hashCode() {
            return menuNumber;
        }

        @Override
        public String toString() {
            return "Params(menuNumber=" + menuNumber +")";
        }
    }
}
