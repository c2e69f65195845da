/*
 * Sets one menu item's status through the repository, wrapped as a Completable. The params object
 * carries the item number and the target status, and they are read only when the Completable is
 * subscribed, because fromCallable defers the callable until then. A thrown exception reaches the
 * subscriber as an error. The params class gives value equality over both fields, so two requests
 * for the same item and status compare equal.
 */
package com.calvobex.findword.domain.usecase;

import java.util.concurrent.Callable;

import io.reactivex.Completable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.calvobex.findword.menu.model.MenuItemStatus;
import com.calvobex.findword.menu.data.MenuItemRepository;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor;
import com.calvobex.findword.domain.UseCase;

public final class UpdateMenuItemStatusUseCase extends UseCase<UpdateMenuItemStatusUseCase.UpdateMenuItemStatusParams> {

    private final MenuItemRepository menuItemRepository;

    public UpdateMenuItemStatusUseCase(MenuItemRepository menuItemRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(menuItemRepository, "menuItemRepository");
        Intrinsics.checkParameterIsNotNull(threadExecutor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        this.menuItemRepository = menuItemRepository;
    }

    @Override
    protected Completable buildUseCaseCompletable(final UpdateMenuItemStatusParams params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        Completable completable = Completable.fromCallable((Callable)(new Callable() {
            public final void updateStatus() {
                menuItemRepository.updateItemStatus(params.getMenuItemNumber(), params.getItemStatus());
            }

            @Override
            public Object call() {
                this.updateStatus();
                return Unit.INSTANCE;
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromCallable…ams.itemStatus)\n        }");
        return completable;
    }

    public static final class UpdateMenuItemStatusParams {

        private final int menuItemNumber;
        private final MenuItemStatus itemStatus;

        /**
         * The status may not be null; the item number is stored without any range check.
         */
        public UpdateMenuItemStatusParams(int menuItemNumber, MenuItemStatus itemStatus) {
            super();
            Intrinsics.checkParameterIsNotNull(itemStatus, "itemStatus");
            this.menuItemNumber = menuItemNumber;
            this.itemStatus = itemStatus;
        }

        public final int getMenuItemNumber() {
            return this.menuItemNumber;
        }

        public final MenuItemStatus getItemStatus() {
            return this.itemStatus;
        }

        @Override
        public boolean equals(Object o) {
            // The same reference returns true at once. Otherwise the other object must be this
            // params type, with an equal number and an equal status.
            if (this != o) {
                if (o instanceof UpdateMenuItemStatusParams) {
                    UpdateMenuItemStatusParams other = (UpdateMenuItemStatusParams)o;
                    if (this.menuItemNumber == other.menuItemNumber && Intrinsics.areEqual(this.itemStatus, other.itemStatus)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Combines the fields as 31 times the number plus the status hash, so number 2 with a
            // status hash of 5 gives 67; a null status would add 0.
            int result = this.menuItemNumber * 31;
            MenuItemStatus status = this.itemStatus;
            return result + (status != null ? status.hashCode() : 0);
        }

        @Override
        public String toString() {
            // The output uses the label Params rather than the class name.
            return "Params(menuItemNumber=" + this.menuItemNumber + ", itemStatus=" + this.itemStatus + ")";
        }
    }
}
