/*
 * Drives the app's start inside Robolectric and checks what that start rests on. One test launches
 * SplashActivity and uses AppDriver to wait until it starts another activity. It then builds
 * MenuActivity from that intent and reads its adapter and its visible texts. A second test stores
 * a master id in the app's preferences and expects storage initialization to refuse it. A third
 * writes an encrypted level file into a temporary zip, serves the zip as the app's assets and
 * checks that LevelLoader parses a 10 by 10 grid.
 */
package com.calvobex.findword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;

import com.calvobex.findword.levels.LevelLoader;
import com.calvobex.findword.menu.model.MenuItem;
import com.calvobex.findword.menu.model.MenuItemStatus;
import com.calvobex.findword.model.data.ChartSize;
import com.calvobex.findword.model.data.ItemData;
import com.calvobex.findword.model.data.Level;
import com.calvobex.findword.model.data.WordData;
import com.calvobex.findword.screens.main.MenuAdapter;
import com.calvobex.findword.screens.main.activity.MenuActivity;
import com.calvobex.findword.screens.splash.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** The start: the splash copies the level files into the store and opens the menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashCopiesTheLevelsAndOpensTheMenu() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // A lambda cannot assign a local variable, so the one-slot array carries the started
        // intent out of the condition. settleUntil keeps running the main looper until the intent
        // is non-null, and fails after ten seconds.
        AppDriver.settleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MenuActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building the menu from the captured intent hands it whatever extras the splash put
        // there, as a real start would.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next[0]).setup().get();
        AppDriver.settle();
        // Without a measured and laid-out window the RecyclerView creates no rows, so the text
        // check below would find no category names.
        AppDriver.layout(menu);
        MenuAdapter adapter = (MenuAdapter) ((RecyclerView) menu.findViewById(R.id.recyclerView)).getAdapter();
        List<String> names = new ArrayList<>();
        List<MenuItemStatus> statuses = new ArrayList<>();
        // Each item becomes "number.name", so number 1 and name Animals give "1.Animals".
        for (MenuItem item : adapter.getMenuItems()) {
            names.add(item.getNumber() + "." + item.getName());
            statuses.add(item.getStatus());
        }
        assertEquals(Arrays.asList("1.Animals", "2.Fruits", "3.Colors"), names);
        // After a fresh start only the first category is expected to be open and the other two
        // locked.
        assertEquals(Arrays.asList(MenuItemStatus.ENABLED, MenuItemStatus.DISABLED, MenuItemStatus.DISABLED), statuses);
        List<String> texts = AppDriver.texts(menu.getWindow().getDecorView());
        // The collected texts go into the failure message, so a mismatch shows what the screen did
        // show.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Coins: 30", "Animals", "Fruits", "Colors")));
    }

    /** The master id stored in the preferences is the database key: one of the wrong length is refused. */
    @Test
    public void theStoredMasterIdIsTheDatabaseKey() {
        FindwordApplication app = (FindwordApplication) RuntimeEnvironment.getApplication();
        // The id is 16 bytes, Base64-encoded without line breaks. commit writes it synchronously
        // under MASTER_ID in app_prefs, so initialize on the next line already reads it.
        app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit()
                .putString("MASTER_ID", Base64.encodeToString(new byte[16], Base64.NO_WRAP)).commit();
        // The method reference lets assertThrows call initialize itself, and the test passes only
        // if it throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, app.storageInitializator::initialize);
    }

    /** A 10x10 grid: two-digit sides and coordinates are read whole. */
    @Test
    public void levelFilesWithTwoDigitSidesAndCoordinatesAreReadWhole() throws Exception {
        // The file starts with a comment line and then the "10x10" size line, both with CRLF line
        // ends.
        StringBuilder text = new StringBuilder("// one grid\r\n10x10\r\n");
        // Each row y becomes one block of ten "x/y/letter" lines closed by a blank line. The
        // letter is 'A' + y - 1, so row 1 is all A and row 10 (9 past 'A') is all J.
        for (int y = 1; y <= 10; y++) {
            for (int x = 1; x <= 10; x++) {
                text.append(x).append('/').append(y).append('/').append((char) ('A' + y - 1)).append("\r\n");
            }
            text.append("\r\n");
        }
        // The entry is encrypted with this transformation, key and IV. The assertions below hold
        // only if LevelLoader decrypts with the same settings.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(new byte[16], "AES"),
                new IvParameterSpec(new byte[]{1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0}));
        File zip = File.createTempFile("levels", ".zip");
        zip.deleteOnExit();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The entry sits under assets/menus, and the loader must find it there for the
            // category count below to be one.
            out.putNextEntry(new ZipEntry("assets/menus/7.Big"));
            out.write(cipher.doFinal(text.toString().getBytes(StandardCharsets.UTF_8)));
            out.closeEntry();
        }
        // The zip is added as an asset path, and the wrapping context returns this manager from
        // getAssets. The loader therefore reads the zip's assets/ entries, not the app's.
        AssetManager assets = new AssetManager();
        assets.addAssetPath(zip.getPath());
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };

        List<com.calvobex.findword.model.data.MenuItem> categories = new LevelLoader(context).loadCategories(0);
        assertEquals(1, categories.size());
        // One file gives one category, holding a single level.
        assertEquals(1, categories.get(0).getLevels().size());
        Level level = categories.get(0).getLevels().get(0);
        assertEquals(new ChartSize(10, 10), level.getSize());
        assertEquals(10, level.getWords().size());
        // The tenth word is the block for y = 10, and its tenth item is x = 10. The corner must
        // therefore read (10, 10, 'J'); reading only the first digit of "10" would give 1 instead.
        WordData last = level.getWords().get(9);
        assertEquals(10, last.getItems().size());
        ItemData corner = last.getItems().get(9);
        assertEquals(Arrays.asList(10, 10, (int) 'J'), Arrays.asList(corner.getX(), corner.getY(), (int) corner.getLetter()));
    }
}
