/*
 * Builds and holds the app-wide object graph. Builder.build requires an AppModule, the private
 * constructor then wires every provider in dependency order, and most providers are wrapped in
 * Dagger's DoubleCheck, which memoizes the first instance so later get calls return it. The
 * getters and the MenuActivity injection read from these providers, so they share instances for
 * the component's lifetime. The StorageInitializer, DatabaseConfigurator and RealmInitializer are
 * instead built anew on each call through the private create methods, and the context is read from
 * the module each time.
 */
package com.calvobex.findword.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvobex.findword.FindwordApplication;
import com.calvobex.findword.FindwordApplicationInjector;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.JobExecutor;
import com.calvobex.findword.thread.ThreadExecutor;
import com.calvobex.findword.thread.JobExecutorFactory;
import com.calvobex.findword.thread.UiThreadFactory;
import com.calvobex.findword.database.config.DatabaseConfigurator;
import com.calvobex.findword.preferences.PreferencesConfig;
import com.calvobex.findword.preferences.SharedPreferencesStoreFactory;
import com.calvobex.findword.core.storage.init.StorageInitializer;
import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.menu.data.MenuItemRepository;
import com.calvobex.findword.di.RealmGameRepositoryFactory;
import com.calvobex.findword.di.RealmMenuRepositoryFactory;
import com.calvobex.findword.realm.RealmInitializer;
import com.calvobex.findword.realm.mapping.entity.WordEntityMapperProvider;
import com.calvobex.findword.realm.mapping.progress.WordProgressMapperProvider;
import com.calvobex.findword.di.factory.AnalyticsTrackerProvider;
import com.calvobex.findword.di.factory.AdFactoryProvider;
import com.calvobex.findword.di.factory.AppModule;
import com.calvobex.findword.di.factory.BillingClientProvider;
import com.calvobex.findword.di.factory.ContextProvider;
import com.calvobex.findword.di.factory.DatabaseConfiguratorProvider;
import com.calvobex.findword.di.factory.JobExecutorProvider;
import com.calvobex.findword.di.factory.LevelStorageProvider;
import com.calvobex.findword.di.factory.MainThreadProvider;
import com.calvobex.findword.di.factory.MenuItemStoreProvider;
import com.calvobex.findword.di.factory.PreferencesProvider;
import com.calvobex.findword.di.factory.SharedPreferencesProvider;
import com.calvobex.findword.screens.main.activity.MenuActivity;
import com.calvobex.findword.screens.main.activity.MenuActivityInjector;
import com.calvobex.findword.ads.AdFactory;
import com.calvobex.findword.analytics.AnalyticsTracker;
import com.calvobex.findword.view.activity.BaseActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

public final class AppComponentImpl implements AppComponent {
    private ContextProvider contextProvider;
    private AppModule appModule;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * Unlike its neighbours this factory is not memoized; it is used only as an input to
     * preferencesConfigProvider.
     */
    private SharedPreferencesStoreFactory sharedPreferencesStoreFactory;
    private Provider<PreferencesConfig> preferencesConfigProvider;
    private Provider<Billing> billingProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<AdFactory> adFactoryProvider;
    private Provider<JobExecutor> jobExecutorProvider;
    private Provider<ThreadExecutor> threadExecutorProvider;
    private Provider<PostExecutionThread> postExecutionThreadProvider;
    private RealmMenuRepositoryFactory realmMenuRepositoryFactory;
    private Provider<MenuItemRepository> menuRepositoryProvider;
    private RealmGameRepositoryFactory realmGameRepositoryFactory;
    private Provider<LevelDataRepository> levelDataRepositoryProvider;

    @Override
    public Context getContext() {
        // No caching here: each call asks the module for the context again through the generated
        // proxy.
        return ContextProvider.proxyProvideContext(appModule);
    }

    @Override
    public void injectApplication(FindwordApplication instance) {
        injectFindwordApplication(instance);
    }

    /**
     * A new StorageInitializer is built on every call, although its PreferencesConfig comes from
     * the memoized provider and so is shared.
     */
    private FindwordApplication injectFindwordApplication(FindwordApplication instance) {
        FindwordApplicationInjector.injectStorageInitializer(instance, createStorageInitializer());
        return instance;
    }

    @Override
    public void injectMenuActivity(MenuActivity instance) {
        injectMenuActivityMembers(instance);
    }

