/*
 * Checks the ads and analytics around the menu and the board in Robolectric. Most tests start the
 * app through AppDriver and advance the main looper's clock so the delayed banner load runs. They
 * then read back the hits the app's tracker sent, turned into strings by events. The connectivity
 * tests send the system broadcast and record what the app passes on through LocalBroadcastManager.
 * The last tests build AdFactory, AnalyticsTracker and InterstitialAd over a context whose three
 * resource flags are overridden, and read the ads library's unit id by reflection.
 */
package com.calvobex.findword.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.BroadcastReceiver;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calvobex.findword.AppDriver;
import com.calvobex.findword.FindwordApplication;
import com.calvobex.findword.R;
import com.calvobex.findword.analytics.AnalyticsTracker;
import com.calvobex.findword.components.WordTable;
import com.calvobex.findword.screens.main.activity.MenuActivity;
import com.calvobex.findword.view.receivers.NetworkStateChangeReceiver;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Banner, interstitial, the network broadcast, and the resource flags they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Robolectric sets up a fresh application for each test, so the tracker's sent hits start
     * empty in every test.
     */
    private final FindwordApplication app = (FindwordApplication) RuntimeEnvironment.getApplication();

    @Test
    public void menuBannerLoadsShortlyAfterStartShowsWhenLoadedAndIsTracked() {
        MenuActivity menu = AppDriver.startMenu().get();
        View banner = menu.findViewById(R.id.adView);
        // Right after start the banner has not loaded, so it is still hidden.
        assertEquals(View.GONE, banner.getVisibility());

        waitForBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        // Both events are category-only hits, so events adds no ": action" part. The click follows
        // the show in the recorded order.
        assertEquals(Arrays.asList("Banner (Main) - showed", "Banner (Main) - clicked"), events());
    }

    @Test
    public void completingLevelFourShowsAnInterstitialAndTracksIt() {
        // Starts at the menu and opens the first category's board by tapping its first row.
        MenuActivity menu = AppDriver.startMenu().get();
        ((RecyclerView) menu.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        AppDriver.settle();
        // Levels 1 and 2 are solved by dragging each row of a 3 by 3 board. Level 3 needs two bent
        // words: the four cells (1,1),(2,1),(2,2),(1,2), and the five cells from (3,1) down to
        // (3,3) then left to (1,3).
        for (int level = 1; level <= 3; level++) {
            int[][][] words = level == 3
                    ? new int[][][]{{{1, 1}, {2, 1}, {2, 2}, {1, 2}}, {{3, 1}, {3, 2}, {3, 3}, {2, 3}, {1, 3}}}
                    : new int[][][]{row(1, 3), row(2, 3), row(3, 3)};
            finishLevel(menu, words);
        }
        // Finishing the first three levels must not track any interstitial.
        assertEquals(0, Collections.frequency(events(), "Interstitial showed"));

        // Level 4 is a 4 by 4 board solved row by row, and finishing it must track exactly one
        // interstitial.
        finishLevel(menu, row(1, 4), row(2, 4), row(3, 4), row(4, 4));
        assertEquals(1, Collections.frequency(events(), "Interstitial showed"));
    }

    @Test
    public void connectivityChangeIsPassedOnLocallyAndReloadsTheAdsOnlyWhileTheMenuIsStarted() {
        // The controller is kept, not just the activity, so the menu can be paused and stopped
        // later in the test.
        ActivityController<MenuActivity> menu = AppDriver.startMenu();
        List<Boolean> local = listenLocally();
        waitForBanner();

        // While the menu is started, a change passes true on locally and reloads the banner,
        // taking its "showed" count from 1 to 2.
        connectivityChange();
        assertEquals(Collections.singletonList(true), local);
        assertEquals(2, banners());

        // Once stopped, the menu still gets the change passed on locally, but no reload happens,
        // so the count stays at 2.
        menu.pause().stop();
        connectivityChange();
        assertEquals(Arrays.asList(true, true), local);
        assertEquals(2, banners());
    }

    @Test
    public void aConnectivityChangeWithoutConnectionReportsNoNetworkAndReloadsNothing() {
        AppDriver.startMenu();
        List<Boolean> local = listenLocally();
        waitForBanner();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Sets the shadow's active network to a disconnected Wi-Fi network, so the next change
        // finds no connection.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        connectivityChange();
        // false is passed on, and the banner is not reloaded, so its count stays at 1.
        assertEquals(Collections.singletonList(false), local);
        assertEquals(1, banners());
    }

    @Test
    public void realUsersGetTheRealInterstitialUnitAndOthersTheTestUnit() throws Exception {
        // Only isAdvRealUser differs between the two calls: true yields the real unit id and false
        // the test unit id.
        assertEquals(AdIds.getInterstitialAdUnitId(), interstitialUnit(flags(true, true, true)));
        assertEquals(AdIds.getTestInterstitialAdUnitId(), interstitialUnit(flags(false, true, true)));
    }

    @Test
    public void withAdsNotShownTheBannerStaysHiddenButIsTrackedAndNoInterstitialComes() {
        // The factory sees isAdvShown false, while the tracker gets the plain app context and so
        // tracks normally.
        AdFactory ads = new AdFactory(flags(false, false, true), new AnalyticsTracker(app));
        AdView banner = new AdView(app);
        banner.setVisibility(View.GONE);
        ads.createBanner(banner, "Banner (Test)").loadAd();
        ads.createInterstitial("").load();
        AppDriver.settle();

        // The banner stays GONE, yet its "showed" hit is still sent. That single hit is the whole
        // list, so nothing was tracked for the interstitial.
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(Collections.singletonList("Banner (Test) - showed"), events());
    }

    @Test
    public void withAnalyticsOffNoEventIsSent() {
        // The tracker is built over a context whose isAnalyticsEnabled is false, so tracking an
        // event must leave no hits at all.
        new AnalyticsTracker(flags(false, true, false)).trackEvent("Menu fragment", "free coins");
        assertEquals(Collections.emptyList(), events());
    }

    /** The tracked events, "category" or "category: action". */
    private List<String> events() {
        List<String> out = new ArrayList<>();
        for (Map<String, String> hit : app.getTracker().getSentHits()) {
            // &ec holds the hit's category and &ea its action. Category "Menu fragment" with
            // action "free coins" gives "Menu fragment: free coins", and a hit with no action
            // gives just its category.
            out.add(hit.get("&ec") + (hit.containsKey("&ea") ? ": " + hit.get("&ea") : ""));
        }
        return out;
    }

    private int banners() {
        // Each load of the main banner tracks one "showed" hit, so this count is the number of
        // banner loads so far.
        return Collections.frequency(events(), "Banner (Main) - showed");
    }

    /** MenuActivity posts the banner's load 250 ms after it asks for ads. */
    private static void waitForBanner() {
        // idleFor advances the main looper's clock by 250 ms and runs whatever becomes due, which
        // fires the delayed load without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    private void connectivityChange() {
        // The change is sent as a system broadcast so the app's own receiver gets it. settle lets
        // the resulting work finish, and waitForBanner lets any reload post its delayed banner
        // load.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppDriver.settle();
        waitForBanner();
    }

    private List<Boolean> listenLocally() {
        List<Boolean> states = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra is recorded as false.
                states.add(intent.getBooleanExtra(NetworkStateChangeReceiver.Companion.getExtraKey(), false));
            }
        }, new IntentFilter(NetworkStateChangeReceiver.Companion.getActionName()));
        return states;
    }

    private static int[][] row(int row, int size) {
        // For example, row(2, 3) gives {1,2},{2,2},{3,2}: the whole second row of a 3-wide board,
        // left to right.
        int[][] cells = new int[size][];
        for (int col = 1; col <= size; col++) {
            cells[col - 1] = new int[]{col, row};
        }
        return cells;
    }

    /** Drags each word of the board, then takes the "Next Level" button. */
    private static void finishLevel(MenuActivity menu, int[][]... words) {
        // Lays the window out first, so the board is measured before drag computes cell centres
        // from its item size.
        AppDriver.layout(menu);
        WordTable table = menu.findViewById(R.id.worldTable);
        for (int[][] word : words) {
            AppDriver.drag(table, word);
            // Settling after each word lets the app process that word before the next drag begins.
            AppDriver.settle();
        }
        // The newest dialog is the one shown when the level is finished, and its next-level button
        // moves the board on.
        ShadowDialog.getLatestDialog().findViewById(R.id.nextLevelButton).performClick();
        AppDriver.settle();
    }

    /** The app's context with its resource flags isAdvRealUser, isAdvShown, isAnalyticsEnabled set. */
    private Context flags(boolean realUser, boolean advShown, boolean analytics) {
        Resources base = app.getResources();
        // Builds new Resources over the app's own assets, metrics and configuration, overriding
        // only the three flags; every other boolean id answers as the app's own.
        Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public boolean getBoolean(int id) {
                if (id == R.bool.isAdvRealUser) return realUser;
                if (id == R.bool.isAdvShown) return advShown;
                if (id == R.bool.isAnalyticsEnabled) return analytics;
                return super.getBoolean(id);
            }
        };
        // Only getResources is replaced; every other call goes to the app.
        return new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
    }

    /** The unit id the project's interstitial gives the ads library's interstitial. */
    private String interstitialUnit(Context context) throws Exception {
        // Both the ad and its params read the overridden flags, while the tracker uses the app;
        // the ad name is left empty.
        InterstitialAd ad = new InterstitialAd(context, new AnalyticsTracker(app), "", new AdParams(context));
        // Reads the project's interstitialAd field first, then that object's adUnitId field.
        return (String) field(field(ad, "interstitialAd"), "adUnitId");
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField finds only fields declared on the object's exact runtime class; a field
        // inherited from a superclass would throw NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
