package com.calvobex.findword.screens.main.factory;

import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.domain.usecase.GetLevelDimensions;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Despite the name, produces GetLevelDimensions through provideWordUseCase.
 */
public final class LevelHintUseCaseFactory implements Factory<GetLevelDimensions> {
    private final LevelUseCaseModule levelModule;

    private final Provider<LevelDataRepository> levelRepositoryProvider;

    private final Provider<ThreadExecutor2> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public LevelHintUseCaseFactory(LevelUseCaseModule levelModule, Provider<LevelDataRepository> levelRepositoryProvider, Provider<ThreadExecutor2> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.levelModule = levelModule;
        this.levelRepositoryProvider = levelRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    /**
     * Stores the module and providers only; nothing is resolved until get().
     */
    public static LevelHintUseCaseFactory create(LevelUseCaseModule levelModule, Provider<LevelDataRepository> levelRepositoryProvider, Provider<ThreadExecutor2> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new LevelHintUseCaseFactory(levelModule, levelRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Every call resolves all three dependencies and yields a new GetLevelDimensions unless the
     * caller wraps this factory.
     */
    @Override
    public GetLevelDimensions get() {
        return Preconditions.checkNotNull(levelModule.provideWordUseCase(levelRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
