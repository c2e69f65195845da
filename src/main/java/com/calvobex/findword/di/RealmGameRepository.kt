/*
 * Keeps word-search game state in the default Realm: a record per letter cell, per-menu level
 * progress, grid sizes per level, and one record holding score and coins. Each public method
 * returns an RxJava Completable or Single built from a Callable, so no Realm work happens until
 * subscription, and each call opens and closes its own Realm instance. The score and coin methods
 * call initDefaults first so the shared score record exists. Methods working on a menu's current
 * level read WordProgressRecord.progress for that menu and then filter WordRecord cells by menu,
 * that level and word number.
 */
package com.calvobex.findword.di

import com.calvobex.findword.components.WordTable
import com.calvobex.findword.model.CellStatus
import com.calvobex.findword.model.data.ChartSize
import com.calvobex.findword.model.data.ItemData
import com.calvobex.findword.model.data.WordData
import com.calvobex.findword.domain.usecase.GetWordPlacement.WordPlacement
import com.calvobex.findword.level.data.LevelDataStore
import com.calvobex.findword.realm.mapping.entity.WordEntityMapper
import com.calvobex.findword.realm.model.ScoreRecord
import com.calvobex.findword.realm.model.StatsRecord
import com.calvobex.findword.realm.model.WordProgressRecord
import com.calvobex.findword.realm.model.WordRecord
import io.reactivex.Completable
import io.reactivex.Single
import io.realm.Realm
import java.util.Random
import java.util.concurrent.Callable

/**
 * itemDataRealmMapper is used only by getLevelWords, to turn WordRecord results into ItemData.
 */
class RealmGameRepository(private val itemDataRealmMapper: WordEntityMapper) : LevelDataStore {

    // Creates the score record with its starting value when none exists yet
    private fun initDefaults() {
        Realm.getDefaultInstance().use { realm ->
            val scoreRecord = realm.where(ScoreRecord::class.java).findFirst()
            if (scoreRecord == null) {
                realm.beginTransaction()
                // A new score record starts with 30 coins. The check above keeps an existing
                // balance from being reset.
                realm.createObject(ScoreRecord::class.java).coins = 30
                realm.commitTransaction()
            }
        }
    }

    /**
     * Every record matching the menu, level and word number gets the new status and color, so
     * duplicate records for one word are all updated; with no match both transactions commit with
     * no changes.
     */
    override fun saveWord(menuNumber: Int, levelNumber: Int, wordNumber: Int, status: Int, color: Int): Completable {
        return Completable.fromCallable(Callable {
            Realm.getDefaultInstance().use { realm ->
                val realmResult = realm.where(WordRecord::class.java).equalTo("menuNumber", menuNumber)
                    .equalTo("levelNumber", levelNumber)
                    .equalTo("wordNumber", wordNumber)
                    .findAll()
                // Managed Realm objects can only be changed inside a write transaction, so the
                // loop sits between begin and commit.
                realm.beginTransaction()
                realmResult.forEach { wordRecord ->
                    wordRecord.status = status
                    wordRecord.color = color
                }
                realm.commitTransaction()

                // Any status other than IsSelecting leaves this query empty, since the word's
                // cells were just overwritten. Passing IsSelecting leaves the word's cells at None
                // while keeping the new color.
                val selectingResult = realm.where(WordRecord::class.java)
                    .equalTo("menuNumber", menuNumber)
                    .equalTo("levelNumber", levelNumber)
                    .equalTo("wordNumber", wordNumber)
                    .equalTo("status", CellStatus.IsSelecting.value)
                    .findAll()
                // This runs after the first commit, so cells still IsSelecting end with status
                // None and override the value just written.
                realm.beginTransaction()
                selectingResult.forEach { wordRecord: WordRecord ->
                    wordRecord.status = CellStatus.None.value
                }
                realm.commitTransaction()
            }
        })
    }

    /**
     * initDefaults runs first, so the fallback of 0 applies only if the score record is still
     * absent.
     */
    override fun getScore(): Single<Int> {
        return Single.fromCallable(Callable {
            initDefaults()
            Realm.getDefaultInstance().use { realm ->
                realm.where(ScoreRecord::class.java).findFirst()?.score ?: 0
            }
        })
    }

