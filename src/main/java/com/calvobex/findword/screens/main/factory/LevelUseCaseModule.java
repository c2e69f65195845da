package com.calvobex.findword.screens.main.factory;

import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.menu.data.MenuItemRepository;
import com.calvobex.findword.domain.usecase.CheckLevelCompleted;
import com.calvobex.findword.domain.usecase.GetLevelCost;
import com.calvobex.findword.domain.usecase.GetLevelCount;
import com.calvobex.findword.domain.usecase.GetLevelData;
import com.calvobex.findword.domain.usecase.GetLevelDimensions;
import com.calvobex.findword.domain.usecase.GetMaxLevel;
import com.calvobex.findword.domain.usecase.GetScore;
import com.calvobex.findword.domain.usecase.GetWordPlacement;
import com.calvobex.findword.domain.usecase.LockMenuItem;
import com.calvobex.findword.domain.usecase.SaveWordStatus;
import com.calvobex.findword.domain.usecase.UnlockMenuItem;
import com.calvobex.findword.domain.usecase.UpdateCoins;
import com.calvobex.findword.domain.usecase.UpdateMenuItemStatusUseCase;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless module: every method builds a new use case from the given repository and two threads;
 * the method names do not always match the returned type.
 */
public final class LevelUseCaseModule {
    /**
     * Each method rejects a null argument by name before construction, so misuse fails here rather
     * than inside the use case.
     */
    public final GetLevelData provideLevelUseCase(LevelDataRepository repository, ThreadExecutor2 executor, PostExecutionThread thread) {
        Intrinsics.checkParameterIsNotNull(repository, "levelRepository");
        Intrinsics.checkParameterIsNotNull(executor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(thread, "postExecutionThread");
        return new GetLevelData(repository, executor, thread);
    }

    /**
     * The menu item methods take a MenuItemRepository instead of the level repository.
     */
    public final UpdateMenuItemStatusUseCase provideSecondaryLevelUseCase(MenuItemRepository repository, ThreadExecutor2 executor, PostExecutionThread thread) {
        Intrinsics.checkParameterIsNotNull(repository, "menuItemRepository");
        Intrinsics.checkParameterIsNotNull(executor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(thread, "postExecutionThread");
        return new UpdateMenuItemStatusUseCase(repository, executor, thread);
    }

    public final LockMenuItem provideSecondaryGameUseCase(MenuItemRepository repository, ThreadExecutor2 executor, PostExecutionThread thread) {
        Intrinsics.checkParameterIsNotNull(repository, "menuItemRepository");
        Intrinsics.checkParameterIsNotNull(executor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(thread, "postExecutionThread");
        return new LockMenuItem(repository, executor, thread);
    }

    public final SaveWordStatus provideBoardUseCase(LevelDataRepository repository, ThreadExecutor2 executor, PostExecutionThread thread) {
        Intrinsics.checkParameterIsNotNull(repository, "levelRepository");
        Intrinsics.checkParameterIsNotNull(executor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(thread, "postExecutionThread");
        return new SaveWordStatus(repository, executor, thread);
    }

    public final UnlockMenuItem provideSecondaryHintUseCase(MenuItemRepository repository, ThreadExecutor2 executor, PostExecutionThread thread) {
        Intrinsics.checkParameterIsNotNull(repository, "menuItemRepository");
        Intrinsics.checkParameterIsNotNull(executor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(thread, "postExecutionThread");
        return new UnlockMenuItem(repository, executor, thread);
    }

    public final GetScore provideGameUseCase(LevelDataRepository repository, ThreadExecutor2 executor, PostExecutionThread thread) {
        Intrinsics.checkParameterIsNotNull(repository, "levelRepository");
        Intrinsics.checkParameterIsNotNull(executor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(thread, "postExecutionThread");
        return new GetScore(repository, executor, thread);
    }

    public final GetLevelCost provideSettingsUseCase(LevelDataRepository repository, ThreadExecutor2 executor, PostExecutionThread thread) {
        Intrinsics.checkParameterIsNotNull(repository, "levelRepository");
        Intrinsics.checkParameterIsNotNull(executor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(thread, "postExecutionThread");
        return new GetLevelCost(repository, executor, thread);
    }

    public final GetMaxLevel provideHintUseCase(LevelDataRepository repository, ThreadExecutor2 executor, PostExecutionThread thread) {
        Intrinsics.checkParameterIsNotNull(repository, "levelRepository");
        Intrinsics.checkParameterIsNotNull(executor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(thread, "postExecutionThread");
        return new GetMaxLevel(repository, executor, thread);
    }

    public final GetLevelCount provideTileUseCase(LevelDataRepository repository, ThreadExecutor2 executor, PostExecutionThread thread) {
        Intrinsics.checkParameterIsNotNull(repository, "levelRepository");
        Intrinsics.checkParameterIsNotNull(executor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(thread, "postExecutionThread");
        return new GetLevelCount(repository, executor, thread);
    }

    /**
     * Despite the name, returns CheckLevelCompleted; LevelUseCaseFactory depends on this pairing.
     */
    public final CheckLevelCompleted provideSoundUseCase(LevelDataRepository repository, ThreadExecutor2 executor, PostExecutionThread thread) {
        Intrinsics.checkParameterIsNotNull(repository, "levelRepository");
        Intrinsics.checkParameterIsNotNull(executor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(thread, "postExecutionThread");
        return new CheckLevelCompleted(repository, executor, thread);
    }

    /**
     * Despite the name, returns GetLevelDimensions; used by LevelHintUseCaseFactory.
     */
    public final GetLevelDimensions provideWordUseCase(LevelDataRepository repository, ThreadExecutor2 executor, PostExecutionThread thread) {
        Intrinsics.checkParameterIsNotNull(repository, "levelRepository");
        Intrinsics.checkParameterIsNotNull(executor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(thread, "postExecutionThread");
        return new GetLevelDimensions(repository, executor, thread);
    }

    /**
     * Despite the name, returns GetWordPlacement; used by LevelScoreUseCaseFactory.
     */
    public final GetWordPlacement provideLetterUseCase(LevelDataRepository repository, ThreadExecutor2 executor, PostExecutionThread thread) {
        Intrinsics.checkParameterIsNotNull(repository, "levelRepository");
        Intrinsics.checkParameterIsNotNull(executor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(thread, "postExecutionThread");
        return new GetWordPlacement(repository, executor, thread);
    }

    /**
     * Despite the name, returns UpdateCoins; used by LevelSettingsUseCaseFactory.
     */
    public final UpdateCoins provideHintsUseCase(LevelDataRepository repository, ThreadExecutor2 executor, PostExecutionThread thread) {
        Intrinsics.checkParameterIsNotNull(repository, "levelRepository");
        Intrinsics.checkParameterIsNotNull(executor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(thread, "postExecutionThread");
        return new UpdateCoins(repository, executor, thread);
    }
}
