/*
 * Creates FilterContentListUseCase objects for Dagger from a single ECertificateDataSource
 * provider. create only keeps the provider, and get reads it on every call and hands the data
 * source to newInstance. So each get yields a new use case, and whether they share one data source
 * depends on how that provider is scoped.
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
public final class FilterContentListUseCase_Factory implements Factory<FilterContentListUseCase> {
  private final Provider<ECertificateDataSource> dataSourceProvider;

  private FilterContentListUseCase_Factory(Provider<ECertificateDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FilterContentListUseCase get() {
    // The provider is read here rather than in the constructor, so the data source is resolved
    // only when a use case is requested.
    return newInstance(dataSourceProvider.get());
  }

  public static FilterContentListUseCase_Factory create(
      Provider<ECertificateDataSource> dataSourceProvider) {
    return new FilterContentListUseCase_Factory(dataSourceProvider);
  }

  public static FilterContentListUseCase newInstance(ECertificateDataSource dataSource) {
    return new FilterContentListUseCase(dataSource);
  }
}
