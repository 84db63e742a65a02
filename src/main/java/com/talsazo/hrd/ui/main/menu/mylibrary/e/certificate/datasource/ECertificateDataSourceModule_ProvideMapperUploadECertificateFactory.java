/*
 * Supplies the Function that unwraps a Retrofit Response of UploadECertificateResponse into the
 * UploadECertificateResponse itself. The module's provideMapperUploadECertificate receives an
 * UploadECertificateMapper from mapperProvider, and its result is null-checked before it is
 * returned. The constructor is private, so instances come only through create.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource;

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.network.UploadECertificateMapper;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.UploadECertificateResponse;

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
public final class ECertificateDataSourceModule_ProvideMapperUploadECertificateFactory implements Factory<Function<Response<UploadECertificateResponse>, UploadECertificateResponse>> {
  private final ECertificateDataSourceModule module;

  private final Provider<UploadECertificateMapper> mapperProvider;

  private ECertificateDataSourceModule_ProvideMapperUploadECertificateFactory(
      ECertificateDataSourceModule module, Provider<UploadECertificateMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Function<Response<UploadECertificateResponse>, UploadECertificateResponse> get() {
    // Each call resolves the mapper again and reruns the module method. Two injections may
    // therefore receive different function objects unless the mapper provider and the module
    // return shared ones.
    return provideMapperUploadECertificate(module, mapperProvider.get());
  }

  public static ECertificateDataSourceModule_ProvideMapperUploadECertificateFactory create(
      ECertificateDataSourceModule module, Provider<UploadECertificateMapper> mapperProvider) {
    return new ECertificateDataSourceModule_ProvideMapperUploadECertificateFactory(module, mapperProvider);
  }

  public static Function<Response<UploadECertificateResponse>, UploadECertificateResponse> provideMapperUploadECertificate(
      ECertificateDataSourceModule instance, UploadECertificateMapper mapper) {
    // A null result from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMapperUploadECertificate(mapper));
  }
}
