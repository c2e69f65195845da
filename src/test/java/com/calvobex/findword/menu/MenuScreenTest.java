/*
 * Drives the category menu through MenuActivity, its RecyclerView rows and its dialogs. A tap
 * opens a board for an open category, a purchase dialog for a locked one, and an information
 * dialog for a completed one. Store state is set through the repositories of the application
 * component and checked with rebuildMenu, which builds a fresh MenuActivity so that the screen
 * shows only what was stored. Coins are earned through the free button of the get-coins dialog.
 * AppDriver.settle lets queued work finish after each click, and the one-second idles wait out the
 * get-coins button lock between presses.
 */
package com.calvobex.findword.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvobex.findword.AppDriver;
import com.calvobex.findword.FindwordApplication;
import com.calvobex.findword.R;
import com.calvobex.findword.components.dialogs.CongratDialog;
import com.calvobex.findword.components.dialogs.DisabledLevelDialog;
import com.calvobex.findword.components.dialogs.GetCoinsDialog;
import com.calvobex.findword.menu.model.MenuItem;
import com.calvobex.findword.menu.model.MenuItemStatus;
import com.calvobex.findword.screens.main.MenuAdapter;
import com.calvobex.findword.screens.main.activity.MenuActivity;
import com.calvobex.findword.screens.main.fragment.MainFragment;
import com.calvobex.findword.screens.main.fragment.MenuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The menu screen (issue 3), driven from the launcher through the app's own wiring. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {

    /**
     * Colors is marked completed in the store first, and then a fresh activity is built to read
     * it.
     */
    @Test
    public void menuListsCategoriesDrawnForTheirStatusAndTheCoins() {
        FindwordApplication app = (FindwordApplication) RuntimeEnvironment.getApplication();
        AppDriver.startMenu();
        app.getApplicationComponent().getMenuRepository().completeMenuItem(3).blockingAwait();
        MenuActivity menu = rebuildMenu();

        // The texts are in screen order: title, coins, the get-coins "+" and the three category
        // names.
        assertEquals(Arrays.asList("Categories", "Coins: 30", "+", "Animals", "Fruits", "Colors"),
                AppDriver.texts(menu.findViewById(R.id.content_frame)));
        // Animals is open, Fruits is locked, and the completed Colors shows the i3c icon and the
        // check mark.
        assertRow(row(menu, 0), R.drawable.selector_menu_item, R.drawable.i1, true, false, false);
        assertRow(row(menu, 1), R.drawable.color_menu_item_disabled, R.drawable.i2, false, false, true);
        assertRow(row(menu, 2), R.drawable.color_menu_item_completed, R.drawable.i3c, false, true, false);
    }

    @Test
    public void tappingAnOpenCategoryOpensItsBoard() {
        MenuActivity menu = AppDriver.startMenu().get();
        row(menu, 0).performClick();
        AppDriver.settle();

        Fragment shown = menu.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(shown instanceof MainFragment);
        Bundle args = shown.getArguments();
        // The board fragment gets the category's number and name as arguments, under the keys
        // defined on MenuActivity.
        assertEquals(1, args.getInt(MenuActivity.Companion.getMenuNumberKey()));
        assertEquals("Animals", args.getString(MenuActivity.Companion.getMenuNameKey()));
        // The board is added to the back stack, so going back returns to the menu.
        assertEquals(1, menu.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void openingALockedCategoryWithEnoughCoinsStoresItOpenAndTakesThePrice() {
        MenuActivity menu = AppDriver.startMenu().get();
        // Two rewarded videos of 10 bring the 30 coins to exactly the price, 50.
        freeCoins(menu);
        // Waits out the get-coins button lock, so the second open can work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        freeCoins(menu);
        assertEquals("Coins: 50", coins(menu));

        // Confirms opening the locked Fruits, whose price is 50.
        Dialog dialog = tapLocked(menu);
        dialog.findViewById(R.id.nextLevelButton).performClick();
        // The price is taken after the click, so the test waits until the coin text reads 0.
        AppDriver.settleUntil(() -> coins(menu).equals("Coins: 0"));
        AppDriver.layout(menu);

        assertFalse(dialog.isShowing());
        assertEquals("Coins: 0", coins(menu));
        assertTrue(row(menu, 1).findViewById(R.id.available).isShown());
        // A fresh activity still shows 0 coins and Fruits open, so both changes were stored.
        MenuActivity rebuilt = rebuildMenu();
        assertEquals("Coins: 0", coins(rebuilt));
        assertTrue(row(rebuilt, 1).findViewById(R.id.available).isShown());
    }

    @Test
    public void openingALockedCategoryWithoutEnoughCoinsOffersCoinsAndChangesNothing() {
        MenuActivity menu = AppDriver.startMenu().get();
        Dialog dialog = tapLocked(menu);
        dialog.findViewById(R.id.nextLevelButton).performClick();
        // The wait ends once a dialog other than the locked-category one has been shown.
        AppDriver.settleUntil(() -> ShadowDialog.getLatestDialog() != dialog);

        Dialog coinsDialog = ShadowDialog.getLatestDialog();
        assertTrue(coinsDialog instanceof GetCoinsDialog);
        assertTrue(coinsDialog.isShowing());
        assertEquals("Coins: 30", coins(menu));
        // After a rebuild, Fruits is still locked, so nothing was stored.
        assertTrue(row(rebuildMenu(), 1).findViewById(R.id.lockedImageHolder).isShown());
    }

    @Test
    public void cancelClosesTheLockedCategoryDialog() {
        MenuActivity menu = AppDriver.startMenu().get();
        Dialog dialog = tapLocked(menu);
        dialog.findViewById(R.id.dialog_cancel).performClick();
        AppDriver.settle();

        assertFalse(dialog.isShowing());
        // No other dialog follows the cancel.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
        assertEquals("Coins: 30", coins(menu));
    }

    @Test
    public void tappingACompletedCategoryShowsTheInformationDialogThatOnlyCloses() {
        FindwordApplication app = (FindwordApplication) RuntimeEnvironment.getApplication();
        AppDriver.startMenu();
        app.getApplicationComponent().getMenuRepository().completeMenuItem(3).blockingAwait();
        MenuActivity menu = rebuildMenu();
        row(menu, 2).performClick();
        AppDriver.settle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CongratDialog);
        // Pressing a completed category shows this title instead of opening its board.
        assertEquals("Brilliant job!", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.nextLevelButton).performClick();
        AppDriver.settle();

        assertFalse(dialog.isShowing());
        // Its button only closes it. No dialog follows, the menu stays, and the coins are
        // unchanged.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MenuFragment);
        assertEquals("Coins: 30", coins(menu));
    }

    @Test
    public void getCoinsDialogButtonsReachTheActivity() {
        MenuActivity menu = AppDriver.startMenu().get();
        // One free video brings 30 coins to 40.
        freeCoins(menu);
        assertEquals("Coins: 40", coins(menu));

        // Before each purchase button, the loop idles a second so the get-coins button opens its
        // dialog again.
        for (int button : new int[]{R.id.lowPriceButton, R.id.highPriceButton}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            openCoinsDialog(menu).findViewById(button).performClick();
            AppDriver.settle();
        }
        // Each purchase button ends in a "purchase error" toast, and the coins stay at 40.
        AppDriver.settleUntil(() -> ShadowToast.shownToastCount() >= 2);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("purchase error", ShadowToast.getTextOfLatestToast());
        assertEquals("Coins: 40", coins(menu));
    }

    /** The menu sorts what it is given by category number, whatever order the store returns. */
    @Test
    public void menuSortsItemsByNumber() {
        MenuActivity menu = AppDriver.startMenu().get();
        MenuFragment fragment = (MenuFragment) menu.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The items are passed in the order 3, 1, 2.
        fragment.showItems(new ArrayList<>(Arrays.asList(
                new MenuItem(3, "Colors", MenuItemStatus.DISABLED),
                new MenuItem(1, "Animals", MenuItemStatus.ENABLED),
                new MenuItem(2, "Fruits", MenuItemStatus.DISABLED))));

        List<Integer> numbers = new ArrayList<>();
        for (MenuItem item : ((MenuAdapter) recycler(menu).getAdapter()).getMenuItems()) {
            numbers.add(item.getNumber());
        }
        assertEquals(Arrays.asList(1, 2, 3), numbers);
    }

    /** A row that showed an open or completed category and is bound to a locked one shows only the lock. */
    @Test
    public void aRowReboundToALockedCategoryShowsOnlyTheLock() {
        MenuActivity menu = AppDriver.startMenu().get();
        MenuFragment fragment = (MenuFragment) menu.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        for (MenuItemStatus before : new MenuItemStatus[]{MenuItemStatus.ENABLED, MenuItemStatus.COMPLETED}) {
            // The same row first shows the earlier status and is then bound to DISABLED, so
            // leftovers from the first binding would show.
            for (MenuItemStatus status : new MenuItemStatus[]{before, MenuItemStatus.DISABLED}) {
                fragment.showItems(new ArrayList<>(Arrays.asList(new MenuItem(1, "Animals", status))));
                AppDriver.settle();
                AppDriver.layout(menu);
            }
            // Only the lock shows. The icon is still i1, the plain icon of category 1.
            assertRow(row(menu, 0), R.drawable.color_menu_item_disabled, R.drawable.i1, false, false, true);
        }
    }

    /** Opening a category while the get-coins button is locked drops its unlock; back on the menu it works. */
    @Test
    public void openingACategoryWhileTheGetCoinsButtonIsLockedIsSafe() {
        MenuActivity menu = AppDriver.startMenu().get();
        // Opening the dialog starts the button lock, and dismissing it leaves the lock running.
        openCoinsDialog(menu).dismiss();
        row(menu, 0).performClick();
        AppDriver.settle();
        // Idling past the lock time while the board is shown must not disturb the board.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MainFragment);

        // Back on the menu, a new get-coins button must be enabled and open its dialog.
        menu.getSupportFragmentManager().popBackStackImmediate();
        AppDriver.settle();
        AppDriver.layout(menu);
        assertTrue(menu.findViewById(R.id.getCoinsButton).isEnabled());
        openCoinsDialog(menu);
    }

    /** Enough coins means at least the price: 30 coins pay 30, not 31. */
    @Test
    public void coinsCheckAcceptsTheExactPrice() {
        FindwordApplication app = (FindwordApplication) RuntimeEnvironment.getApplication();
        AppDriver.startMenu();
        // 30 is the starting number of coins.
        assertTrue(app.getApplicationComponent().getLevelDataRepository().hasEnoughCoins(30).blockingGet());
        assertFalse(app.getApplicationComponent().getLevelDataRepository().hasEnoughCoins(31).blockingGet());
    }

    private static MenuActivity rebuildMenu() {
        // Robolectric's setup runs the activity through create, start and resume, so the new menu
        // loads its rows and coins from the store.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        AppDriver.settle();
        AppDriver.layout(menu);
        return menu;
    }

    private static RecyclerView recycler(MenuActivity menu) {
        return menu.findViewById(R.id.recyclerView);
    }

    private static View row(MenuActivity menu, int position) {
        // getChildAt takes a child view of the list, so position here means one of the rows
        // currently shown.
        return recycler(menu).getChildAt(position);
    }

    private static String coins(MenuActivity menu) {
        return ((TextView) menu.findViewById(R.id.coinsCount)).getText().toString();
    }

    private static Dialog tapLocked(MenuActivity menu) {
        // Row 1 is Fruits, which is locked at the start of a game.
        row(menu, 1).performClick();
        AppDriver.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DisabledLevelDialog);
        assertEquals(menu.getString(R.string.level_is_closed), ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        return dialog;
    }

    private static Dialog openCoinsDialog(MenuActivity menu) {
        menu.findViewById(R.id.getCoinsButton).performClick();
        AppDriver.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GetCoinsDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Free coins from the menu's get-coins dialog: a rewarded video that pays 10. */
    private static void freeCoins(MenuActivity menu) {
        // buttonFree is the dialog's free-coins button, and one press adds 10 coins.
        openCoinsDialog(menu).findViewById(R.id.buttonFree).performClick();
        AppDriver.settle();
    }

    /**
     * Checks one row against a category state. getCreatedFromResId gives the resource each
     * drawable was loaded from, and isShown also requires every parent to be visible.
     */
    private static void assertRow(View row, int background, int icon, boolean open, boolean completed, boolean locked) {
        assertEquals(background, shadowOf(row.getBackground()).getCreatedFromResId());
        assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.menuItemImage)).getDrawable()).getCreatedFromResId());
        assertEquals(open, row.findViewById(R.id.available).isShown());
        assertEquals(completed, row.findViewById(R.id.imgChecked).isShown());
        assertEquals(locked, row.findViewById(R.id.lockedImageHolder).isShown());
        assertEquals(locked, row.findViewById(R.id.disabledArea).isShown());
        // A locked row hides leftMark as INVISIBLE, not GONE, so the mark's space stays in the
        // layout.
        assertEquals(locked ? View.INVISIBLE : View.VISIBLE, row.findViewById(R.id.leftMark).getVisibility());
    }
}
