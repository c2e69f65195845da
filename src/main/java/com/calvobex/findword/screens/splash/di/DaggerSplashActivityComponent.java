/*
 * Wires the splash screen's dependencies. The builder collects the application component, the
 * activity module and the splash module. initialize wraps each application-level dependency in a
 * small provider that asks the application component on every get(), then feeds them to a cached
 * use case provider. Each inject call builds a new SplashPresenter around that one shared use case
 * and hands it to the fragment.
 */
package com.calvobex.findword.screens.splash.di;

import android.app.Activity;
import android.content.Context;

import com.calvobex.findword.di.component.AppComponent;
import com.calvobex.findword.di.factory.ActivityModule;
import com.calvobex.findword.di.factory.ActivityProvider;
import com.calvobex.findword.menu.data.MenuItemRepository;
import com.calvobex.findword.thread.PostExecutionThread;
import com.calvobex.findword.thread.ThreadExecutor;
import com.calvobex.findword.domain.interactor.splash.CopyFileDataToDBUseCase;
import com.calvobex.findword.screens.splash.fragment.SplashFragment;
import com.calvobex.findword.screens.splash.fragment.SplashFragment_MembersInjector;
import com.calvobex.findword.screens.splash.SplashPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSplashActivityComponent implements SplashActivityComponent {
  private Provider<Activity> activityProvider;

  private ContextProvider contextProvider;

  private MenuItemRepositoryProvider menuItemRepositoryProvider;

  private ThreadExecutorProvider threadExecutorProvider;

  private PostExecutionThreadProvider postExecutionThreadProvider;

  private Provider<CopyFileDataToDBUseCase> copyUseCaseProvider;


  private DaggerSplashActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck caches the first value, so the activity module's provider runs at most once for
    // this component.
    this.activityProvider = DoubleCheck.provider(ActivityProvider.create(builder.activityModule));
    // These providers store no value themselves. Each get() asks the application component again.
    this.contextProvider = new ContextProvider(builder.appComponent);
    this.menuItemRepositoryProvider = new MenuItemRepositoryProvider(builder.appComponent);
    this.threadExecutorProvider = new ThreadExecutorProvider(builder.appComponent);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.appComponent);
    // Because of the DoubleCheck wrapper, the use case is built on the first get() and every
    // presenter created here receives the same instance.
    this.copyUseCaseProvider = DoubleCheck.provider(SplashModule_ProvideCopyUseCaseFactory.create(builder.splashModule, contextProvider, menuItemRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
  }

  @Override
  public void inject(SplashFragment splashFragment) {
    injectSplashFragment(splashFragment);
  }

  /**
   * Only the presenter is set on the fragment, and the same instance is returned.
   */
  private SplashFragment injectSplashFragment(SplashFragment instance) {
    SplashFragment_MembersInjector.injectPresenter(instance, createPresenter());

    return instance;
  }

  private SplashPresenter createPresenter() {
    // Each call makes a new presenter, but the use case comes from the cache, so two injected
    // fragments would share one use case.
    return new SplashPresenter(copyUseCaseProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ActivityModule activityModule;

    private SplashModule splashModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Passing null fails at once with checkNotNull, at the setter call rather than during later
      // injection.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public SplashActivityComponent build() {
      // activityModule and appComponent are required, and build throws IllegalStateException
      // without them. splashModule falls back to a new default instance.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashActivityComponent(this);
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      // If the application component returns a null context, checkNotNull throws a
      // NullPointerException with this message when the dependency is requested, not when the
      // component is built.
      return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MenuItemRepositoryProvider implements Provider<MenuItemRepository> {
    private final AppComponent appComponent;

    MenuItemRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MenuItemRepository get() {
      // This applies the same null check as for the context, and the repository is looked up again
      // on every get().
      return Preconditions.checkNotNull(appComponent.getMenuRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final AppComponent appComponent;

    ThreadExecutorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
    private final AppComponent appComponent;

    PostExecutionThreadProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PostExecutionThread get() {
      return Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
