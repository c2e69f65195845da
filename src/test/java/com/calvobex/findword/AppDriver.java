package com.calvobex.findword;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvobex.findword.components.WordTable;
import com.calvobex.findword.screens.main.activity.MenuActivity;
import com.calvobex.findword.screens.splash.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helper: starts the app the way the launcher does and lets the main looper and the use
 * cases' worker threads settle.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** Runs the main looper until the condition holds, giving worker threads time between runs. */
    public static void settleUntil(BooleanSupplier condition) {
        // Ten-second wall-clock budget. Idling the looper cannot run worker-thread tasks, so the
        // loop sleeps between checks to let them post back.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(10);
        }
        // Reached only when the condition never held within the ten seconds.
        throw new AssertionError("the app did not settle");
    }

    /** Runs the main looper for a while, so that work started now has finished. */
    public static void settle() {
        // 30 rounds of 10 ms give roughly 300 ms for background work to post back; anything slower
        // is not waited for.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
    }

    /** Launches SplashActivity and follows the activity it starts; returns the menu activity. */
    public static ActivityController<MenuActivity> startMenu() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // One-element array so the lambda can hand the intent out, since captured locals must be
        // effectively final.
        Intent[] next = new Intent[1];
        settleUntil(() -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        // Started with the exact intent the splash sent, so the menu sees what the splash put in
        // it.
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class, next[0]).setup();
        settle();
        // Without a measure and layout pass the views keep zero size and list rows are not
        // created.
        layout(menu.get());
        return menu;
    }

    /** Measures and lays the window out at a phone's size, so list rows exist. */
    public static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /**
     * Drags a finger over the board through the centres of the given cells, (column, row) from 1,
     * and lifts it.
     */
    public static void drag(WordTable table, int[]... cells) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Each event is 1 ms after the one before; x comes from the column and y from the row,
            // both through centre.
            table.dispatchTouchEvent(MotionEvent.obtain(down, down + i, action, centre(table, cells[i][0]), centre(table, cells[i][1]), 0));
        }
        int[] last = cells[cells.length - 1];
        // ACTION_UP at the last cell, 1 ms after the final move, ends the gesture; an empty cells
        // array throws here.
        table.dispatchTouchEvent(MotionEvent.obtain(down, down + cells.length, MotionEvent.ACTION_UP, centre(table, last[0]), centre(table, last[1]), 0));
    }

    private static float centre(WordTable table, int cell) {
        // Cells count from 1. Example: item size 100 and cell 3 give 100 * 2 + 1 + 50 = 251 pixels
        // from the table's edge.
        return table.getItemSize() * (cell - 1) + 1 + table.getItemSize() / 2f;
    }

    /** The texts of the shown text views under the view, in drawing order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // isShown is false when this view or any ancestor is hidden, so a hidden group drops its
        // whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out, so the list holds only views that show something.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the window into target/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        layout(activity);
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Relative to the working directory; the target folder must already exist or
        // FileOutputStream throws.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
    }
}
