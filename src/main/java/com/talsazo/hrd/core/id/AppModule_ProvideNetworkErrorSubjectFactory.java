/*
 * Hands out the NetworkErrorSubject built by AppModule.provideNetworkErrorSubject, which needs no
 * other dependencies. create binds a module instance, and each get calls that module again.
 */
package com.talsazo.hrd.core.id;

import com.talsazo.hrd.core.NetworkErrorSubject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope metadata marks this binding as unscoped. Nothing here keeps the returned
 * subject, so whether calls share one depends on the module method.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideNetworkErrorSubjectFactory implements Factory<NetworkErrorSubject> {
  private final AppModule module;

  private AppModule_ProvideNetworkErrorSubjectFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NetworkErrorSubject get() {
    return provideNetworkErrorSubject(module);
  }

  public static AppModule_ProvideNetworkErrorSubjectFactory create(AppModule module) {
    return new AppModule_ProvideNetworkErrorSubjectFactory(module);
  }

  public static NetworkErrorSubject provideNetworkErrorSubject(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkErrorSubject());
  }
}
