/*
 * Uses the letter hint and the word hint on Animals level 1 through the real menu, and reads the
 * results from the table's Level, the screen texts, and the toasts and dialogs that Robolectric
 * recorded. Prices come from GameConfig.defaults, so every expected coin text is computed from
 * them and not fixed. press clicks a button, settles, lays out, and then idles the main looper for
 * one second, so the button lock from each press has ended before the next press. board turns each
 * word into its letters and its cells' statuses, so one string holds the state of the whole board.
 */
package com.calvobex.findword.hints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calvobex.findword.AppDriver;
import com.calvobex.findword.GameConfig;
import com.calvobex.findword.R;
import com.calvobex.findword.components.WordTable;
import com.calvobex.findword.components.dialogs.CongratDialog;
import com.calvobex.findword.components.dialogs.GetCoinsDialog;
import com.calvobex.findword.model.data.ItemData;
import com.calvobex.findword.model.data.WordData;
import com.calvobex.findword.screens.main.activity.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * Letter hint and word hint on the board of Animals level 1 (CAT row 1, DOG row 2, PIG row 3),
 * paid with coins (30 at the start).
 */
@RunWith(RobolectricTestRunner.class)
public class HintsTest {

    /**
     * Both prices are read once from the game defaults, and the price labels on the buttons must
     * show them.
     */
    private static final int LETTER_PRICE = GameConfig.defaults.getLetterHintPrice();
    private static final int WORD_PRICE = GameConfig.defaults.getWordHintPrice();

    /**
     * A letter hint may pick any of the three words. It gives the word's first cell status 2 and
     * leaves the other two cells at 0.
     */
    @Test
    public void letterHintTakesItsPriceAndMarksTheFirstLetterOfAWord() {
        MenuActivity menu = openBoard();
        assertEquals(String.valueOf(LETTER_PRICE), price(menu, R.id.hintLetterButton));

        press(menu, R.id.hintLetterButton);

        assertTrue(texts(menu).contains("Coins: " + (30 - LETTER_PRICE)));
        // The actual board string is the failure message, so a failure shows which cells were
        // marked.
        assertTrue(board(menu), Arrays.asList("CAT:200 DOG:000 PIG:000", "CAT:000 DOG:200 PIG:000",
                "CAT:000 DOG:000 PIG:200").contains(board(menu)));
    }

    @Test
    public void wordHintTakesItsPriceFindsAWordStoresItAndToastsIt() {
        MenuActivity menu = openBoard();
        assertEquals(String.valueOf(WORD_PRICE), price(menu, R.id.hintWordButton));

        press(menu, R.id.hintWordButton);

        // The toast's message names the word the hint found.
        String word = ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
        // The expected board is built from the toasted word. For example, a toast of DOG gives
        // "CAT:000 DOG:111 PIG:000". A toast that names no word leaves the string unchanged, and
        // the assertion then fails.
        String found = "CAT:000 DOG:000 PIG:000".replace(word + ":000", word + ":111");
        assertEquals(found, board(menu));
        assertTrue(texts(menu).containsAll(Arrays.asList("Coins: " + (30 - WORD_PRICE), "Score: 1")));

        // Going back and reopening rebuilds the board from the store, so the found word, the coins
        // and the score must have been saved.
        menu.findViewById(R.id.backLayout).performClick();
        AppDriver.settle();
        AppDriver.layout(menu);
        openCategory(menu);
        assertEquals(found, board(menu));
        assertTrue(texts(menu).containsAll(Arrays.asList("Coins: " + (30 - WORD_PRICE), "Score: 1")));
    }

