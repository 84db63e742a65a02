/*
 * Creates FilterContentProviderUseCase objects for Dagger from one ECertificateDataSource
 * provider. create wraps the provider in a new factory, and each get call reads the provider and
 * passes its data source to newInstance. Every get therefore builds a separate use case, while the
 * provider's scope decides whether those use cases share one data source.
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
public final class FilterContentProviderUseCase_Factory implements Factory<FilterContentProviderUseCase> {
  private final Provider<ECertificateDataSource> dataSourceProvider;

  private FilterContentProviderUseCase_Factory(Provider<ECertificateDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FilterContentProviderUseCase get() {
    return newInstance(dataSourceProvider.get());
  }

  public static FilterContentProviderUseCase_Factory create(
      Provider<ECertificateDataSource> dataSourceProvider) {
    return new FilterContentProviderUseCase_Factory(dataSourceProvider);
  }

  // Static path that builds the use case from a ready data source, skipping the provider entirely.
  public static FilterContentProviderUseCase newInstance(ECertificateDataSource dataSource) {
    return new FilterContentProviderUseCase(dataSource);
  }
}
