/*
 * Exercises the get-coins dialog of the menu and of the board in Robolectric. Each test starts the
 * app at the menu, opens the dialog with getCoinsButton and taps one of its buttons. It then
 * checks the coin text on screen, the toasts shown or the tracked hits. The billing tests register
 * a fake of Play's in-app billing service with the shadow application before the start, so the app
 * binds to it and each recorded call shows as a text line. One test registers no fake and expects
 * both packs to end in a purchase error.
 */
package com.calvobex.findword.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.android.vending.billing.IInAppBillingService;
import com.calvobex.findword.AppDriver;
import com.calvobex.findword.FindwordApplication;
import com.calvobex.findword.R;
import com.calvobex.findword.screens.main.activity.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Free coins through the rewarded video, the two paid packs, and billing's life with the menu. */
@RunWith(RobolectricTestRunner.class)
public class CoinsTest {

    private final FindwordApplication app = (FindwordApplication) RuntimeEnvironment.getApplication();

    @Test
    public void freeCoinsFromTheMenuAndFromTheBoardPlayTheVideoAndAddItsReward() {
        // The start balance is 30. One free video from the menu makes it 40, and another from the
        // board makes it 50.
        MenuActivity menu = AppDriver.startMenu().get();
        take(menu, R.id.buttonFree);
        assertShows(menu, "Coins: 40");

        ((RecyclerView) menu.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        AppDriver.settle();
        take(menu, R.id.buttonFree);
        assertShows(menu, "Coins: 50");
        // Each free-coins tap tracks two hits, the tap and the video shown, under the category of
        // the screen whose dialog was used.
        assertEquals(Arrays.asList("Menu fragment: free coins", "Menu fragment: show rewarded video",
                "Main fragment: free coins", "Main fragment: show rewarded video"), events());
    }

    @Test
    public void aVideoPlaysOnlyOnceLoadedAndTheNextLoadsAfterOneCloses() {
        MenuActivity menu = AppDriver.startMenu().get();
        // The second tap comes before any settle, so the app gets no chance to load a new video
        // between taps. Only one reward of 10 lands, and only one "show rewarded video" hit is
        // tracked.
        coinsDialog(menu).findViewById(R.id.buttonFree).performClick();
        coinsDialog(menu).findViewById(R.id.buttonFree).performClick();
        AppDriver.settle();
        assertShows(menu, "Coins: 40");
        assertEquals(1, Collections.frequency(events(), "Menu fragment: show rewarded video"));

        // After the settle, the played video has closed and the next one has loaded, so a new tap
        // earns another 10.
        take(menu, R.id.buttonFree);
        assertShows(menu, "Coins: 50");
    }

    @Test
    public void withoutABillingServiceBothPacksEndUnpaid() {
        MenuActivity menu = AppDriver.startMenu().get();
        take(menu, R.id.lowPriceButton);
        take(menu, R.id.highPriceButton);

        // One "purchase error" toast appears for each pack, and the balance stays at 30.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("purchase error"));
        assertShows(menu, "Coins: 30");
    }

    @Test
    public void billingConnectsAndAsksForTheInventoryAtStartAndDisconnectsAtDestroy() {
        // The fake is registered before the start, so the menu's bind at start resolves to it.
        List<String> play = fakePlayBilling();
        ActivityController<MenuActivity> menu = AppDriver.startMenu();
        // Copied, so the check after destroy compares against the connections as they stood at
        // start.
        List<ServiceConnection> bound = new ArrayList<>(shadowOf(app).getBoundServiceConnections());
        assertEquals(1, bound.size());
        assertTrue(play.toString(), play.contains("getPurchases inapp"));
        assertEquals(Collections.emptyList(), shadowOf(app).getUnboundServiceConnections());

        // Destroying the menu must unbind exactly the connection it bound.
        menu.pause().stop().destroy();
        AppDriver.settle();
        assertEquals(bound, shadowOf(app).getUnboundServiceConnections());
    }

    @Test
    public void theBoardsPacksBuyTheirOwnProducts() {
        List<String> play = fakePlayBilling();
        MenuActivity menu = AppDriver.startMenu().get();
        ((RecyclerView) menu.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        AppDriver.settle();
        take(menu, R.id.lowPriceButton);
        take(menu, R.id.highPriceButton);

        List<String> buys = new ArrayList<>();
        for (String call : play) {
            if (call.startsWith("getBuyIntent")) buys.add(call);
        }
        // Only the purchase requests are kept: the low pack must ask for low_price, then the high
        // pack for high_price.
        assertEquals(Arrays.asList("getBuyIntent low_price", "getBuyIntent high_price"), buys);
    }

    /** Opens the screen's get-coins dialog and takes one of its buttons. */
    private static void take(MenuActivity menu, int button) {
        // Settling after the tap lets the reward, the purchase attempt and any toast finish before
        // the test checks.
        coinsDialog(menu).findViewById(button).performClick();
        AppDriver.settle();
    }

    private static Dialog coinsDialog(MenuActivity menu) {
        menu.findViewById(R.id.getCoinsButton).performClick();
        // The newest dialog is the one the button has just opened.
        return ShadowDialog.getLatestDialog();
    }

    private static void assertShows(MenuActivity menu, String text) {
        // Lays out again first, so the texts reflect the current balance.
        AppDriver.layout(menu);
        List<String> texts = AppDriver.texts(menu.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(text));
    }

    /** The tracked events, "category: action", without the time of the free-coins taps. */
    private List<String> events() {
        List<String> out = new ArrayList<>();
        for (Map<String, String> hit : app.getTracker().getSentHits()) {
            // Drops a trailing " - HH:MM:SS" time from the action, so "free coins - 09:05:30"
            // becomes "free coins".
            out.add(hit.get("&ec") + ": " + hit.get("&ea").replaceAll(" - \\d\\d:\\d\\d:\\d\\d$", ""));
        }
        return out;
    }

    /**
     * Binds a fake of Play's billing service for the app: it supports in-app products, owns none,
     * declines every purchase, and records the calls.
     */
    private List<String> fakePlayBilling() {
        // A synchronized list, so calls recorded on any thread are added without racing the test's
        // reads.
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        IInAppBillingService.Stub play = new IInAppBillingService.Stub() {
            // The support checks answer 0, and every buy, consume, details or history call answers
            // 6.
            public int isBillingSupported(int v, String pkg, String type) { return 0; }
            public Bundle getSkuDetails(int v, String pkg, String type, Bundle skus) { return answer(6); }
            public Bundle getBuyIntent(int v, String pkg, String sku, String type, String payload) {
                calls.add("getBuyIntent " + sku);
                return answer(6);
            }
            // Records the product type and answers 0 with three empty lists, so the app finds
            // nothing owned.
            public Bundle getPurchases(int v, String pkg, String type, String token) {
                calls.add("getPurchases " + type);
                Bundle owned = answer(0);
                owned.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
                owned.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
                owned.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
                return owned;
            }
            public int consumePurchase(int v, String pkg, String token) { return 6; }
            public int stub(int v, String pkg, String type) { return 0; }
            public Bundle getBuyIntentToReplaceSkus(int v, String pkg, List<String> old, String sku, String type, String payload) { return answer(6); }
            // Records the same text as getBuyIntent, so a purchase shows up in the buys list
            // whichever of the two calls the app makes.
            public Bundle getBuyIntentExtraParams(int v, String pkg, String sku, String type, String payload, Bundle extra) {
                calls.add("getBuyIntent " + sku);
                return answer(6);
            }
            public Bundle getPurchaseHistory(int v, String pkg, String type, String token, Bundle extra) { return answer(6); }
            public int isBillingSupportedExtraParams(int v, String pkg, String type, Bundle extra) { return 0; }
        };
        // bindService calls for this component in com.android.vending now connect to the fake.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "InAppBillingService"), play);
        return calls;
    }

    private static Bundle answer(int code) {
        // A bundle that carries only RESPONSE_CODE; callers that need more, such as getPurchases,
        // add to it.
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }
}
