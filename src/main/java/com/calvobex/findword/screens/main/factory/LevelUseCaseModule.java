/*
 * Creates the level, board, score, coin and menu-progress use cases for the main screen, each from
 * one repository plus a ThreadExecutor and a PostExecutionThread. Every method checks its three
 * arguments with Kotlin's Intrinsics before calling the constructor, so a null argument fails here
 * with the label as its message. DaggerMainComponent reaches these methods through one factory per
 * use case and caches what they return. Calling a method directly yields a new object every time.
 */
package com.calvobex.findword.screens.main.factory;

import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.menu.data.MenuItemRepository;
import com.calvobex.findword.domain.usecase.CheckLevelCompleted;
import com.calvobex.findword.domain.usecase.IncreaseCoins;
import com.calvobex.findword.domain.usecase.GetCoins;
import com.calvobex.findword.domain.usecase.GetLevelData;
import com.calvobex.findword.domain.usecase.GetLetterHint;
import com.calvobex.findword.domain.usecase.GetScore;
import com.calvobex.findword.domain.usecase.IncreaseScore;
import com.calvobex.findword.domain.usecase.GetWordPlacement;
import com.calvobex.findword.domain.usecase.IncreaseLevel;
import com.calvobex.findword.domain.usecase.SaveWordStatus;
import com.calvobex.findword.domain.usecase.FinishMenuItem;
import com.calvobex.findword.domain.usecase.CheckCoins;
import com.calvobex.findword.domain.usecase.UpdateMenuItemStatusUseCase;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless module: every method builds a new use case from the given repository and two threads.
 */