    /**
     * Returns the menu's progress value, which is null when the menu has no progress record,
     * together with the current level's cells grouped into one WordData per word number.
     */
    override fun getLevelWords(menuNumber: Int): Single<Pair<Int?, List<WordData>>> {
        return Single.fromCallable(Callable {
            Realm.getDefaultInstance().use { realm ->
                val wordProgress = realm.where(WordProgressRecord::class.java).equalTo("menuNumber", menuNumber).findFirst()
                val realmResults = realm.where(WordRecord::class.java).equalTo("menuNumber", menuNumber)
                    .equalTo("levelNumber", wordProgress?.progress)
                    .findAll()
                val list = itemDataRealmMapper.mapAll(realmResults)
                // mutableMapOf keeps insertion order, so words appear in the order their first
                // cell was returned. For example, items with word numbers 2, 1, 2 give word 2 with
                // two cells, then word 1.
                val groupedByColumns = mutableMapOf<Int, MutableList<ItemData>>()
                list.forEach { item ->
                    if (groupedByColumns[item.wordNumber] == null) {
                        groupedByColumns[item.wordNumber] = mutableListOf<ItemData>().apply { add(item) }
                    } else {
                        // apply adds to the existing list in place; the assignment stores that
                        // same list again.
                        groupedByColumns[item.wordNumber] = groupedByColumns[item.wordNumber]!!.apply { add(item) }
                    }
                }
                val wordDatas = mutableListOf<WordData>()
                groupedByColumns.values.forEach { value ->
                    wordDatas.add(WordData(value))
                }
                Pair(wordProgress?.progress, wordDatas)
            }
        })
    }

    override fun getChartSize(menuNumber: Int, levelNumber: Int): Single<ChartSize> {
        return Single.fromCallable(Callable {
            // A missing stats record for the menu and level makes findFirst()!! throw, so the
            // Single emits an error rather than a size.
            Realm.getDefaultInstance().use { realm ->
                val statsRecord = realm.where(StatsRecord::class.java)
                    .equalTo("menuNumber", menuNumber)
                    .equalTo("levelNumber", levelNumber)
                    .findFirst()!!
                // rows must be non-null too, or the !! fails the same way.
                ChartSize(statsRecord.rows!!, statsRecord.columns)
            }
        })
    }

    /**
     * On an empty store this emits 30, the starting value initDefaults writes.
     */
    override fun getCoins(): Single<Int> {
        return Single.fromCallable(Callable {
            initDefaults()
            Realm.getDefaultInstance().use { realm ->
                realm.where(ScoreRecord::class.java).findFirst()?.coins ?: 0
            }
        })
    }

    /**
     * The new total is stored and emitted. For example, score 10 with amount 5 gives 15. A
     * negative amount subtracts, with no lower bound checked here.
     */
    override fun addScore(amount: Int): Single<Int> {
        return Single.fromCallable(Callable {
            initDefaults()
            Realm.getDefaultInstance().use { realm ->
                val scoreRecord = realm.where(ScoreRecord::class.java).findFirst()
                realm.beginTransaction()
                val score = (scoreRecord?.score ?: 0) + amount
                scoreRecord?.score = score
                realm.commitTransaction()
                score
            }
        })
    }

    /**
     * Adds without checking the balance. For example, 30 coins with amount -10 stores and emits
     * 20. hasEnoughCoins is the separate check.
     */
    override fun addCoins(amount: Int): Single<Int> {
        return Single.fromCallable(Callable {
            initDefaults()
            Realm.getDefaultInstance().use { realm ->
                val scoreRecord = realm.where(ScoreRecord::class.java).findFirst()
                realm.beginTransaction()
                val coins = (scoreRecord?.coins ?: 0) + amount
                scoreRecord?.coins = coins
                realm.commitTransaction()
                coins
            }
        })
    }

