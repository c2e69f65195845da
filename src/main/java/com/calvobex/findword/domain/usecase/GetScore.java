/*
 * Reads the stored score from LevelDataRepository and returns the repository's Single<Integer>
 * unchanged. Construction only stores the repository and passes both thread objects to the
 * ObservableUseCase base class.
 */
package com.calvobex.findword.domain.usecase;

import com.calvobex.findword.domain.ObservableUseCase;
import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor;

import io.reactivex.Single;

/**
 * Use case that returns the stored score; it takes no input.
 */
public final class GetScore extends ObservableUseCase<Integer, GetScore.EmptyParams> {

    private final LevelDataRepository repository;

    public GetScore(LevelDataRepository levelRepository,
                       ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread){
        super(threadExecutor, postExecutionThread);
        repository = levelRepository;
    }

    /**
     * The params argument is never read. Callers pass EmptyParams.INSTANCE, the only instance the
     * private constructor allows.
     */
    @Override
    protected Single<Integer> buildUseCaseObservable(EmptyParams params) {
        return repository.getScore();
    }

    public static final class EmptyParams{
        public static final EmptyParams INSTANCE = new EmptyParams();

        private EmptyParams() {}
    }
}
