/*
 * Creates ECertificateUseCase objects for Dagger from one ECertificateDataSource provider. create
 * stores the provider, and each get call reads it and passes the data source to newInstance, which
 * calls the use case constructor. A new use case results every time, while sharing of the data
 * source depends on the provider's scope.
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
public final class ECertificateUseCase_Factory implements Factory<ECertificateUseCase> {
  private final Provider<ECertificateDataSource> dataSourceProvider;

  private ECertificateUseCase_Factory(Provider<ECertificateDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ECertificateUseCase get() {
    return newInstance(dataSourceProvider.get());
  }

  public static ECertificateUseCase_Factory create(
      Provider<ECertificateDataSource> dataSourceProvider) {
    return new ECertificateUseCase_Factory(dataSourceProvider);
  }

  // Usable directly when a data source is already at hand, without going through a provider.
  public static ECertificateUseCase newInstance(ECertificateDataSource dataSource) {
    return new ECertificateUseCase(dataSource);
  }
}
