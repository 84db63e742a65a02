/*
 * Calls two methods on an already built NetworkModule, provideRetrofitInterface and provideOkHttp,
 * passing values read from six providers. create stores the providers. injectMembers reads each
 * provider once per call and hands the values to the two static inject helpers, running the
 * Retrofit step before the OkHttp step. Whatever the module methods return is dropped here.
 */
package com.talsazo.hrd.core.network;

import android.content.Context;

import com.talsazo.hrd.util.preference.SharePreference;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata
public final class NetworkModule_MembersInjector implements MembersInjector<NetworkModule> {
  /**
   * The first three providers feed the Retrofit call and the three suffixed with 2 feed the OkHttp
   * call. Two providers of the same type are separate fields, so they may be bound to different
   * sources.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SharePreference> sharePrefProvider;

  private final Provider<Context> contextProvider2;

  private final Provider<Interceptor> interceptorsProvider;

  private final Provider<SharePreference> sharePrefProvider2;

  private NetworkModule_MembersInjector(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<SharePreference> sharePrefProvider,
      Provider<Context> contextProvider2, Provider<Interceptor> interceptorsProvider,
      Provider<SharePreference> sharePrefProvider2) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sharePrefProvider = sharePrefProvider;
    this.contextProvider2 = contextProvider2;
    this.interceptorsProvider = interceptorsProvider;
    this.sharePrefProvider2 = sharePrefProvider2;
  }

  public static MembersInjector<NetworkModule> create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<SharePreference> sharePrefProvider,
      Provider<Context> contextProvider2, Provider<Interceptor> interceptorsProvider,
      Provider<SharePreference> sharePrefProvider2) {
    return new NetworkModule_MembersInjector(contextProvider, okHttpClientProvider, sharePrefProvider, contextProvider2, interceptorsProvider, sharePrefProvider2);
  }

  @Override
  public void injectMembers(NetworkModule instance) {
    // Every injectMembers call runs get() on the providers again. The OkHttpClient used here comes
    // from its own provider, not from the provideOkHttp call on the next line.
    injectProvideRetrofitInterface(instance, contextProvider.get(), okHttpClientProvider.get(), sharePrefProvider.get());
    injectProvideOkHttp(instance, contextProvider2.get(), interceptorsProvider.get(), sharePrefProvider2.get());
  }

  /**
   * Static so it can be called with values already in hand, without an injector instance. The
   * Retrofit the module method returns is not kept.
   */
  public static void injectProvideRetrofitInterface(NetworkModule instance, Context context,
      OkHttpClient okHttpClient, SharePreference sharePref) {
    instance.provideRetrofitInterface(context, okHttpClient, sharePref);
  }

  public static void injectProvideOkHttp(NetworkModule instance, Context context,
      Interceptor interceptors, SharePreference sharePref) {
    instance.provideOkHttp(context, interceptors, sharePref);
  }
}
