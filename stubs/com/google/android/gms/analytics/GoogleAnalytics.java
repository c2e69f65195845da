// Stand-in for Google Analytics' GoogleAnalytics (play-services-analytics), which is not served
// here. Nothing is sent anywhere: the trackers keep the hits they get.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Context applicationContext;
    private final Map<Integer, Tracker> trackers = new HashMap<>();

    private GoogleAnalytics(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * One instance per process, i.e. per application: a new application object (a new
     * Robolectric test) gets a new instance, so hits do not carry over from one test to the next.
     */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.applicationContext != app) {
            instance = new GoogleAnalytics(app);
        }
        return instance;
    }

    /** One tracker per configuration xml id. */
    public synchronized Tracker newTracker(int configResId) {
        Tracker tracker = trackers.get(configResId);
        if (tracker == null) {
            tracker = new Tracker();
            trackers.put(configResId, tracker);
        }
        return tracker;
    }
}
