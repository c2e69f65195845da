/*
 * Checks three rules that sit below the screens: how Level.checkSelection grades a list of picked
 * cells against a level's words, when LevelDataRepository reports a level as completed, and what
 * LevelLoader reads from the level files. The first test builds a Level by hand, using word to lay
 * each word along a row and selection to pair letters with (x, y) cells. The second calls
 * AppDriver.startMenu before it builds the repository, so the app is up before the store is
 * written. The third turns the loaded categories into strings with names and words, so order,
 * numbering and cell paths are each checked in one assertion, and it checks every grid with
 * assertGridFilledOnce.
 */
package com.calvobex.findword.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calvobex.findword.AppDriver;
import com.calvobex.findword.components.WordTable.XYChar;
import com.calvobex.findword.di.RealmGameRepository;
import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.levels.LevelLoader;
import com.calvobex.findword.model.CellStatus;
import com.calvobex.findword.model.data.ChartSize;
import com.calvobex.findword.model.data.ItemData;
import com.calvobex.findword.model.data.Level;
import com.calvobex.findword.model.data.MenuItem;
import com.calvobex.findword.model.data.WordData;
import com.calvobex.findword.realm.mapping.entity.WordEntityMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

/** The rules the board rests on: matching a selection, completing a level, the level files. */
@RunWith(RobolectricTestRunner.class)
public class BoardRulesTest {

    /**
     * checkSelection returns a Pair of a word number and a MatchResult, and the number is 0
     * whenever the match is not complete.
     */
    @Test
    public void checkSelectionTellsFoundWrongCellsAndNoWord() {
        // CAT on row 1 (written in small letters, as a level file may), DOG on row 2, PIG on row 3.
        Level level = new Level(new ChartSize(3, 3), 1, 1, Arrays.asList(
                word(1, 1, "cat"), word(2, 2, "DOG"), word(3, 3, "PIG")));

        // D, O, G on the three cells of row 2 are exactly word 2, so the result is (2,
        // EQUALS_COMPLETELY).
        assertEquals(new Pair<>(2, Level.MatchResult.EQUALS_COMPLETELY),
                level.checkSelection(selection("DOG", 1, 2, 2, 2, 3, 2)));
        // The selection is in capitals while word 1 was given as "cat", so a complete match does
        // not depend on letter case.
        assertEquals(new Pair<>(1, Level.MatchResult.EQUALS_COMPLETELY),
                level.checkSelection(selection("CAT", 1, 1, 2, 1, 3, 1)));
        // The letters still spell DOG, but the last cell (3, 3) belongs to PIG, so the letters
        // match a word while the cells do not.
        assertEquals(new Pair<>(0, Level.MatchResult.EQUALS_BUT_WRONG_POSITIONS),
                level.checkSelection(selection("DOG", 1, 2, 2, 2, 3, 3)));
        // GOD read right to left over DOG's cells is not a word of the level, so a reversed path
        // does not count as the word.
        assertEquals(new Pair<>(0, Level.MatchResult.NOT_EQUALS),
                level.checkSelection(selection("GOD", 3, 2, 2, 2, 1, 2)));
    }

    /**
     * The level counts as completed once words 1, 2 and 3 of it are saved as Selected.
     */
    @Test
    public void aLevelIsCompletedWhenNoCellOfItIsFree() {
        AppDriver.startMenu();
        LevelDataRepository levels = new LevelDataRepository(new RealmGameRepository(new WordEntityMapper()));

        // Nothing has been saved yet. blockingGet and blockingAwait wait for each result, so every
        // check sees the writes made before it.
        assertFalse(levels.isLevelCompleted(1, 1).blockingGet());
        levels.saveWord(1, 1, 1, CellStatus.Selected.getValue(), 7).blockingAwait();
        levels.saveWord(1, 1, 2, CellStatus.Selected.getValue(), 7).blockingAwait();
        // Two of the three words are not enough.
        assertFalse(levels.isLevelCompleted(1, 1).blockingGet());
        levels.saveWord(1, 1, 3, CellStatus.Selected.getValue(), 7).blockingAwait();
        assertTrue(levels.isLevelCompleted(1, 1).blockingGet());
        // The neighbouring pairs (1, 2) and (2, 1) stay incomplete, so the saves count only for
        // their own level.
        assertFalse(levels.isLevelCompleted(1, 2).blockingGet());
        assertFalse(levels.isLevelCompleted(2, 1).blockingGet());
    }

