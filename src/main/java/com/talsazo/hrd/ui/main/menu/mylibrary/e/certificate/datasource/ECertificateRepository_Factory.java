/*
 * Creates ECertificateRepository instances by constructor injection, taking the
 * ECertificateDataSource from a provider at each get call. Unlike the module factories, no module
 * method or null check sits in between: newInstance calls the repository constructor directly.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ECertificateRepository_Factory implements Factory<ECertificateRepository> {
  private final Provider<ECertificateDataSource> remoteDataSourceProvider;

  private ECertificateRepository_Factory(
      Provider<ECertificateDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ECertificateRepository get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static ECertificateRepository_Factory create(
      Provider<ECertificateDataSource> remoteDataSourceProvider) {
    return new ECertificateRepository_Factory(remoteDataSourceProvider);
  }

  /**
   * Being public and static, it lets callers build the repository from an already resolved data
   * source without a provider.
   */
  public static ECertificateRepository newInstance(
      ECertificateDataSource remoteDataSource) {
    return new ECertificateRepository(remoteDataSource);
  }
}
