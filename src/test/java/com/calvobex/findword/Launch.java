package com.calvobex.findword;

import android.app.Activity;

import com.calvobex.findword.screens.main.activity.MenuActivity;
import com.calvobex.findword.screens.splash.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: runs the app in Robolectric from its launcher activity, prints each screen's
 * texts and writes a PNG of each under target/. Not part of the default test run:
 * mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /**
     * Run on its own with mvn -B test -Dtest=Launch; the default test run leaves it out.
     */
    @Test
    public void start() throws Exception {
        // The splash is captured straight after setup(), before it moves on to the menu.
        show("splash", Robolectric.buildActivity(SplashActivity.class).setup().get());
        show("menu", AppDriver.startMenu().get());
    }

    /**
     * Prints the screen's texts, then saves its picture as "screen-" plus the name and prints
     * where it went.
     */
    private static void show(String name, Activity activity) throws Exception {
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        for (String text : AppDriver.texts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
        System.out.println("   picture: " + AppDriver.screenshot(activity, "screen-" + name).getAbsolutePath());
    }
}
