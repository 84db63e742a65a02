/*
 * Supplies the Context binding by calling AppModule.provideContext with a BaseApplication taken
 * from a provider. get resolves the application first, then calls the static provideContext, which
 * rejects a null result.
 */
package com.talsazo.hrd.core.id;

import android.content.Context;

import com.talsazo.hrd.BaseApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded as metadata. get itself keeps no cached value and calls the
 * module each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<BaseApplication> applicationProvider;

  private AppModule_ProvideContextFactory(AppModule module,
      Provider<BaseApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static AppModule_ProvideContextFactory create(AppModule module,
      Provider<BaseApplication> applicationProvider) {
    return new AppModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(AppModule instance, BaseApplication application) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null Context.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
