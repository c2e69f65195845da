package com.calvobex.findword.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvobex.findword.FindwordApplication;
import com.calvobex.findword.FindwordApplicationInjector;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor;
import com.calvobex.findword.thread.ThreadExecutor2;
import com.calvobex.findword.thread.ThreadExecutorFactory;
import com.calvobex.findword.thread.UiThreadFactory;
import com.calvobex.findword.database.config.DatabaseConfigurator;
import com.calvobex.findword.preferences.PreferencesConfig;
import com.calvobex.findword.preferences.SharedPreferencesStoreFactory;
import com.calvobex.findword.core.storage.init.StorageInitializer;
import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.menu.data.MenuItemRepository;
import com.calvobex.findword.di.MenuRepositoryFactory;
import com.calvobex.findword.di.PageCacheProvider;
import com.calvobex.findword.realm.RealmInitializer;
import com.calvobex.findword.realm.mapping.entity.WordEntityMapperProvider;
import com.calvobex.findword.realm.mapping.progress.WordProgressMapperProvider;
import com.calvobex.findword.di.factory.AnalyticsHelperProvider;
import com.calvobex.findword.di.factory.AnalyticsManagerProvider;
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

/**
 * Hand-wired component; providers wrapped in DoubleCheck create their value once and then return
 * the same instance.
 */
public final class AppComponentImpl implements AppComponent {
    private ContextProvider contextModule;
    private AppModule appModule;
    private Provider<SharedPreferences> sharedPreferences;
    private SharedPreferencesStoreFactory preferencesRepository;
    private Provider<PreferencesConfig> storageRepository;
    private Provider<Billing> serviceProvider;
    private Provider<AnalyticsTracker> wordRepositoryProvider;
    private Provider<AdFactory> levelRepositoryProvider;
    private Provider<ThreadExecutor> appProvider;
    private Provider<ThreadExecutor2> primaryServiceProvider;
    private Provider<PostExecutionThread> secondaryServiceProvider;
    private PageCacheProvider gameHelper;
    private Provider<MenuItemRepository> menuRepositoryProvider;
    private MenuRepositoryFactory fontHelper;
    private Provider<LevelDataRepository> wordRepositoryProvider2;

    @Override
    public Context getContext() {
        return ContextProvider.proxyProvideContext(appModule);
    }

    @Override
    public void injectApplication(FindwordApplication instance) {
        injectApplication2(instance);
    }

    /**
     * A new StorageInitializer is built on every call, since it is not cached in a provider.
     */
    private FindwordApplication injectApplication2(FindwordApplication instance) {
        FindwordApplicationInjector.injectStorageInitializer(instance, createStorageInitializer());
        return instance;
    }

    @Override
    public void injectMenuActivity(MenuActivity instance) {
        injectMenuActivity2(instance);
    }

    /**
     * Billing, ad factory and analytics tracker come from cached providers, so every activity
     * shares the same instances.
     */
    private MenuActivity injectMenuActivity2(MenuActivity instance) {
        MenuActivityInjector.injectBilling(instance, serviceProvider.get());
        MenuActivityInjector.injectAdFactory(instance, levelRepositoryProvider.get());
        MenuActivityInjector.injectAnalyticsTracker(instance, wordRepositoryProvider.get());
        return instance;
    }

    @Override
    public void injectBaseActivity(BaseActivity instance) {
    }

    @Override
    public ThreadExecutor2 getPrimaryService() {
        return primaryServiceProvider.get();
    }

    @Override
    public PostExecutionThread getSecondaryService() {
        return secondaryServiceProvider.get();
    }

    @Override
    public MenuItemRepository getMenuRepository() {
        return menuRepositoryProvider.get();
    }

    @Override
    public LevelDataRepository getWordRepository() {
        return wordRepositoryProvider2.get();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private so instances come only from Builder.build, which guarantees appModule is set.
     */
    private AppComponentImpl(Builder builder) {

        initialize(builder);
    }


    /**
     * Order matters: each provider must be created before the providers that take it as an
     * argument, for example contextModule before sharedPreferences.
     */
    private void initialize(final Builder builder) {
        contextModule = ContextProvider.create(builder.appModule);
        sharedPreferences = DoubleCheck.provider(SharedPreferencesProvider.create(builder.appModule, contextModule));
        preferencesRepository = SharedPreferencesStoreFactory.create(sharedPreferences);
        // Preferences config is cached, so the storage initializer and any later reader see one
        // instance.
        storageRepository = DoubleCheck.provider(PreferencesProvider.create(builder.appModule, preferencesRepository));

        // Stored separately because getContext and createStorage read the module directly, not
        // through a provider.
        appModule = builder.appModule;
        serviceProvider = DoubleCheck.provider(BillingClientProvider.create(builder.appModule, contextModule));
        wordRepositoryProvider = DoubleCheck.provider(AnalyticsHelperProvider.create(builder.appModule, contextModule));
        // The ad factory takes the analytics provider, so both use the same analytics helper
        // instance.
        levelRepositoryProvider = DoubleCheck.provider(AnalyticsManagerProvider.create(builder.appModule, contextModule, wordRepositoryProvider));
        appProvider = DoubleCheck.provider(ThreadExecutorFactory.create());
        primaryServiceProvider = DoubleCheck.provider(JobExecutorProvider.create(builder.appModule, appProvider));
        secondaryServiceProvider = DoubleCheck.provider(MainThreadProvider.create(builder.appModule, UiThreadFactory.create()));
        // Not wrapped in DoubleCheck; the menu store that uses it is cached, so it is called once
        // anyway.
        gameHelper = PageCacheProvider.create(WordProgressMapperProvider.getInstance());
        menuRepositoryProvider = DoubleCheck.provider(MenuItemStoreProvider.create(builder.appModule, gameHelper));
        fontHelper = MenuRepositoryFactory.create(WordEntityMapperProvider.getInstance());
        wordRepositoryProvider2 = DoubleCheck.provider(LevelStorageProvider.create(builder.appModule, fontHelper));
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        /**
         * Fails fast when appModule was never supplied, rather than failing later inside a
         * provider.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(this);
        }

        public Builder appModule(AppModule appModule) {
            // A null module is rejected immediately here, not at build time.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }

    /**
     * Each call creates a new realm initializer and database configurator alongside the shared
     * preferences config.
     */
    private StorageInitializer createStorageInitializer() {
        return new StorageInitializer(this.storageRepository.get(), this.createStorage());
    }

    private RealmInitializer createHelper() {
        return new RealmInitializer(this.getContext());
    }

    private DatabaseConfigurator createStorage() {
        return DatabaseConfiguratorProvider.proxyProvideDatabaseConfigurator(this.appModule, this.createHelper());
    }
}
