package com.calvobex.findword.domain.usecase;

import kotlin.Pair;

import com.calvobex.findword.domain.ObservableUseCase;
import com.calvobex.findword.model.data.ChartSize;
import com.calvobex.findword.model.data.Level;
import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor;

import io.reactivex.Single;

import java.util.List;

/**
 * Use case that builds a Level from the menu item's data plus its chart size.
 */
public final class GetLevelData extends ObservableUseCase<Level, GetLevelData.Params> {

    private final LevelDataRepository repository;

    public GetLevelData(LevelDataRepository levelRepository,
                        ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        repository = levelRepository;
    }

    @Override
    protected Single<Level> buildUseCaseObservable(final Params params) {
        // The mapping function captures params, so the same menu number is used for both the item
        // data lookup and the chart size lookup.
        Single result = repository.getLevelWords(params.getMenuNumber()).flatMap(
                (io.reactivex.functions.Function) new io.reactivex.functions.Function() {
                    // The pair holds the level number and its words; the chart size is loaded blocking
                    @Override
                    public Object apply(Object o) {
                        // it.getFirst() is read twice, once for the size lookup and once for the Level.
                        // Both times it is taken as a Number and unboxed, so a null there throws.
                        Pair it = (Pair) o;
                        ChartSize chartSize = (ChartSize) repository
                                .getChartSize(params.getMenuNumber(), ((Number) it.getFirst()).intValue())
                                .blockingGet();
                        // The argument order matters: chart size, level number from the pair, menu
                        // number, then the word list from it.getSecond().
                        return Single.just(new Level(
                                chartSize,
                                ((Number) it.getFirst()).intValue(),
                                params.getMenuNumber(),
                                (List) it.getSecond()));
                    }
                });
        return result;
    }

    /**
     * Immutable key holding the menu number; equal numbers give equal Params.
     */
    public static final class Params {
        private final int menuNumber;

        public Params(int menuNumber) {
            this.menuNumber = menuNumber;
        }

        public int getMenuNumber() {
            return menuNumber;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (!(obj instanceof Params))
                return false;
            Params params = (Params) obj;
            return (menuNumber == params.menuNumber);
        }

        @Override
        public int hashCode() {
            return menuNumber;
        }

        @Override
        public String toString(){
            return "Params(menuNumber=" + menuNumber +")";
        }
    }
}
