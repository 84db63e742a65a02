/*
 * Supplies a Retrofit by calling NetworkModule.provideRetrofitInterface with a Context, an
 * OkHttpClient and a SharePreference, each read from its provider. get() reads the providers on
 * every call and passes through the static provideRetrofitInterface, which turns a null result
 * into an exception. No instance is kept between calls.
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

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideRetrofitInterfaceFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SharePreference> sharePrefProvider;

  private NetworkModule_ProvideRetrofitInterfaceFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<SharePreference> sharePrefProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sharePrefProvider = sharePrefProvider;
  }

  @Override
  public Retrofit get() {
    // The OkHttpClient comes from okHttpClientProvider. Which client that is depends on the
    // provider handed to create.
    return provideRetrofitInterface(module, contextProvider.get(), okHttpClientProvider.get(), sharePrefProvider.get());
  }

  public static NetworkModule_ProvideRetrofitInterfaceFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<SharePreference> sharePrefProvider) {
    return new NetworkModule_ProvideRetrofitInterfaceFactory(module, contextProvider, okHttpClientProvider, sharePrefProvider);
  }

  public static Retrofit provideRetrofitInterface(NetworkModule instance, Context context,
      OkHttpClient okHttpClient, SharePreference sharePref) {
    // A null Retrofit from the module throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitInterface(context, okHttpClient, sharePref));
  }
}
