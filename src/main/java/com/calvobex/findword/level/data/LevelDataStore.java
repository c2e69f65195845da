package com.calvobex.findword.level.data;

import kotlin.Pair;

import com.calvobex.findword.domain.usecase.GetWordPlacement;
import com.calvobex.findword.model.data.ChartSize;
import com.calvobex.findword.model.data.WordData;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Level reads and word saves, each delivered as a single-shot reactive result.
 */
public interface LevelDataStore {

    Single<Pair<Integer,List<WordData>>> getLevelWords(int i);

    Single<Integer> getWordCount(int i);

    Single<Integer> getLevelCount();

    Single<Integer> getCurrentLevel();

    Single<Integer> getLevelNumber(int i);

    Single<Pair<Integer,Integer>> getLevelProgress(int i);

    Single<Boolean> isMenuCompleted(int i);

    Single<GetWordPlacement.WordPlacement> getWordPlacement(int i);

    Single<ChartSize> getChartSize(int i1, int i2);

    Single<Boolean> isLevelCompleted(int i1, int i2);

    /**
     * Saves one found word: level, tile, length and starting x and y cell.
     */
    Completable saveWord(int i1, int i2, int i3, int i4, int i5);
}