    /**
     * All three providers are memoized, so every MenuActivity injected by this component receives
     * the same Billing, AdFactory and AnalyticsTracker objects.
     */
    private MenuActivity injectMenuActivityMembers(MenuActivity instance) {
        MenuActivityInjector.injectBilling(instance, billingProvider.get());
        MenuActivityInjector.injectAdFactory(instance, adFactoryProvider.get());
        MenuActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        return instance;
    }

    @Override
    public void injectBaseActivity(BaseActivity instance) {
    }

    @Override
    public ThreadExecutor getThreadExecutor() {
        // Memoized; it comes from a provider that is given jobExecutorProvider, itself memoized.
        return threadExecutorProvider.get();
    }

    @Override
    public PostExecutionThread getPostExecutionThread() {
        return postExecutionThreadProvider.get();
    }

    @Override
    public MenuItemRepository getMenuRepository() {
        return menuRepositoryProvider.get();
    }

    @Override
    public LevelDataRepository getLevelDataRepository() {
        return levelDataRepositoryProvider.get();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private, so the only way in is Builder.build, which has already checked that an AppModule
     * was set.
     */
    private AppComponentImpl(Builder builder) {

        initialize(builder);
    }


    /**
     * Order matters: each provider must be created before the providers that take it as an
     * argument, for example contextProvider before sharedPreferencesProvider.
     */
    private void initialize(final Builder builder) {
        contextProvider = ContextProvider.create(builder.appModule);
        // DoubleCheck caches the first SharedPreferences it produces, so later consumers share one
        // instance.
        sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesProvider.create(builder.appModule, contextProvider));
        sharedPreferencesStoreFactory = SharedPreferencesStoreFactory.create(sharedPreferencesProvider);
        preferencesConfigProvider = DoubleCheck.provider(PreferencesProvider.create(builder.appModule, sharedPreferencesStoreFactory));

        // Stored separately because getContext and createDatabaseConfigurator read the module
        // directly, not through a provider.
        appModule = builder.appModule;
        billingProvider = DoubleCheck.provider(BillingClientProvider.create(builder.appModule, contextProvider));
        analyticsTrackerProvider = DoubleCheck.provider(AnalyticsTrackerProvider.create(builder.appModule, contextProvider));
        // The ad factory takes the analytics provider, so both use the same analytics tracker
        // instance.
        adFactoryProvider = DoubleCheck.provider(AdFactoryProvider.create(builder.appModule, contextProvider, analyticsTrackerProvider));
        jobExecutorProvider = DoubleCheck.provider(JobExecutorFactory.create());
        // The thread executor provider is handed jobExecutorProvider; since both are wrapped in
        // DoubleCheck, each produces its object at most once.
        threadExecutorProvider = DoubleCheck.provider(JobExecutorProvider.create(builder.appModule, jobExecutorProvider));
        // The UI thread factory is passed straight in rather than kept in a field, so nothing else
        // in this class can reach it.
        postExecutionThreadProvider = DoubleCheck.provider(MainThreadProvider.create(builder.appModule, UiThreadFactory.create()));
        // The mapper instances come from getInstance calls rather than providers, and the
        // repository factories built on them are wrapped by memoized providers.
        realmMenuRepositoryFactory = RealmMenuRepositoryFactory.create(WordProgressMapperProvider.getInstance());
        menuRepositoryProvider = DoubleCheck.provider(MenuItemStoreProvider.create(builder.appModule, realmMenuRepositoryFactory));
        realmGameRepositoryFactory = RealmGameRepositoryFactory.create(WordEntityMapperProvider.getInstance());
        levelDataRepositoryProvider = DoubleCheck.provider(LevelStorageProvider.create(builder.appModule, realmGameRepositoryFactory));
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        /**
         * Fails fast: calling builder().build() without appModule throws IllegalStateException
         * naming AppModule's canonical class name.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(this);
        }

        public Builder appModule(AppModule appModule) {
            // A null module is rejected here by checkNotNull, before build is ever reached.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }

    /**
     * Pairs the shared PreferencesConfig with a freshly built DatabaseConfigurator; each call goes
     * from createDatabaseConfigurator to createRealmInitializer to getContext.
     */
    private StorageInitializer createStorageInitializer() {
        return new StorageInitializer(this.preferencesConfigProvider.get(), this.createDatabaseConfigurator());
    }

    /**
     * Builds a new RealmInitializer from the current context on each call; nothing here keeps it.
     */
    private RealmInitializer createRealmInitializer() {
        return new RealmInitializer(this.getContext());
    }

    private DatabaseConfigurator createDatabaseConfigurator() {
        return DatabaseConfiguratorProvider.proxyProvideDatabaseConfigurator(this.appModule, this.createRealmInitializer());
    }
}
