/*
 * Declares the storage contract behind LevelDataRepository. It covers per-menu words, placement
 * and random positions; per-level chart size and completion; found-word saving; and global score
 * and coin totals. Every read returns a Single, and the one write, saveWord, returns a
 * Completable.
 */
package com.calvobex.findword.level.data;

import kotlin.Pair;

import com.calvobex.findword.domain.usecase.GetWordPlacement;
import com.calvobex.findword.model.data.ChartSize;
import com.calvobex.findword.model.data.WordData;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface LevelDataStore {

    Single<Pair<Integer,List<WordData>>> getLevelWords(int menuNumber);

    Single<Integer> addScore(int amount);

    Single<Integer> getCoins();

    Single<Integer> getScore();

    Single<Integer> addCoins(int amount);

    /**
     * Both Pair values are Integers; the contract does not say which coordinate comes first.
     */
    Single<Pair<Integer,Integer>> getRandomWordPosition(int menuNumber);

    Single<Boolean> hasEnoughCoins(int amount);

    Single<GetWordPlacement.WordPlacement> getWordPlacement(int menuNumber);

    Single<ChartSize> getChartSize(int menuNumber, int levelNumber);

    Single<Boolean> isLevelCompleted(int menuNumber, int levelNumber);

    /**
     * Saves one found word: menu, level and word number, its status and colour.
     */
    Completable saveWord(int menuNumber, int levelNumber, int wordNumber, int status, int color);
}
