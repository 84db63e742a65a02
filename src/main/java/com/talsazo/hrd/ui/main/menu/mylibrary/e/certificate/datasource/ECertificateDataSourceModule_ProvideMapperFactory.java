/*
 * Exposes the RxJava Function that turns a Retrofit Response of ECertificateResponse into the
 * ECertificateResponse itself. The module's provideMapper receives an ECertificateMapper fetched
 * from mapperProvider, and its result is handed back after a null check. create captures the
 * module and the provider, and get repeats the lookup each time it is called.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource;

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.network.ECertificateMapper;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateResponse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.functions.Function;

import retrofit2.Response;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ECertificateDataSourceModule_ProvideMapperFactory implements Factory<Function<Response<ECertificateResponse>, ECertificateResponse>> {
  private final ECertificateDataSourceModule module;

  /**
   * Source of the mapper handed to the module; it is read on each get and the mapper it yields is
   * never stored.
   */
  private final Provider<ECertificateMapper> mapperProvider;

  private ECertificateDataSourceModule_ProvideMapperFactory(ECertificateDataSourceModule module,
      Provider<ECertificateMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Function<Response<ECertificateResponse>, ECertificateResponse> get() {
    return provideMapper(module, mapperProvider.get());
  }

  public static ECertificateDataSourceModule_ProvideMapperFactory create(
      ECertificateDataSourceModule module, Provider<ECertificateMapper> mapperProvider) {
    return new ECertificateDataSourceModule_ProvideMapperFactory(module, mapperProvider);
  }

  public static Function<Response<ECertificateResponse>, ECertificateResponse> provideMapper(
      ECertificateDataSourceModule instance, ECertificateMapper mapper) {
    // The return type is the plain Function interface, so whatever the module builds from the
    // mapper is injected under that type. A null result causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMapper(mapper));
  }
}
