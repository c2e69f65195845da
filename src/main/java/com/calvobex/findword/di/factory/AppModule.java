/*
 * Builds app-wide objects from a Context: some methods construct new repositories, an ad factory,
 * an analytics tracker and a Billing client, and others return the injected implementation typed
 * as its interface. The provider classes call these methods after resolving their arguments, and
 * they reject a null result. Apart from the Context, no state is kept, so each method that uses
 * new returns a fresh object per call.
 */
package com.calvobex.findword.di.factory;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvobex.findword.database.config.DatabaseConfigurator;
import com.calvobex.findword.preferences.PreferencesConfig;
import com.calvobex.findword.preferences.SharedPreferencesStore;
import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.menu.data.MenuItemRepository;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.JobExecutor;
import com.calvobex.findword.thread.ThreadExecutor;
import com.calvobex.findword.thread.UiThread;
import com.calvobex.findword.ads.AdFactory;
import com.calvobex.findword.analytics.AnalyticsTracker;
import com.calvobex.findword.di.RealmGameRepository;
import com.calvobex.findword.di.RealmMenuRepository;
import com.calvobex.findword.realm.RealmInitializer;

import org.solovyev.android.checkout.Billing;

public final class AppModule {

    /**
     * Only getContext reads this; every other method takes its Context as a parameter.
     */
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Opens the file named by PreferencesConfig.PREFERENCES_NAME in private mode, so only this app
     * can read it.
     */
    public final SharedPreferences provideSharedPreferences(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PreferencesConfig.PREFERENCES_NAME.getPreferencesName(), Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    public final LevelDataRepository provideLevelStorage(RealmGameRepository levelDiskDataStorage) {
        return new LevelDataRepository(levelDiskDataStorage);
    }

    public final MenuItemRepository provideMenuItemStore(RealmMenuRepository menuItemDataStore) {
        return new MenuItemRepository(menuItemDataStore);
    }

    /**
     * Returns its argument unchanged, typed as DatabaseConfigurator; the next three methods follow
     * the same pattern.
     */
    public final DatabaseConfigurator provideDatabaseConfigurator(RealmInitializer databaseConfigurator) {
        return databaseConfigurator;
    }

    public final PreferencesConfig providePreferences(SharedPreferencesStore preferencesImpl) {
        return preferencesImpl;
    }

    public final PostExecutionThread provideMainThread(UiThread mainThread) {
        return mainThread;
    }

    public final ThreadExecutor provideJobExecutor(JobExecutor jobExecutor) {
        return jobExecutor;
    }

    /**
     * The tracker comes in as an argument, so ads can share one tracker instead of each factory
     * building its own.
     */
    public final AdFactory provideAdFactory(Context context, AnalyticsTracker analyticsTracker) {
        return new AdFactory(context, analyticsTracker);
    }

    public final AnalyticsTracker provideAnalyticsTracker(Context context) {
        return new AnalyticsTracker(context);
    }

    /**
     * A fresh Billing and a fresh LicenseKeyProvider are created per call with the given Context.
     */
    public final Billing provideBillingClient(Context context) {
        return new Billing(context, new LicenseKeyProvider());
    }
}
