/*
 * Creates UploadECertificateUseCase objects for Dagger from one ECertificateDataSource provider.
 * create stores the provider without reading it, and each get call then resolves the data source
 * and gives it to newInstance. A fresh use case comes from every get, and whether they share a
 * data source depends on that provider's scope.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain;

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.ECertificateDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadECertificateUseCase_Factory implements Factory<UploadECertificateUseCase> {
  private final Provider<ECertificateDataSource> dataSourceProvider;

  private UploadECertificateUseCase_Factory(Provider<ECertificateDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public UploadECertificateUseCase get() {
    // Reading the provider per call means a use case can be requested before the data source has
    // ever been built.
    return newInstance(dataSourceProvider.get());
  }

  public static UploadECertificateUseCase_Factory create(
      Provider<ECertificateDataSource> dataSourceProvider) {
    return new UploadECertificateUseCase_Factory(dataSourceProvider);
  }

  public static UploadECertificateUseCase newInstance(ECertificateDataSource dataSource) {
    return new UploadECertificateUseCase(dataSource);
  }
}