public final class LevelUseCaseModule {
    /**
     * The labels in the checks, such as levelRepository, differ from the parameter names; they are
     * the text that a null failure reports.
     */
    public final GetLevelData provideLevelUseCase(LevelDataRepository repository, ThreadExecutor executor, PostExecutionThread thread) {
        Intrinsics.checkParameterIsNotNull(repository, "levelRepository");
        Intrinsics.checkParameterIsNotNull(executor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(thread, "postExecutionThread");
        return new GetLevelData(repository, executor, thread);
    }

    /**
     * Takes the menu item repository rather than the level repository, as do
     * provideIncreaseLevelUseCase and provideFinishMenuItemUseCase. The component passes its menu
     * repository adapter for these three.
     */
    public final UpdateMenuItemStatusUseCase provideUpdateMenuItemStatusUseCase(MenuItemRepository repository, ThreadExecutor executor, PostExecutionThread thread) {
        Intrinsics.checkParameterIsNotNull(repository, "menuItemRepository");
        Intrinsics.checkParameterIsNotNull(executor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(thread, "postExecutionThread");
        return new UpdateMenuItemStatusUseCase(repository, executor, thread);
    }

    /**
     * Example: the component calls this once with the AppComponent's menu repository, executor and
     * post-execution thread. It then gives that same IncreaseLevel to every LevelPresenter it
     * creates.
     */
    public final IncreaseLevel provideIncreaseLevelUseCase(MenuItemRepository repository, ThreadExecutor executor, PostExecutionThread thread) {
        Intrinsics.checkParameterIsNotNull(repository, "menuItemRepository");
        Intrinsics.checkParameterIsNotNull(executor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(thread, "postExecutionThread");
        return new IncreaseLevel(repository, executor, thread);
    }

    /**
     * Feeds BoardPresenter along with level data, the completion check, the letter hint and the
     * word placement. All five draw on the same level repository adapter.
     */
    public final SaveWordStatus provideSaveWordStatusUseCase(LevelDataRepository repository, ThreadExecutor executor, PostExecutionThread thread) {
        Intrinsics.checkParameterIsNotNull(repository, "levelRepository");
        Intrinsics.checkParameterIsNotNull(executor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(thread, "postExecutionThread");
        return new SaveWordStatus(repository, executor, thread);
    }

    /**
     * Null checks run in argument order, so when every argument is null the reported label is
     * menuItemRepository.
     */
    public final FinishMenuItem provideFinishMenuItemUseCase(MenuItemRepository repository, ThreadExecutor executor, PostExecutionThread thread) {
        Intrinsics.checkParameterIsNotNull(repository, "menuItemRepository");
        Intrinsics.checkParameterIsNotNull(executor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(thread, "postExecutionThread");
        return new FinishMenuItem(repository, executor, thread);
    }

    /**
     * IncreaseScore, IncreaseCoins, GetScore and GetCoins from this module together make up each
     * GameStatsPresenter.
     */
    public final IncreaseScore provideIncreaseScoreUseCase(LevelDataRepository repository, ThreadExecutor executor, PostExecutionThread thread) {
        Intrinsics.checkParameterIsNotNull(repository, "levelRepository");
        Intrinsics.checkParameterIsNotNull(executor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(thread, "postExecutionThread");
        return new IncreaseScore(repository, executor, thread);
    }

    public final IncreaseCoins provideIncreaseCoinsUseCase(LevelDataRepository repository, ThreadExecutor executor, PostExecutionThread thread) {
        Intrinsics.checkParameterIsNotNull(repository, "levelRepository");
        Intrinsics.checkParameterIsNotNull(executor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(thread, "postExecutionThread");
        return new IncreaseCoins(repository, executor, thread);
    }

    public final GetScore provideGetScoreUseCase(LevelDataRepository repository, ThreadExecutor executor, PostExecutionThread thread) {
        Intrinsics.checkParameterIsNotNull(repository, "levelRepository");
        Intrinsics.checkParameterIsNotNull(executor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(thread, "postExecutionThread");
        return new GetScore(repository, executor, thread);
    }

    public final GetCoins provideGetCoinsUseCase(LevelDataRepository repository, ThreadExecutor executor, PostExecutionThread thread) {
        Intrinsics.checkParameterIsNotNull(repository, "levelRepository");
        Intrinsics.checkParameterIsNotNull(executor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(thread, "postExecutionThread");
        return new GetCoins(repository, executor, thread);
    }

    /**
     * Returns a new instance on each call. Sharing comes only from the caching wrapper in the
     * component, not from this module.
     */
    public final CheckLevelCompleted provideCheckLevelCompletedUseCase(LevelDataRepository repository, ThreadExecutor executor, PostExecutionThread thread) {
        Intrinsics.checkParameterIsNotNull(repository, "levelRepository");
        Intrinsics.checkParameterIsNotNull(executor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(thread, "postExecutionThread");
        return new CheckLevelCompleted(repository, executor, thread);
    }

    public final GetLetterHint provideGetLetterHintUseCase(LevelDataRepository repository, ThreadExecutor executor, PostExecutionThread thread) {
        Intrinsics.checkParameterIsNotNull(repository, "levelRepository");
        Intrinsics.checkParameterIsNotNull(executor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(thread, "postExecutionThread");
        return new GetLetterHint(repository, executor, thread);
    }

    public final GetWordPlacement provideGetWordPlacementUseCase(LevelDataRepository repository, ThreadExecutor executor, PostExecutionThread thread) {
        Intrinsics.checkParameterIsNotNull(repository, "levelRepository");
        Intrinsics.checkParameterIsNotNull(executor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(thread, "postExecutionThread");
        return new GetWordPlacement(repository, executor, thread);
    }

    /**
     * Feeds CheckCoinsPresenter, which both MainFragment and MenuFragment receive, so one
     * CheckCoins serves both screens.
     */
    public final CheckCoins provideCheckCoinsUseCase(LevelDataRepository repository, ThreadExecutor executor, PostExecutionThread thread) {
        Intrinsics.checkParameterIsNotNull(repository, "levelRepository");
        Intrinsics.checkParameterIsNotNull(executor, "threadExecutor");
        Intrinsics.checkParameterIsNotNull(thread, "postExecutionThread");
        return new CheckCoins(repository, executor, thread);
    }
}
