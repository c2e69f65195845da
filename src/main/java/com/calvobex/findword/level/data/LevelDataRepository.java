package com.calvobex.findword.level.data;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.calvobex.findword.domain.usecase.GetWordPlacement;
import com.calvobex.findword.model.data.ChartSize;
import com.calvobex.findword.model.data.WordData;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Thin pass-through over the store; adds no caching, validation or threading of its own.
 */
public final class LevelDataRepository {

    private final LevelDataStore levelDataStore;

    public LevelDataRepository(LevelDataStore levelDataStore) {
        Intrinsics.checkParameterIsNotNull(levelDataStore, "levelDataStore");
        this.levelDataStore = levelDataStore;
    }

    public final Single<Pair<Integer,List<WordData>>> getLevelWords(int i) {
        return levelDataStore.getLevelWords(i);
    }

    public final Single<Integer> getWordCount(int i) {
        return levelDataStore.getWordCount(i);
    }

    public final Single<Integer> getLevelCount() {
        return levelDataStore.getLevelCount();
    }

    public final Single<Integer> getCurrentLevel() {
        return levelDataStore.getCurrentLevel();
    }

    /**
     * Returns whatever the store emits, including its errors, unchanged.
     */
    public final Single<Integer> getLevelNumber(int menuNumber) {
        return levelDataStore.getLevelNumber(menuNumber);
    }

    public final Single<Pair<Integer,Integer>> getLevelProgress(int menuNumber) {
        return levelDataStore.getLevelProgress(menuNumber);
    }

    public final Single<Boolean> isMenuCompleted(int menuNumber) {
        return levelDataStore.isMenuCompleted(menuNumber);
    }

    public final Single<GetWordPlacement.WordPlacement> getWordPlacement(int menuNumber) {
        return levelDataStore.getWordPlacement(menuNumber);
    }

    /**
     * Takes a menu number and an index, passed to the store in that order.
     */
    public final Single<ChartSize> getChartSize(int menuNumber, int index) {
        return levelDataStore.getChartSize(menuNumber,index);
    };

    public final Single<Boolean> isLevelCompleted(int menuNumber, int index) {
        return levelDataStore.isLevelCompleted(menuNumber,index);
    };

    /**
     * Argument order must match the store's saveWord exactly, since all five are plain ints and
     * swaps compile silently.
     */
    public final Completable saveWord(int levelNumber, int tileNumber, int wordLength, int wordStartXIndex, int wordStartYIndex) {
       return levelDataStore.saveWord(levelNumber, tileNumber, wordLength, wordStartXIndex, wordStartYIndex);
    };
}
