/*
 * Supplies MaterialExternalUpdateImageSelectedUseCase instances by taking a
 * MaterialExternalVideoDataSource from a provider and handing it to the use case constructor. The
 * factory holds only that provider and keeps no use case, so every get() returns a new object.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.MaterialExternalVideoDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaterialExternalUpdateImageSelectedUseCase_Factory implements Factory<MaterialExternalUpdateImageSelectedUseCase> {
  /**
   * Set once through create(); because the constructor is private, create() is the only way to
   * build this factory from outside.
   */
  private final Provider<MaterialExternalVideoDataSource> dataSourceProvider;

  private MaterialExternalUpdateImageSelectedUseCase_Factory(
      Provider<MaterialExternalVideoDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MaterialExternalUpdateImageSelectedUseCase get() {
    return newInstance(dataSourceProvider.get());
  }

  public static MaterialExternalUpdateImageSelectedUseCase_Factory create(
      Provider<MaterialExternalVideoDataSource> dataSourceProvider) {
    return new MaterialExternalUpdateImageSelectedUseCase_Factory(dataSourceProvider);
  }

  /**
   * Static entry point that skips the provider, for callers that already hold a data source.
   */
  public static MaterialExternalUpdateImageSelectedUseCase newInstance(
      MaterialExternalVideoDataSource dataSource) {
    return new MaterialExternalUpdateImageSelectedUseCase(dataSource);
  }
}