    @Test
    public void hintsWithoutEnoughCoinsTakeNothingMarkNothingAndOpenTheGetCoinsDialog() {
        MenuActivity menu = openBoard();
        // The test expects two word hints to spend all 30 coins.
        press(menu, R.id.hintWordButton);
        press(menu, R.id.hintWordButton);
        assertTrue(texts(menu).contains("Coins: 0"));
        String board = board(menu);

        // With 0 coins, each hint button opens the get-coins dialog and changes neither the coins
        // nor any cell.
        for (int button : new int[]{R.id.hintLetterButton, R.id.hintWordButton}) {
            press(menu, button);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof GetCoinsDialog && dialog.isShowing());
            dialog.dismiss();
            assertTrue(texts(menu).contains("Coins: 0"));
            assertEquals(board, board(menu));
        }
        // Only the two paid word hints showed a toast, so the refused hints showed none.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void hintButtonsAreDisabledForASecondAfterAPress() {
        MenuActivity menu = openBoard();
        for (int button : new int[]{R.id.hintLetterButton, R.id.hintWordButton}) {
            menu.findViewById(button).performClick();
            // The lock is timed from this moment, because the settle below may move the clock.
            long pressed = SystemClock.uptimeMillis();
            // The hint's answer reaches the board first; drawing it may move the clock a little.
            AppDriver.settle();
            assertEquals(Arrays.asList(false, false, false), enabled(menu));
            // Idles for what is left up to 990 ms after the press. For example, if the settle used
            // 30 ms, this idles 960 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pressed + 990 - SystemClock.uptimeMillis()));
            assertEquals(Arrays.asList(false, false, false), enabled(menu));
            // Ten more milliseconds reach one second, and all three buttons are enabled again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            assertEquals(Arrays.asList(true, true, true), enabled(menu));
            // Runs the work released by the unlock before the next button is pressed.
            AppDriver.settle();
        }
    }

    /** Leaving the board while the buttons are locked drops their unlock with the board's view. */
    @Test
    public void leavingTheBoardWhileTheButtonsAreLockedIsSafe() {
        MenuActivity menu = AppDriver.startMenu().get();
        // For each of the three buttons, the test opens the board, clicks, and leaves at once. It
        // then idles past the lock time, and the empty back stack shows the menu is still in
        // place.
        for (int button : new int[]{R.id.hintLetterButton, R.id.hintWordButton, R.id.getCoinsButton}) {
            openCategory(menu);
            menu.findViewById(button).performClick();
            menu.findViewById(R.id.backLayout).performClick();
            AppDriver.settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(0, menu.getSupportFragmentManager().getBackStackEntryCount());
            AppDriver.layout(menu);
        }
    }

    @Test
    public void hintsPickOnlyWordsNotYetFoundAndTheWordHintCompletesTheLevel() {
        MenuActivity menu = openBoard();
        WordTable table = menu.findViewById(R.id.worldTable);
        // Finds CAT and DOG by dragging, so only PIG is left.
        AppDriver.drag(table, new int[]{1, 1}, new int[]{2, 1}, new int[]{3, 1});
        AppDriver.settle();
        AppDriver.drag(table, new int[]{1, 2}, new int[]{2, 2}, new int[]{3, 2});
        AppDriver.settle();

        press(menu, R.id.hintLetterButton);
        // The letter hint could only choose PIG, the one word not yet found.
        assertEquals("CAT:111 DOG:111 PIG:200", board(menu));

        press(menu, R.id.hintWordButton);
        // The word hint also takes PIG, which completes the level and opens the congratulations
        // dialog.
        assertEquals("PIG", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString());
        assertEquals("CAT:111 DOG:111 PIG:111", board(menu));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done instanceof CongratDialog && done.isShowing());
        assertTrue(AppDriver.texts(done.getWindow().getDecorView()).contains("Awesome!"));
        // Three words found give a score of 3. The coins are 30, less both hint prices, plus the
        // level reward.
        assertTrue(texts(menu).containsAll(Arrays.asList("Score: 3",
                "Coins: " + (30 - LETTER_PRICE - WORD_PRICE + GameConfig.defaults.getLevelReward()))));
    }

    /**
     * Starts the menu and opens its first category, Animals, at level 1.
     */
    private static MenuActivity openBoard() {
        MenuActivity menu = AppDriver.startMenu().get();
        openCategory(menu);
        return menu;
    }

    private static void openCategory(MenuActivity menu) {
        ((RecyclerView) menu.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        AppDriver.settle();
        AppDriver.layout(menu);
    }

    /** Clicks the button, lets the answer reach the screen, and waits out the button lock. */
    private static void press(MenuActivity menu, int button) {
        menu.findViewById(button).performClick();
        AppDriver.settle();
        AppDriver.layout(menu);
        // One second is the lock length measured in hintButtonsAreDisabledForASecondAfterAPress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Each word of the board as its letters and the status of each cell, e.g. "CAT:200 DOG:000". */
    private static String board(MenuActivity menu) {
        StringBuilder out = new StringBuilder();
        // Words come in the order the table's Level gives them, so the expected strings list CAT,
        // DOG, PIG.
        for (WordData word : ((WordTable) menu.findViewById(R.id.worldTable)).getData().getWords()) {
            StringBuilder letters = new StringBuilder();
            StringBuilder statuses = new StringBuilder();
            for (ItemData item : word.getItems()) {
                letters.append(item.getLetter());
                statuses.append(item.getStatus());
            }
            out.append(out.length() == 0 ? "" : " ").append(letters).append(':').append(statuses);
        }
        return out.toString();
    }

    private static List<String> texts(MenuActivity menu) {
        return AppDriver.texts(menu.getWindow().getDecorView());
    }

    private static String price(MenuActivity menu, int button) {
        // Each hint button holds its own tvCoinsQuantity label showing the price.
        return ((TextView) menu.findViewById(button).findViewById(R.id.tvCoinsQuantity)).getText().toString();
    }

    /**
     * Reports, in this order, whether the letter hint, the word hint and the get-coins button are
     * enabled.
     */
    private static List<Boolean> enabled(MenuActivity menu) {
        return Arrays.asList(menu.findViewById(R.id.hintLetterButton).isEnabled(),
                menu.findViewById(R.id.hintWordButton).isEnabled(), menu.findViewById(R.id.getCoinsButton).isEnabled());
    }
}
