/*
 * Turns a BaseInterceptor into the okhttp3 Interceptor binding by passing it through
 * InterceptorModule.provideInterceptors. create stores the module and a provider of
 * BaseInterceptor. get pulls one interceptor from the provider and calls the static
 * provideInterceptors, which forwards it to the module and rejects a null result.
 */
package com.talsazo.hrd.core.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterceptorModule_ProvideInterceptorsFactory implements Factory<Interceptor> {
  private final InterceptorModule module;

  private final Provider<BaseInterceptor> baseAuthenticationInterceptorProvider;

  private InterceptorModule_ProvideInterceptorsFactory(InterceptorModule module,
      Provider<BaseInterceptor> baseAuthenticationInterceptorProvider) {
    this.module = module;
    this.baseAuthenticationInterceptorProvider = baseAuthenticationInterceptorProvider;
  }

  @Override
  public Interceptor get() {
    // The BaseInterceptor is fetched on each get, so the module receives a new or shared instance
    // depending on how the provider is bound.
    return provideInterceptors(module, baseAuthenticationInterceptorProvider.get());
  }

  public static InterceptorModule_ProvideInterceptorsFactory create(InterceptorModule module,
      Provider<BaseInterceptor> baseAuthenticationInterceptorProvider) {
    return new InterceptorModule_ProvideInterceptorsFactory(module, baseAuthenticationInterceptorProvider);
  }

  public static Interceptor provideInterceptors(InterceptorModule instance,
      BaseInterceptor baseAuthenticationInterceptor) {
    // The module's return value is checked and returned unchanged, and a null result throws
    // instead of becoming the Interceptor.
    return Preconditions.checkNotNullFromProvides(instance.provideInterceptors(baseAuthenticationInterceptor));
  }
}
