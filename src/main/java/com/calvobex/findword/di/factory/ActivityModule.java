/*
 * Holds the Activity passed at construction and returns it unchanged, for ActivityProvider to
 * supply.
 */
package com.calvobex.findword.di.factory;

import android.app.Activity;

public final class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    public final Activity getActivity() {
        return activity;
    }

}
