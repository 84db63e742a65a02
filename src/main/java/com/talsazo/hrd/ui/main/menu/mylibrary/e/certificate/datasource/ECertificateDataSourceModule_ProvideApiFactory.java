/*
 * Supplies an ECertificateApi to Dagger by passing a Retrofit instance to the module's provideApi
 * method. The static create method wires the factory once with the module and a Retrofit provider.
 * Each later get call fetches Retrofit from that provider and runs provideApi again, because the
 * factory keeps no cached result.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource;

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.network.ECertificateApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ECertificateDataSourceModule_ProvideApiFactory implements Factory<ECertificateApi> {
  private final ECertificateDataSourceModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ECertificateDataSourceModule_ProvideApiFactory(ECertificateDataSourceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ECertificateApi get() {
    return provideApi(module, retrofitProvider.get());
  }

  public static ECertificateDataSourceModule_ProvideApiFactory create(
      ECertificateDataSourceModule module, Provider<Retrofit> retrofitProvider) {
    return new ECertificateDataSourceModule_ProvideApiFactory(module, retrofitProvider);
  }

  public static ECertificateApi provideApi(ECertificateDataSourceModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null API never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideApi(retrofit));
  }
}
