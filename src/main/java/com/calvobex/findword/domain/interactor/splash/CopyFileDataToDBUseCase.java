/*
 * Copies the menu categories read by LevelLoader into the menu item repository, as a Completable
 * built fresh on each call. The chain has three steps: a callable loads the category list, a
 * flatMap keeps and inserts only the items the repository reports missing, and a map then enables
 * item 1 if it was among those inserted. The flatMap sets a per-call boolean flag and the map
 * reads it, so the filtering must finish before the status check.
 */
package com.calvobex.findword.domain.interactor.splash;

import android.content.Context;

import com.calvobex.findword.model.data.MenuItem;
import com.calvobex.findword.menu.model.MenuItemStatus;
import com.calvobex.findword.menu.data.MenuItemRepository;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor;
import com.calvobex.findword.domain.UseCase;
import com.calvobex.findword.levels.LevelLoader;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import javax.crypto.NoSuchPaddingException;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CopyFileDataToDBUseCase extends UseCase<CopyFileDataToDBUseCase.NoParams> {

    /**
     * Used only to build a LevelLoader each time the chain runs.
     */
    private final Context context;
    private final MenuItemRepository menuItemRepository;

    public CopyFileDataToDBUseCase(Context context, MenuItemRepository menuItemRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(menuItemRepository, "menuItemRepository");
        Intrinsics.checkParameterIsNotNull(threadExecutor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");

        this.context = context;
        this.menuItemRepository = menuItemRepository;
    }

    // Stores the menu items the repository does not have yet; enables item 1 if it was among them.
    @Override
    protected Completable buildUseCaseCompletable(final CopyFileDataToDBUseCase.NoParams params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Mutable holder so the anonymous functions below can share the flag; each built
        // Completable gets its own holder.
        final Ref.BooleanRef unlocked = new Ref.BooleanRef();
        unlocked.element = false;

        // Nothing runs until subscription. A checked exception thrown while loading reaches the
        // subscriber as an error instead of being thrown here.
        Completable completable  = Single.fromCallable((Callable)(new Callable() {
            public final List loadMenuItems() throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
                List menuItems = (new LevelLoader(context)).loadCategories(0);
                return menuItems;
            }

            @Override
            public Object call() throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
                return this.loadMenuItems();
            }
        })).flatMap((Function)(new Function() {
            public final Single selectNewItems(List items) {
                Intrinsics.checkParameterIsNotNull(items, "it");
                List newItems = (List)(new ArrayList());
                Iterator iterator = items.iterator();

                while(iterator.hasNext()) {
                    MenuItem menuItem = (MenuItem)iterator.next();
                    // Each lookup blocks the current thread until the repository answers, one item
                    // at a time. Example: if the repository holds items 1 and 2 and the loader
                    // returns 1, 2 and 3, only item 3 is inserted and the flag stays false. On an
                    // empty repository all three are inserted and the flag is set.
                    if (!(Boolean)menuItemRepository.hasMenuItem(menuItem.getMenuNumber()).blockingGet()) {
                        newItems.add(menuItem);
                        if (menuItem.getMenuNumber() == 1) {
                            unlocked.element = true;
                        }
                    }
                }

                // Called even when newItems is empty; the Single it returns supplies the value
                // passed to the next step.
                return menuItemRepository.insertItems((List)newItems);
            }

            @Override
            public Object apply(Object items) {
                return this.selectNewItems((List)items);
            }
        })).map((Function)(new Function() {
            @Override
            public Object apply(Object items) {
                // The inserted result is only null-checked. This step exists to run after
                // insertion and yields Unit, which toCompletable then drops.
                this.notifyUnlocked((List)items);
                return Unit.INSTANCE;
            }

            public final void notifyUnlocked(List it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                if (unlocked.element) {
                    menuItemRepository.updateItemStatus(1, MenuItemStatus.ENABLED);
                }
            }
        })).toCompletable();
        Intrinsics.checkExpressionValueIsNotNull(completable, "Single.fromCallable({ Fi…        }.toCompletable()");
        return completable;
    }

    /**
     * Marker parameter type with one shared instance; the private constructor keeps INSTANCE the
     * only one.
     */
    public static final class NoParams {
        public static final CopyFileDataToDBUseCase.NoParams INSTANCE = new CopyFileDataToDBUseCase.NoParams();

        private NoParams() {
        }
    }
}
