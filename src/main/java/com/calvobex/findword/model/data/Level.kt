/*
 * Holds one puzzle level's words, each a list of lettered grid cells, and answers every grid query
 * by scanning all words' cells for a matching x and y. Selection runs in steps: markSelecting
 * flags cells while a path is chosen, checkSelection compares the chosen letters with each word,
 * markSelected stamps a found word's cells with a status and color, and clearSelection resets
 * cells still flagged as selecting. Cell status is mutable state on the items, compared through
 * the Int values of CellStatus.
 */
package com.calvobex.findword.model.data

import com.calvobex.findword.components.WordTable
import com.calvobex.findword.model.CellStatus
import java.util.Locale

class Level(
    val size: ChartSize,
    val levelNumber: Int,
    val menuItemNumber: Int,
    val words: List<WordData>,
) {
    /**
     * The return inside map exits the whole function, so a cell shared by two words reports the
     * earlier word's status; a position with no cell gives 0.
     */
    fun stateAt(x: Int, y: Int): Int {
        words.forEach { word ->
            word.items.filter { it.x == x && it.y == y }.map { return it.status }
        }
        return 0
    }

    /**
     * Reads the cell's color field, found the same way as in stateAt, or 0 when no cell is there.
     */
    fun pointsAt(x: Int, y: Int): Int {
        words.forEach { word ->
            word.items.filter { it.x == x && it.y == y }.map { return it.color }
        }
        return 0
    }

    fun letterAt(x: Int, y: Int): Char? {
        words.forEach { word ->
            word.items.filter { it.x == x && it.y == y }.map { return it.letter }
        }
        return null
    }

    /**
     * Flags every cell at this position, so a letter shared by several words is flagged in each of
     * them.
     */
    fun markSelecting(x: Int, y: Int) {
        words.forEach { word ->
            word.items.filter { it.x == x && it.y == y }.map { it.status = CellStatus.IsSelecting.value }
        }
    }

    /**
     * Words are tried in list order, and the first word with the same letters decides the result,
     * even when its cells are wrong. For example, choosing the cells of CAT from its last letter
     * gives TAC, which differs from CAT, so that word does not match.
     */
    fun checkSelection(selectedWord: List<WordTable.XYChar>) : Pair<Int, MatchResult> {
        words.forEach { word ->
            val builder = StringBuilder()
            val sb = StringBuilder()
            word.items.forEach { item ->
                builder.append(item.letter)
            }

            selectedWord.forEach { item ->
                sb.append(item.ch)
            }

            val wordLetters = builder.toString().uppercase(Locale.getDefault())
            val selectedLetters = sb.toString().uppercase(Locale.getDefault())

            if (wordLetters == selectedLetters) {
                // Every selected letter must lie on the cell of the matching letter of the word
                for (i in word.items.indices) {
                    val item = word.items[i]
                    val selected = selectedWord[i]
                    if (item.x != selected.x || item.y != selected.y) {
                        return 0 to MatchResult.EQUALS_BUT_WRONG_POSITIONS
                    }
                }
                // The word number is read from the word's first cell.
                return word.items[0].wordNumber to MatchResult.EQUALS_COMPLETELY
            }
        }
        return 0 to MatchResult.NOT_EQUALS
    }

    fun clearSelection() {
        words.forEach { word ->
            word.items.filter { it.status == CellStatus.IsSelecting.value }.forEach {
                it.status = CellStatus.None.value
            }
        }
    }

    /**
     * Counts cell entries, not positions, so a cell shared by two words counts twice.
     */
    fun countByState(state: Int): Int {

        var count = 0
        words.forEach { word ->
            val li = word.items.filter { it.status == state }
            count += li.size
        }
        return count
    }

    /**
     * Matches on wordNumber across all words, so every item carrying that number is stamped.
     */
    fun markSelected(wordNumber: Int, color: Int) {
        words.forEach { word ->
            word.items.filter { it.wordNumber == wordNumber }.forEach { item ->
                item.status = CellStatus.Selected.value
                item.color = color
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is Level) {
            return false
        }
        if (size != other.size) {
            return false
        } else if (levelNumber != other.levelNumber) {
            return false
        } else if (menuItemNumber != other.menuItemNumber) {
            return false
        } else if (words != other.words) {
            return false
        }
        return true
    }

    /**
     * Mixes the fields with the factor 31 and uses the same fields that equals compares, so equal
     * levels get equal hashes.
     */
    override fun hashCode(): Int {
        var i: Int = size.hashCode()
        i = i * 31 + levelNumber
        i = i * 31 + menuItemNumber
        i = i * 31 + words.hashCode()
        return i
    }

    override fun toString(): String {
        return "LevelData(chartSizeData=" + size + ", levelNumber=" + levelNumber + ", menuItemNumber=" + menuItemNumber + ", words=" + words + ')'
    }

    enum class MatchResult {
        EQUALS_COMPLETELY,
        EQUALS_BUT_WRONG_POSITIONS,
        NOT_EQUALS
    }
}
