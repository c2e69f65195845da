/*
 * Builds GetLetterHint objects on request by resolving the level data repository, the thread
 * executor and the post-execution thread from their providers and handing them to
 * LevelUseCaseModule. The factory keeps only the module and the three providers, and it holds no
 * result between calls. The static create is a thin alias for the constructor.
 */
package com.calvobex.findword.screens.main.factory;

import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.domain.usecase.GetLetterHint;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a GetLetterHint through LevelUseCaseModule from the level data repository and the two threads.
 */
public final class ProvideGetLetterHintUseCaseFactory implements Factory<GetLetterHint> {
    private final LevelUseCaseModule levelModule;

    private final Provider<LevelDataRepository> levelRepositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Only references are stored here, and no provider is asked for a value. A provider that
     * cannot produce its value yet does no harm until get() is called.
     */
    public ProvideGetLetterHintUseCaseFactory(LevelUseCaseModule levelModule, Provider<LevelDataRepository> levelRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.levelModule = levelModule;
        this.levelRepositoryProvider = levelRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    public static ProvideGetLetterHintUseCaseFactory create(LevelUseCaseModule levelModule, Provider<LevelDataRepository> levelRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new ProvideGetLetterHintUseCaseFactory(levelModule, levelRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Every call resolves all three dependencies and yields a new GetLetterHint unless the
     * caller wraps this factory.
     */
    @Override
    public GetLetterHint get() {
        // Evaluation order is fixed by Java: repository, executor, thread, then the module call.
        // If any provider throws, the module is never reached. If the module returns null,
        // checkNotNull throws a NullPointerException with the message given.
        return Preconditions.checkNotNull(levelModule.provideGetLetterHintUseCase(levelRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
