/*
 * Provides a CompositeDisposable from AppModule.provideRxPresenter. The module is fixed when
 * create is called and is asked again on every get.
 */
package com.talsazo.hrd.core.id;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.disposables.CompositeDisposable;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideRxPresenterFactory implements Factory<CompositeDisposable> {
  private final AppModule module;

  private AppModule_ProvideRxPresenterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideRxPresenter(module);
  }

  public static AppModule_ProvideRxPresenterFactory create(AppModule module) {
    return new AppModule_ProvideRxPresenterFactory(module);
  }

  public static CompositeDisposable provideRxPresenter(AppModule instance) {
    // A null from the module fails here with an exception instead of reaching the caller. Each
    // call yields whatever the module returns, with no caching in this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideRxPresenter());
  }
}