    /**
     * Picks a random first-letter cell (index 1) that still has status None and emits its x and y.
     * When no such cell remains, nextInt(0) throws and the Single fails.
     */
    override fun getRandomWordPosition(menuNumber: Int): Single<Pair<Int, Int>> {
        return Single.fromCallable(Callable {
            Realm.getDefaultInstance().use { realm ->
                val wordProgress = realm.where(WordProgressRecord::class.java).equalTo("menuNumber", menuNumber).findFirst()
                val wordRecords = realm.where(WordRecord::class.java).equalTo("menuNumber", menuNumber)
                    .equalTo("levelNumber", wordProgress?.progress)
                    .equalTo("index", 1L)
                    .equalTo("status", CellStatus.None.value)
                    .findAll()
                val rand = Random().nextInt(wordRecords.size)
                val word = wordRecords[rand]
                Pair(word?.x!!, word.y)
            }
        })
    }

    /**
     * Picks a random word whose first cell is still None, the same way getRandomWordPosition does.
     * It marks every cell of that word Selected with the menu's color, then emits the word's
     * letters and cell positions.
     */
    override fun getWordPlacement(menuNumber: Int): Single<WordPlacement> {
        return Single.fromCallable(Callable {
            Realm.getDefaultInstance().use { realm ->
                val wordProgress = realm.where(WordProgressRecord::class.java).equalTo("menuNumber", menuNumber).findFirst()
                val wordRecords = realm.where(WordRecord::class.java).equalTo("menuNumber", menuNumber)
                    .equalTo("levelNumber", wordProgress?.progress)
                    .equalTo("index", 1L)
                    .equalTo("status", CellStatus.None.value)
                    .findAll()
                val rand = Random().nextInt(wordRecords.size)
                val word = wordRecords[rand]

                // This query is built before the transaction but iterated after it. RealmResults
                // are live, so once the commit runs it also matches the cells just set to
                // Selected.
                val realmWordRecords = realm.where(WordRecord::class.java).equalTo("menuNumber", menuNumber)
                    .equalTo("levelNumber", wordProgress?.progress)
                    .equalTo("wordNumber", word?.wordNumber)
                    .equalTo("status", CellStatus.Selected.value)
                    .findAll()

                // This query has no status filter, so it matches every cell of the chosen word,
                // whatever its state.
                val wordRecordsForHighlight = realm.where(WordRecord::class.java).equalTo("menuNumber", menuNumber)
                    .equalTo("levelNumber", wordProgress?.progress)
                    .equalTo("wordNumber", word?.wordNumber)
                    .findAll()

                realm.beginTransaction()
                // One color is computed once and applied to every cell of the word.
                val color = WordTable.Companion(null).getColor(menuNumber)
                wordRecordsForHighlight.forEach { record ->
                    record.status = CellStatus.Selected.value
                    record.color = color
                }
                realm.commitTransaction()

                // Letters and points follow the result order. For example, cells C, A, T give
                // "CAT" and three points in that same order.
                var selectedWord = ""
                val points = mutableListOf<Pair<Int, Int>>()
                realmWordRecords.forEach { item ->
                    selectedWord += item.letter
                    points.add(Pair(item.x, item.y))
                }
                WordPlacement(selectedWord, points)
            }
        })
    }

    /**
     * The comparison is inclusive. For example, with 30 coins an amount of 30 gives true and 31
     * gives false.
     */
    override fun hasEnoughCoins(amount: Int): Single<Boolean> {
        return Single.fromCallable(Callable {
            initDefaults()
            Realm.getDefaultInstance().use { realm ->
                realm.where(ScoreRecord::class.java).findFirst()?.coins!! >= amount
            }
        })
    }

    /**
     * True when no cell of the level still has status None, which includes a level with no records
     * at all.
     */
    override fun isLevelCompleted(menuNumber: Int, levelNumber: Int): Single<Boolean> {
        return Single.fromCallable(Callable {
            Realm.getDefaultInstance().use { realm ->
                realm.where(WordRecord::class.java).equalTo("menuNumber", menuNumber)
                    .equalTo("levelNumber", levelNumber)
                    .equalTo("status", CellStatus.None.value)
                    .findAll()
                    .isEmpty()
            }
        })
    }

}
