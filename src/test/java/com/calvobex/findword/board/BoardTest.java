/*
 * Plays a category's board through the real menu and WordTable. openCategory taps a menu row and
 * waits until the table holds a Level, find drags over cells through AppDriver and lets the app
 * settle, and the assertions read the table's Level, a bitmap the table draws, the screen texts
 * and the dialogs that Robolectric recorded. The activity stays in the menu field for the whole
 * test. backAndReopen goes back to the menu and opens the category again, so the new table shows
 * what was stored rather than what the old table held. ANIMALS gives the cell path of every word,
 * so a test can solve whole levels by dragging. NATIVE graphics mode lets the table draw real
 * pixels for the colour checks.
 */
package com.calvobex.findword.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.calvobex.findword.AppDriver;
import com.calvobex.findword.R;
import com.calvobex.findword.components.WordTable;
import com.calvobex.findword.menu.model.MenuItem;
import com.calvobex.findword.menu.model.MenuItemStatus;
import com.calvobex.findword.model.data.Level;
import com.calvobex.findword.screens.main.MenuAdapter;
import com.calvobex.findword.screens.main.activity.MenuActivity;
import com.calvobex.findword.screens.main.fragment.MenuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The board of a category, played by dragging over the real WordTable. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoardTest {

    /** The words of Animals levels 1 to 8, each a list of its (column, row) cells in order. */
    private static final int[][][][] ANIMALS = {
            {{{1, 1}, {2, 1}, {3, 1}}, {{1, 2}, {2, 2}, {3, 2}}, {{1, 3}, {2, 3}, {3, 3}}},
            {{{1, 1}, {2, 1}, {3, 1}}, {{1, 2}, {2, 2}, {3, 2}}, {{1, 3}, {2, 3}, {3, 3}}},
            {{{1, 1}, {2, 1}, {2, 2}, {1, 2}}, {{3, 1}, {3, 2}, {3, 3}, {2, 3}, {1, 3}}},
            {{{1, 1}, {2, 1}, {3, 1}, {4, 1}}, {{1, 2}, {2, 2}, {3, 2}, {4, 2}}, {{1, 3}, {2, 3}, {3, 3}, {4, 3}},
                    {{1, 4}, {2, 4}, {3, 4}, {4, 4}}},
            {{{1, 1}, {2, 1}, {3, 1}, {4, 1}, {4, 2}}, {{1, 2}, {2, 2}, {3, 2}, {3, 3}, {2, 3}},
                    {{1, 3}, {1, 4}, {2, 4}, {3, 4}, {4, 4}, {4, 3}}},
            {{{1, 1}, {2, 1}, {3, 1}, {4, 1}, {4, 2}, {4, 3}}, {{1, 2}, {2, 2}, {3, 2}, {3, 3}, {2, 3}},
                    {{1, 3}, {1, 4}, {2, 4}, {3, 4}, {4, 4}}},
            {{{1, 1}, {2, 1}, {3, 1}, {4, 1}, {5, 1}, {5, 2}, {5, 3}},
                    {{1, 2}, {1, 3}, {1, 4}, {1, 5}, {2, 5}, {3, 5}, {4, 5}},
                    {{2, 2}, {3, 2}, {4, 2}, {4, 3}, {3, 3}, {2, 3}}, {{2, 4}, {3, 4}, {4, 4}, {5, 4}, {5, 5}}},
            {{{1, 1}, {2, 1}, {3, 1}, {4, 1}, {5, 1}, {5, 2}, {5, 3}, {5, 4}},
                    {{2, 2}, {3, 2}, {4, 2}, {4, 3}, {4, 4}, {3, 4}, {2, 4}, {2, 3}, {3, 3}},
                    {{1, 2}, {1, 3}, {1, 4}, {1, 5}, {2, 5}, {3, 5}, {4, 5}, {5, 5}}},
    };

    /**
     * JUnit builds a new instance for each test, so this is null at the start of every test and is
     * set by the first openCategory.
     */
    private MenuActivity menu;

    /**
     * A new game opens Animals at level 1 with 0 score and 30 coins.
     */
    @Test
    public void theBoardShowsTheCategoryItsLevelGridScoreAndCoins() {
        WordTable table = openCategory(0);
        List<String> texts = screenTexts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Animals", "Score: 0", "Coins: 30")));
        Level level = table.getData();
        assertEquals(1, level.getLevelNumber());
        // rows reads the level's letters, so this checks the grid that was loaded, not only its
        // number.
        assertEquals("CAT/DOG/PIG", rows(level, 3));
    }

    @Test
    public void aWordDraggedInItsCellsIsFoundInOneColourStoredAndScored() {
        WordTable table = openCategory(0);
        // Drags over C, A, T on row 1.
        find(table, ANIMALS[0][0]);

        // The found word's colour is read from its first cell, and 0 would mean the cell got no
        // colour.
        int colour = table.getData().pointsAt(1, 1);
        assertNotEquals(0, colour);
        Bitmap drawn = draw(table);
        // Each cell of row 1 is found (state 1) and has the same colour in the data and on screen,
        // while row 2 below stays at state 0.
        for (int column = 1; column <= 3; column++) {
            assertEquals(1, table.getData().stateAt(column, 1));
            assertEquals(colour, table.getData().pointsAt(column, 1));
            assertEquals(colour, pixel(drawn, table, column, 1));
            assertEquals(0, table.getData().stateAt(column, 2));
        }
        // A cell of DOG, which is not found, is still drawn white.
        assertEquals(Color.WHITE, pixel(drawn, table, 1, 2));
        assertTrue(screenTexts().contains("Score: 1"));

        // Reopening builds the board from the store, so the found state, the colour and the score
        // must all have been saved.
        WordTable rebuilt = backAndReopen(0);
        assertTrue(screenTexts().contains("Score: 1"));
        for (int column = 1; column <= 3; column++) {
            assertEquals(1, rebuilt.getData().stateAt(column, 1));
            assertEquals(colour, rebuilt.getData().pointsAt(column, 1));
            assertEquals(0, rebuilt.getData().stateAt(column, 2));
        }
    }

    @Test
    public void theRightLettersInOtherCellsAskForAnotherWayAndStoreNothing() {
        WordTable table = openCategory(0);
        // D, O of DOG, then the G of PIG.
        find(table, new int[]{1, 2}, new int[]{2, 2}, new int[]{3, 3});

        // The dialog count is 1 because this is the first dialog of the test.
        Dialog dialog = shownDialog(1);
        assertEquals(Arrays.asList("Hmm!", "This word exists. But try to make it up in another way", "Ok, let's try"),
                texts(dialog));
        press(dialog);
        // Closing the dialog leaves the score at 0.
        assertTrue(screenTexts().contains("Score: 0"));
        WordTable rebuilt = backAndReopen(0);
        // After reopening, no cell is in state 1, so the partial match wrote nothing to the store.
        assertEquals(0, rebuilt.getData().countByState(1));
        assertTrue(screenTexts().contains("Score: 0"));
    }

    @Test
    public void theLastWordOfALevelPaysTheRewardAndOpensTheNextLevel() {
        WordTable table = openCategory(0);
        find(table, ANIMALS[0][0]);
        find(table, ANIMALS[0][1]);
        // The first two words alone must not end the level.
        assertTrue("no dialog before the last word", ShadowDialog.getShownDialogs().isEmpty());
        find(table, ANIMALS[0][2]);

        Dialog dialog = shownDialog(1);
        // The third word completes level 1 and opens this dialog.
        assertEquals(Arrays.asList("Awesome!", "You have done this level", "Next Level"), texts(dialog));
        press(dialog);
        // Coins go from 30 to 60, so completing a level pays 30.
        assertTrue(screenTexts().contains("Coins: 60"));
        // The same table now holds level 2, without going back to the menu.
        assertEquals(2, table.getData().getLevelNumber());
        assertEquals("FOX/OWL/YAK", rows(table.getData(), 3));

        // Level 2 is still there after reopening, so the move to the next level was stored.
        assertEquals("FOX/OWL/YAK", rows(backAndReopen(0).getData(), 3));
        assertTrue(screenTexts().contains("Coins: 60"));
    }

    @Test
    public void levelEightCompletesTheCategoryAndReturnsToTheMenu() {
        WordTable table = openCategory(0);
        // Solves all eight Animals levels in turn, dragging every word of each from ANIMALS.
        for (int level = 0; level < 8; level++) {
            assertEquals(level + 1, table.getData().getLevelNumber());
            for (int[][] word : ANIMALS[level]) {
                find(table, word);
            }
            // The dialog count grows by one per level, so after level k it is k. Only the first
            // seven are pressed here, because the eighth dialog is a different one and is checked
            // below.
            if (level < 7) {
                press(shownDialog(level + 1));
            }
        }
        Dialog dialog = shownDialog(8);
        assertEquals(Arrays.asList("Congratulations!", "You have finished this category successfully", "Choose other category"),
                texts(dialog));
        press(dialog);

        // Pressing the last dialog leaves the board and shows the menu fragment again.
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MenuFragment);
        RecyclerView list = menu.findViewById(R.id.recyclerView);
        List<MenuItemStatus> statuses = new ArrayList<>();
        for (MenuItem item : ((MenuAdapter) list.getAdapter()).getMenuItems()) {
            statuses.add(item.getStatus());
        }
        // Finishing Animals marks it completed and opens Fruits, while Colors stays locked.
        assertEquals(Arrays.asList(MenuItemStatus.COMPLETED, MenuItemStatus.ENABLED, MenuItemStatus.DISABLED), statuses);
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgChecked).getVisibility());
        // The completed row's icon must be the same bitmap as drawable i1c.
        Bitmap icon = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.menuItemImage)).getDrawable()).getBitmap();
        assertTrue(icon.sameAs(((BitmapDrawable) menu.getResources().getDrawable(R.drawable.i1c, null)).getBitmap()));
    }

    @Test
    public void aSelectionThatSlidesBackKeepsItsCellsOnce() {
        WordTable table = openCategory(0);
        // C, A, back onto C, then T: T is not joined, since the finger is not on the last letter.
        find(table, new int[]{1, 1}, new int[]{2, 1}, new int[]{1, 1}, new int[]{3, 1});
        // The T was not joined, so the selection C, A does not make a word and nothing is marked
        // or shown.
        assertEquals(0, table.getData().countByState(1));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // C, A, back onto C, on to A again, then T: C and A are not added twice, so CAT is found.
        find(table, new int[]{1, 1}, new int[]{2, 1}, new int[]{1, 1}, new int[]{2, 1}, new int[]{3, 1});
        // All three cells of CAT are found, which also shows the earlier failed drag left nothing
        // behind.
        assertEquals(3, table.getData().countByState(1));
        assertTrue(screenTexts().contains("Score: 1"));
    }

    @Test
    public void theBackButtonReturnsToTheMenu() {
        openCategory(0);
        // backLayout is the board's back control. The settle and layout afterwards let the
        // fragment change finish before the checks.
        menu.findViewById(R.id.backLayout).performClick();
        AppDriver.settle();
        AppDriver.layout(menu);

        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MenuFragment);
        assertTrue(screenTexts().containsAll(Arrays.asList("Animals", "Fruits", "Colors")));
    }

    /**
     * Starts the menu on first use, then taps the row at position. The level loads after the tap,
     * so settleUntil waits until the table exists and holds data. The further settle and layout
     * let the remaining queued work and a layout pass run before the test reads or drags over the
     * table.
     */
    private WordTable openCategory(int position) {
        if (menu == null) {
            menu = AppDriver.startMenu().get();
        }
        ((RecyclerView) menu.findViewById(R.id.recyclerView)).getChildAt(position).performClick();
        AppDriver.settleUntil(() -> menu.findViewById(R.id.worldTable) != null
                && ((WordTable) menu.findViewById(R.id.worldTable)).getData() != null);
        AppDriver.settle();
        AppDriver.layout(menu);
        return menu.findViewById(R.id.worldTable);
    }

    /**
     * Goes back to the menu and opens the category again. Callers use the returned new table,
     * since the old one belongs to the board that was left.
     */
    private WordTable backAndReopen(int position) {
        menu.findViewById(R.id.backLayout).performClick();
        AppDriver.settle();
        AppDriver.layout(menu);
        return openCategory(position);
    }

    /**
     * Each cell is a (column, row) pair, passed to AppDriver.drag in the order the finger visits
     * them.
     */
    private void find(WordTable table, int[]... cells) {
        AppDriver.drag(table, cells);
        AppDriver.settle();
        AppDriver.layout(menu);
    }

    private List<String> screenTexts() {
        return AppDriver.texts(menu.getWindow().getDecorView());
    }

    /** Waits until the test has seen the given number of dialogs; returns the last, which must be showing. */
    private static Dialog shownDialog(int count) {
        AppDriver.settleUntil(() -> ShadowDialog.getShownDialogs().size() >= count);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(count, ShadowDialog.getShownDialogs().size());
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static List<String> texts(Dialog dialog) {
        return AppDriver.texts(dialog.getWindow().getDecorView());
    }

    /** Presses the dialog's one button and lets the app do what it starts. */
    private void press(Dialog dialog) {
        dialog.findViewById(R.id.nextLevelButton).performClick();
        AppDriver.settle();
        AppDriver.layout(menu);
    }

    /** The level's letters row by row, rows joined by "/". */
    private static String rows(Level level, int side) {
        StringBuilder out = new StringBuilder();
        for (int row = 1; row <= side; row++) {
            out.append(row > 1 ? "/" : "");
            for (int column = 1; column <= side; column++) {
                out.append(level.letterAt(column, row));
            }
        }
        return out.toString();
    }

    private static Bitmap draw(WordTable table) {
        // The bitmap has the table's own size, so cell positions in it match the table's layout.
        Bitmap bitmap = Bitmap.createBitmap(table.getWidth(), table.getHeight(), Bitmap.Config.ARGB_8888);
        table.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The colour drawn in a cell, left of its letter. */
    private static int pixel(Bitmap bitmap, WordTable table, int column, int row) {
        int size = table.getItemSize();
        return bitmap.getPixel((column - 1) * size + 1 + size / 6, (row - 1) * size + 1 + size / 2);
    }
}