    @Test
    public void theLevelFilesGiveCategoriesLevelsAndWords() throws Exception {
        // The loader reads the level files through the application context that Robolectric
        // provides.
        LevelLoader loader = new LevelLoader(RuntimeEnvironment.getApplication());

        List<MenuItem> categories = loader.loadCategories(0);
        assertEquals(Arrays.asList("1.Animals", "2.Fruits", "3.Colors"), names(categories));
        // With 1 instead of 0, Animals is left out and the other two categories keep their order.
        assertEquals(Arrays.asList("2.Fruits", "3.Colors"), names(loader.loadCategories(1)));
        // Each category holds 8 levels, numbered 1 to 8 in list order, and each level carries the
        // number of its own category.
        for (MenuItem category : categories) {
            assertEquals(8, category.getLevels().size());
            for (int i = 0; i < 8; i++) {
                Level level = category.getLevels().get(i);
                assertEquals(i + 1, level.getLevelNumber());
                assertEquals(category.getMenuNumber(), level.getMenuItemNumber());
                assertGridFilledOnce(level);
            }
        }

        List<Level> animals = categories.get(0).getLevels();
        List<Integer> sides = new ArrayList<>();
        for (Level level : animals) {
            sides.add(level.getSize().getRows());
        }
        // The Animals grids grow from three rows to five. Only rows are read here, and
        // assertGridFilledOnce has already checked rows times columns against the cells.
        assertEquals(Arrays.asList(3, 3, 3, 4, 4, 4, 5, 5), sides);
        // In level 3 the words turn corners: LION goes right, down, then left, and HORSE runs down
        // column 3, then back along row 3.
        assertEquals("1 LION (1,1)(2,1)(2,2)(1,2) | 2 HORSE (3,1)(3,2)(3,3)(2,3)(1,3)", words(animals.get(2)));
        assertEquals("1 PEAR (1,1)(2,1)(2,2)(1,2) | 2 MANGO (3,1)(3,2)(3,3)(2,3)(1,3)", words(categories.get(1).getLevels().get(0)));
    }

    /**
     * Joins number and name, as in "1.Animals", so one list comparison checks both the order and
     * the numbering.
     */
    private static List<String> names(List<MenuItem> categories) {
        List<String> names = new ArrayList<>();
        for (MenuItem category : categories) {
            names.add(category.getMenuNumber() + "." + category.getName());
        }
        return names;
    }

    /**
     * Checks that the words cover every cell exactly once. A cell used twice leaves the set
     * smaller than the count, and a cell left out makes both smaller than the area. For a 3x3
     * level, both must be 9.
     */
    private static void assertGridFilledOnce(Level level) {
        Set<String> cells = new HashSet<>();
        int count = 0;
        for (WordData word : level.getWords()) {
            for (ItemData item : word.getItems()) {
                cells.add(item.getX() + "," + item.getY());
                count++;
            }
        }
        int side = level.getSize().getRows() * level.getSize().getColumns();
        // The level's toString is the failure message, so a failing level can be told apart.
        assertEquals(level.toString(), side, count);
        assertEquals(level.toString(), side, cells.size());
    }

    /**
     * Writes each word as its number, its letters and its cells, for example "1 LION
     * (1,1)(2,1)(2,2)(1,2)". Words are joined by " | ".
     */
    private static String words(Level level) {
        StringBuilder out = new StringBuilder();
        for (WordData word : level.getWords()) {
            StringBuilder letters = new StringBuilder();
            StringBuilder cells = new StringBuilder();
            for (ItemData item : word.getItems()) {
                letters.append(item.getLetter());
                cells.append("(").append(item.getX()).append(",").append(item.getY()).append(")");
            }
            // The word number comes from the word's first item, so every word needs at least one
            // item.
            out.append(out.length() > 0 ? " | " : "").append(word.getItems().get(0).getWordNumber())
                    .append(" ").append(letters).append(" ").append(cells);
        }
        return out.toString();
    }

    /** A word laid along row y from column 1, numbered n. */
    private static WordData word(int n, int y, String letters) {
        List<ItemData> items = new ArrayList<>();
        for (int i = 0; i < letters.length(); i++) {
            // The third value counts cells across words: word 2 starts at 3, so three words of
            // three letters give 0 to 8.
            items.add(new ItemData(i + 1, y, (n - 1) * 3 + i, n, CellStatus.None.getValue(), 0, letters.charAt(i)));
        }
        return new WordData(items);
    }

    /** The letters picked at the given (x, y) cells, in order. */
    private static List<XYChar> selection(String letters, int... xy) {
        List<XYChar> out = new ArrayList<>();
        for (int i = 0; i < letters.length(); i++) {
            // Letter i takes its column from xy[2i] and its row from xy[2i + 1]. xy must hold at
            // least twice as many values as there are letters, or this throws
            // ArrayIndexOutOfBoundsException.
            out.add(new XYChar(xy[2 * i], xy[2 * i + 1], letters.charAt(i)));
        }
        return out;
    }
}
