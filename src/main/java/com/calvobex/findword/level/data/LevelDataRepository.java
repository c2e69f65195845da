/*
 * Gives callers one entry point for level data. Every method forwards its arguments unchanged to
 * the injected LevelDataStore and returns the store's Single or Completable as is. Threading,
 * caching and error behaviour are therefore all decided by the store, and the repository keeps no
 * state beyond that store reference.
 */
package com.calvobex.findword.level.data;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.calvobex.findword.domain.usecase.GetWordPlacement;
import com.calvobex.findword.model.data.ChartSize;
import com.calvobex.findword.model.data.WordData;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public final class LevelDataRepository {

    private final LevelDataStore levelDataStore;

    public LevelDataRepository(LevelDataStore levelDataStore) {
        Intrinsics.checkParameterIsNotNull(levelDataStore, "levelDataStore");
        this.levelDataStore = levelDataStore;
    }

    /**
     * The Pair's first value is an Integer and its second the WordData list for the given menu;
     * the store defines what the Integer means.
     */
    public final Single<Pair<Integer,List<WordData>>> getLevelWords(int menuNumber) {
        return levelDataStore.getLevelWords(menuNumber);
    }

    public final Single<Integer> addScore(int amount) {
        return levelDataStore.addScore(amount);
    }

    public final Single<Integer> getCoins() {
        return levelDataStore.getCoins();
    }

    public final Single<Integer> getScore() {
        return levelDataStore.getScore();
    }

    public final Single<Integer> addCoins(int amount) {
        return levelDataStore.addCoins(amount);
    }

    public final Single<Pair<Integer,Integer>> getRandomWordPosition(int menuNumber) {
        return levelDataStore.getRandomWordPosition(menuNumber);
    }

    public final Single<Boolean> hasEnoughCoins(int amount) {
        return levelDataStore.hasEnoughCoins(amount);
    }

    public final Single<GetWordPlacement.WordPlacement> getWordPlacement(int menuNumber) {
        return levelDataStore.getWordPlacement(menuNumber);
    }

    /**
     * Takes a menu number and a level number, passed to the store in that order.
     */
    public final Single<ChartSize> getChartSize(int menuNumber, int levelNumber) {
        return levelDataStore.getChartSize(menuNumber,levelNumber);
    };

    /**
     * Keeps the same argument order as getChartSize: menu number first, then level number.
     */
    public final Single<Boolean> isLevelCompleted(int menuNumber, int levelNumber) {
        return levelDataStore.isLevelCompleted(menuNumber,levelNumber);
    };

    /**
     * All five arguments are plain ints, so swapping menu, level or word numbers, or status and
     * color, still compiles. Keep the store's order.
     */
    public final Completable saveWord(int menuNumber, int levelNumber, int wordNumber, int status, int color) {
       return levelDataStore.saveWord(menuNumber, levelNumber, wordNumber, status, color);
    };
}
