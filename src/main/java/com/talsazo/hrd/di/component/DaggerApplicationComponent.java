/*
 * Wires ApplicationComponent by hand: the builder takes one ApplicationModule, and the
 * implementation turns the module's two provides methods into providers that feed
 * SharedPrefsHelper and then DataManager. Providers are built once in initialize, in dependency
 * order, since each factory takes providers made before it.
 */
package com.talsazo.hrd.di.component;

import android.content.SharedPreferences;
import com.talsazo.hrd.data.DataManager;
import com.talsazo.hrd.data.DataManager_Factory;
import com.talsazo.hrd.data.SharedPrefsHelper;
import com.talsazo.hrd.data.SharedPrefsHelper_Factory;
import com.talsazo.hrd.data.remote.Services;
import com.talsazo.hrd.di.module.ApplicationModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the ApplicationComponent from its ApplicationModule. The module's provides methods are
 * Kotlin internal, so they are called here under their compiled names.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerApplicationComponent {
  // Only the static builder creates components.
  private DaggerApplicationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module fails here at once with a NullPointerException.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // Calling build without setting applicationModule throws IllegalStateException.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new ApplicationComponentImpl(applicationModule);
    }
  }

  private static final class ApplicationComponentImpl implements ApplicationComponent {
    Provider<Services> provideServicesProvider;

    Provider<SharedPreferences> provideSharedPrefsProvider;

    Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

    /**
     * DataManager is a Singleton: one instance for the life of this component.
     */
    Provider<DataManager> dataManagerProvider;

    ApplicationComponentImpl(ApplicationModule applicationModuleParam) {
      initialize(applicationModuleParam);
    }

    private void initialize(final ApplicationModule applicationModuleParam) {
      // These two providers are not cached: each get calls the module's provides method again.
      this.provideServicesProvider = new ProvideServicesProvider(applicationModuleParam);
      this.provideSharedPrefsProvider = new ProvideSharedPrefsProvider(applicationModuleParam);
      this.sharedPrefsHelperProvider = SharedPrefsHelper_Factory.create(provideSharedPrefsProvider);
      // DoubleCheck creates DataManager on the first dataManager() call and returns that same
      // object afterwards, with locking for concurrent first calls.
      this.dataManagerProvider = DoubleCheck.provider(DataManager_Factory.create(provideServicesProvider, sharedPrefsHelperProvider));
    }

    @Override
    public DataManager dataManager() {
      return dataManagerProvider.get();
    }

    private static final class ProvideServicesProvider implements Provider<Services> {
      private final ApplicationModule applicationModule;

      ProvideServicesProvider(ApplicationModule applicationModule) {
        this.applicationModule = applicationModule;
      }

      @Override
      public Services get() {
        // A null from the provides method throws NullPointerException here instead of reaching the
        // objects built from it.
        return Preconditions.checkNotNullFromProvides(applicationModule.provideServices$hrd());
      }
    }

    private static final class ProvideSharedPrefsProvider implements Provider<SharedPreferences> {
      private final ApplicationModule applicationModule;

      ProvideSharedPrefsProvider(ApplicationModule applicationModule) {
        this.applicationModule = applicationModule;
      }

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNullFromProvides(applicationModule.provideSharedPrefs$hrd());
      }
    }
  }
}
