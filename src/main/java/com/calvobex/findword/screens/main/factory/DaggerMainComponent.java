/*
 * Builds the object graph for the main screen and fills the presenter fields of MainFragment and
 * MenuFragment. A Builder collects a required ActivityModule and AppComponent plus two modules
 * that can be left unset, and build() hands itself to initialize(). initialize() wires fourteen
 * use case providers on top of small adapters that pull repositories and threads out of the
 * AppComponent. Each use case provider is wrapped so it makes its instance once per component,
 * while presenters are created anew on every inject call and receive those shared use cases.
 */
package com.calvobex.findword.screens.main.factory;

import android.app.Activity;
import com.calvobex.findword.di.component.AppComponent;
import com.calvobex.findword.di.factory.ActivityModule;
import com.calvobex.findword.di.factory.ActivityProvider;
import com.calvobex.findword.level.data.LevelDataRepository;
import com.calvobex.findword.menu.data.MenuItemRepository;
import com.calvobex.findword.domain.usecase.CheckLevelCompleted;
import com.calvobex.findword.domain.usecase.IncreaseCoins;
import com.calvobex.findword.domain.usecase.GetCoins;
import com.calvobex.findword.domain.usecase.GetLevelData;
import com.calvobex.findword.domain.usecase.GetLetterHint;
import com.calvobex.findword.domain.usecase.GetScore;
import com.calvobex.findword.domain.usecase.GetMenuItems;
import com.calvobex.findword.domain.usecase.IncreaseScore;
import com.calvobex.findword.domain.usecase.GetWordPlacement;
import com.calvobex.findword.domain.usecase.IncreaseLevel;
import com.calvobex.findword.domain.usecase.SaveWordStatus;
import com.calvobex.findword.domain.usecase.FinishMenuItem;
import com.calvobex.findword.domain.usecase.CheckCoins;
import com.calvobex.findword.domain.usecase.UpdateMenuItemStatusUseCase;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor;
import com.calvobex.findword.screens.main.fragment.MainFragment;
import com.calvobex.findword.screens.main.fragment.MainFragmentInjector;
import com.calvobex.findword.screens.main.fragment.MenuFragment;
import com.calvobex.findword.screens.main.fragment.MenuFragmentInjector;
import com.calvobex.findword.screens.main.presenter.BoardPresenter;
import com.calvobex.findword.screens.main.presenter.CheckCoinsPresenter;
import com.calvobex.findword.screens.main.presenter.GameStatsPresenter;
import com.calvobex.findword.screens.main.presenter.LevelPresenter;
import com.calvobex.findword.screens.main.presenter.MenuPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
  /**
   * Set once in initialize(). After the first get() the same GetLevelData comes back, so every
   * BoardPresenter built by this component holds one shared instance.
   */
  private Provider<GetLevelData> provideLevelDataUseCaseFactory;

  private Provider<SaveWordStatus> provideSaveWordStatusUseCaseFactory;

  private Provider<CheckLevelCompleted> checkLevelCompletedUseCaseFactory;

  private Provider<GetLetterHint> getLetterHintUseCaseFactory;

  private Provider<GetWordPlacement> getWordPlacementUseCaseFactory;

  private Provider<IncreaseScore> increaseScoreUseCaseFactory;

  private Provider<IncreaseCoins> increaseCoinsUseCaseFactory;

  private Provider<GetScore> getScoreUseCaseFactory;

  private Provider<GetCoins> getCoinsUseCaseFactory;

  private Provider<CheckCoins> checkCoinsUseCaseFactory;

  private Provider<IncreaseLevel> increaseLevelUseCaseFactory;

  private Provider<FinishMenuItem> finishMenuItemUseCaseFactory;

  /**
   * The only provider fed by builder.menuItemModule; the other three menu-repository use cases
   * come from LevelUseCaseModule.
   */
  private Provider<GetMenuItems> menuItemUseCaseFactory;

  private Provider<UpdateMenuItemStatusUseCase> provideMenuItemStatusUseCaseFactory;

  private Provider<Activity> getActivityProvider;

  /**
   * Not cached: it asks the AppComponent again on every get(). The cached use case providers only
   * call it while building their first instance, so it is consulted at most once per use case.
   */
  private LevelRepositoryProvider levelRepositoryProvider;

  /**
   * Shared by all fourteen use case factories, each of which asks it once, when its use case is
   * first built.
   */
  private ThreadExecutorProvider threadExecutorProvider;

  private PostExecutionThreadProvider postExecutionThreadProvider;

  /**
   * Feeds only IncreaseLevel, FinishMenuItem, GetMenuItems and UpdateMenuItemStatusUseCase. The
   * other ten use cases take the level repository.
   */
  private MenuItemRepositoryProvider menuItemRepositoryProvider;

  /**
   * Reachable only through Builder.build(), which has already rejected a missing ActivityModule or
   * AppComponent and defaulted the two modules. initialize() can therefore read the builder's
   * fields without checks.
   */
  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is built here; the factories only store what they are given and create objects on
   * their first get(). Order still matters, because create() keeps the reference it receives. An
   * adapter assigned after the factory that takes it would leave that factory holding null, and it
   * would fail on its first get().
   */
  private void initialize(final Builder builder) {

    // DoubleCheck caches each provider's first result; every presenter below calls get() on
    // these wrapped providers.
    this.getActivityProvider = dagger.internal.DoubleCheck.provider(ActivityProvider.create(builder.activityModule));
    // The three adapters keep only the AppComponent; no repository or thread is fetched at this
    // point.
    this.levelRepositoryProvider = new LevelRepositoryProvider(builder.appComponent);
    this.threadExecutorProvider = new ThreadExecutorProvider(builder.appComponent);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.appComponent);
    this.provideLevelDataUseCaseFactory =
        dagger.internal.DoubleCheck.provider(
            ProvideLevelUseCaseFactory.create(
                builder.levelUseCaseModule,
                levelRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.provideSaveWordStatusUseCaseFactory =
        dagger.internal.DoubleCheck.provider(
            ProvideSaveWordStatusUseCaseFactory.create(
                builder.levelUseCaseModule,
                levelRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.checkLevelCompletedUseCaseFactory =
        dagger.internal.DoubleCheck.provider(
            ProvideCheckLevelCompletedUseCaseFactory.create(
                builder.levelUseCaseModule,
                levelRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.getLetterHintUseCaseFactory =
        dagger.internal.DoubleCheck.provider(
            ProvideGetLetterHintUseCaseFactory.create(
                builder.levelUseCaseModule,
                levelRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.getWordPlacementUseCaseFactory =
        dagger.internal.DoubleCheck.provider(
            ProvideGetWordPlacementUseCaseFactory.create(
                builder.levelUseCaseModule,
                levelRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.increaseScoreUseCaseFactory =
        dagger.internal.DoubleCheck.provider(
            ProvideIncreaseScoreUseCaseFactory.create(
                builder.levelUseCaseModule,
                levelRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.increaseCoinsUseCaseFactory =
        dagger.internal.DoubleCheck.provider(
            ProvideIncreaseCoinsUseCaseFactory.create(
                builder.levelUseCaseModule,
                levelRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.getScoreUseCaseFactory =
        dagger.internal.DoubleCheck.provider(
            ProvideGetScoreUseCaseFactory.create(
                builder.levelUseCaseModule,
                levelRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.getCoinsUseCaseFactory =
        dagger.internal.DoubleCheck.provider(
            ProvideGetCoinsUseCaseFactory.create(
                builder.levelUseCaseModule,
                levelRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.checkCoinsUseCaseFactory =
        dagger.internal.DoubleCheck.provider(
            ProvideCheckCoinsUseCaseFactory.create(
                builder.levelUseCaseModule,
                levelRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Assigned just before the first factory that needs it. Moving it below the menu use cases
    // would pass null to those four factories.
    this.menuItemRepositoryProvider = new MenuItemRepositoryProvider(builder.appComponent);
    // These three use cases come from LevelUseCaseModule yet take the menu item repository,
    // matching the MenuItemRepository parameter of their module methods.
    this.increaseLevelUseCaseFactory =
        dagger.internal.DoubleCheck.provider(
            ProvideIncreaseLevelUseCaseFactory.create(
                builder.levelUseCaseModule,
                menuItemRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.finishMenuItemUseCaseFactory =
        dagger.internal.DoubleCheck.provider(
            ProvideFinishMenuItemUseCaseFactory.create(
                builder.levelUseCaseModule,
                menuItemRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.menuItemUseCaseFactory =
        dagger.internal.DoubleCheck.provider(
            MenuItemUseCaseFactory.create(
                builder.menuItemModule,
                menuItemRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.provideMenuItemStatusUseCaseFactory =
        dagger.internal.DoubleCheck.provider(
            ProvideUpdateMenuItemStatusUseCaseFactory.create(
                builder.levelUseCaseModule,
                menuItemRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
  }

  /**
   * Each call builds fresh presenters. Calling it twice on one fragment replaces them, but the use
   * cases inside are the same cached instances both times.
   */
  @Override
  public void inject(MainFragment mainFragment) {
    injectMainFragment(mainFragment);
  }

  @Override
  public void inject(MenuFragment menuFragment) {
    injectMenuFragment(menuFragment);
  }

  /**
   * Sets four presenters. The GameStatsPresenter and CheckCoinsPresenter made here are different
   * objects from those given to MenuFragment, but they wrap the same use cases. Example: after
   * both fragments are injected, each has its own GameStatsPresenter, yet both call the single
   * IncreaseScore held by increaseScoreUseCaseFactory.
   */
  private MainFragment injectMainFragment(MainFragment instance) {
    MainFragmentInjector.setPresenter(instance, createBoardPresenter());
    MainFragmentInjector.setGamePresenter(instance, createGameStatsPresenter());
    MainFragmentInjector.setCheckAvailabilityPresenter(instance, createCheckCoinsPresenter());
    MainFragmentInjector.setLevelIncreaserPresenter(instance, createLevelPresenter());
    return instance;
  }

  /**
   * MenuFragment gets three presenters and no BoardPresenter or LevelPresenter, so the board and
   * level use cases are not built on its account.
   */
  private MenuFragment injectMenuFragment(MenuFragment instance) {
    MenuFragmentInjector.setMainPresenter(instance, createMenuPresenter());
    MenuFragmentInjector.setGamePresenter(instance, createGameStatsPresenter());
    MenuFragmentInjector.setCheckAvailabilityPresenter(instance, createCheckCoinsPresenter());
    return instance;
  }

  /**
   * The first call triggers creation of the five board use cases, each asking the AppComponent for
   * the level repository and both threads; later calls reuse them.
   */
  private BoardPresenter createBoardPresenter() {
    return new BoardPresenter(
        provideLevelDataUseCaseFactory.get(),
        provideSaveWordStatusUseCaseFactory.get(),
        checkLevelCompletedUseCaseFactory.get(),
        getLetterHintUseCaseFactory.get(),
        getWordPlacementUseCaseFactory.get());
  }

  private GameStatsPresenter createGameStatsPresenter() {
    return new GameStatsPresenter(
        increaseScoreUseCaseFactory.get(),
        increaseCoinsUseCaseFactory.get(),
        getScoreUseCaseFactory.get(),
        getCoinsUseCaseFactory.get());
  }

  private CheckCoinsPresenter createCheckCoinsPresenter() {
    return new CheckCoinsPresenter(checkCoinsUseCaseFactory.get());
  }

  /**
   * Both arguments are backed by the menu item repository adapter, even though their factories use
   * LevelUseCaseModule.
   */
  private LevelPresenter createLevelPresenter() {
    return new LevelPresenter(increaseLevelUseCaseFactory.get(), finishMenuItemUseCaseFactory.get());
  }

  private MenuPresenter createMenuPresenter() {
    return new MenuPresenter(menuItemUseCaseFactory.get(), provideMenuItemStatusUseCaseFactory.get());
  }

  /**
   * Collects the parts for build(). Setters reject null at once through Preconditions, and parts
   * that are never set are either reported or defaulted in build().
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private LevelUseCaseModule levelUseCaseModule;

    private MenuItemModule menuItemModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Required parts are checked in order, the activity module first. If neither is set, the
     * message reads "com.calvobex.findword.di.factory.ActivityModule must be set". This Builder
     * has no setter for LevelUseCaseModule, so build() always supplies a new one.
     */
    public MainComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (levelUseCaseModule == null) {
        this.levelUseCaseModule = new LevelUseCaseModule();
      }
      if (menuItemModule == null) {
        this.menuItemModule = new MenuItemModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Optional: when this is not called, build() falls back to a new MenuItemModule.
     */
    public Builder menuItemModule(MenuItemModule menuItemModule) {
      this.menuItemModule = Preconditions.checkNotNull(menuItemModule);
      return this;
    }

    /**
     * Required, since it is the only source of both repositories and both threads.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to the AppComponent on each get() and turns a null result into a NullPointerException
   * with the given message, so a null repository fails here rather than later inside a use case.
   */
  private static class LevelRepositoryProvider implements Provider<LevelDataRepository> {
    private final AppComponent appComponent;

    LevelRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LevelDataRepository get() {
      return Preconditions.checkNotNull(appComponent.getLevelDataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final AppComponent appComponent;

    ThreadExecutorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ThreadExecutor get() {
      // The primary service is used as the JobExecutor for every use case.
      return Preconditions.checkNotNull(
          appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same null-checked forwarding, applied to the PostExecutionThread that every use case
   * factory receives.
   */
  private static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
    private final AppComponent appComponent;

    PostExecutionThreadProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PostExecutionThread get() {
      return Preconditions.checkNotNull(
          appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds only the AppComponent, like the other adapters, and supplies the menu item repository to
   * four use case factories.
   */
  private static class MenuItemRepositoryProvider
      implements Provider<MenuItemRepository> {
    private final AppComponent appComponent;

    MenuItemRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MenuItemRepository get() {
      return Preconditions.checkNotNull(
          appComponent.getMenuRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
