/*
 * Supplies CheckLevelCompleted on demand. get() fetches the level repository, the ThreadExecutor
 * and the PostExecutionThread from its providers and hands them to LevelUseCaseModule. Each get()
 * repeats those three fetches and returns a new use case. DaggerMainComponent adds the caching, so
 * its BoardPresenters all see one instance.
 */
package com.calvobex.findword.screens.main.factory;

import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.domain.usecase.CheckLevelCompleted;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a CheckLevelCompleted through LevelUseCaseModule from the level data repository and the two threads.
 */
public final class ProvideCheckLevelCompletedUseCaseFactory implements Factory<CheckLevelCompleted> {
    private final LevelUseCaseModule levelModule;

    private final Provider<LevelDataRepository> levelRepositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Only keeps the module and the three providers; no provider is called until get().
     */
    public ProvideCheckLevelCompletedUseCaseFactory(LevelUseCaseModule levelModule, Provider<LevelDataRepository> levelRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.levelModule = levelModule;
        this.levelRepositoryProvider = levelRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Static entry point used by DaggerMainComponent; it does the same as the constructor.
     */
    public static ProvideCheckLevelCompletedUseCaseFactory create(LevelUseCaseModule levelModule, Provider<LevelDataRepository> levelRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new ProvideCheckLevelCompletedUseCaseFactory(levelModule, levelRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    @Override
    public CheckLevelCompleted get() {
        // Any null, whether from the module or passed into it, fails here rather than inside
        // BoardPresenter.
        return Preconditions.checkNotNull(levelModule.provideCheckLevelCompletedUseCase(levelRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
