package com.calvobex.findword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calvobex.findword.menu.model.MenuItem;
import com.calvobex.findword.menu.model.MenuItemStatus;
import com.calvobex.findword.screens.main.MenuAdapter;
import com.calvobex.findword.screens.main.activity.MenuActivity;
import com.calvobex.findword.screens.splash.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The start: the splash copies the level files into the store and opens the menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashCopiesTheLevelsAndOpensTheMenu() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        AppDriver.settleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MenuActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next[0]).setup().get();
        AppDriver.settle();
        AppDriver.layout(menu);
        MenuAdapter adapter = (MenuAdapter) ((RecyclerView) menu.findViewById(R.id.recyclerView)).getAdapter();
        List<String> names = new ArrayList<>();
        List<MenuItemStatus> statuses = new ArrayList<>();
        for (MenuItem item : adapter.getMenuItems()) {
            names.add(item.getNumber() + "." + item.getName());
            statuses.add(item.getStatus());
        }
        assertEquals(Arrays.asList("1.Animals", "2.Fruits", "3.Colors"), names);
        assertEquals(Arrays.asList(MenuItemStatus.ENABLED, MenuItemStatus.DISABLED, MenuItemStatus.DISABLED), statuses);
        List<String> texts = AppDriver.texts(menu.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Coins: 30", "Animals", "Fruits", "Colors")));
    }
}
