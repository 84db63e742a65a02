/*
 * Supplies an OkHttpClient by calling NetworkModule.provideOkHttp with a Context, an Interceptor
 * and a SharePreference read from three providers. get() reads all three providers on every call
 * and delegates to the static provideOkHttp, which rejects a null result. Nothing is cached here,
 * so each get() asks the module again.
 */
package com.talsazo.hrd.core.network;

import android.content.Context;

import com.talsazo.hrd.util.preference.SharePreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Interceptor> interceptorsProvider;

  private final Provider<SharePreference> sharePrefProvider;

  private NetworkModule_ProvideOkHttpFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<Interceptor> interceptorsProvider,
      Provider<SharePreference> sharePrefProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.sharePrefProvider = sharePrefProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are read in argument order: context, then interceptor, then preferences.
    return provideOkHttp(module, contextProvider.get(), interceptorsProvider.get(), sharePrefProvider.get());
  }

  public static NetworkModule_ProvideOkHttpFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<Interceptor> interceptorsProvider,
      Provider<SharePreference> sharePrefProvider) {
    return new NetworkModule_ProvideOkHttpFactory(module, contextProvider, interceptorsProvider, sharePrefProvider);
  }

  public static OkHttpClient provideOkHttp(NetworkModule instance, Context context,
      Interceptor interceptors, SharePreference sharePref) {
    // checkNotNullFromProvides throws NullPointerException if provideOkHttp returns null, so
    // callers of get() never receive a null client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttp(context, interceptors, sharePref));
  }
}
