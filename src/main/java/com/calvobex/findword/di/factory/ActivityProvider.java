/*
 * Supplies the Activity held by an ActivityModule as a Factory: get delegates to provideActivity,
 * which asks the module on every call and throws NullPointerException with the given message
 * rather than return null.
 */
package com.calvobex.findword.di.factory;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<Activity> {

    private final ActivityModule module;

    public ActivityProvider(ActivityModule module) {
        this.module = module;
    }

    public static ActivityProvider create(ActivityModule module) {
        return new ActivityProvider(module);
    }

    public Activity provideActivity() {
        return Preconditions.checkNotNull(module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Activity get() {
        return provideActivity();
    }
}
