/*
 * Builds MaterialExternalUpdateCoverUseCase objects by pulling a MaterialExternalVideoDataSource
 * from the supplied provider and passing it to the use case constructor. create() wraps the
 * provider once, and each get() asks that provider again, so whether use cases share a data source
 * depends on how the provider's binding is scoped.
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
public final class MaterialExternalUpdateCoverUseCase_Factory implements Factory<MaterialExternalUpdateCoverUseCase> {
  private final Provider<MaterialExternalVideoDataSource> dataSourceProvider;

  private MaterialExternalUpdateCoverUseCase_Factory(
      Provider<MaterialExternalVideoDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MaterialExternalUpdateCoverUseCase get() {
    // The provider is consulted on every call rather than in the constructor, so the data source
    // is resolved at request time.
    return newInstance(dataSourceProvider.get());
  }

  public static MaterialExternalUpdateCoverUseCase_Factory create(
      Provider<MaterialExternalVideoDataSource> dataSourceProvider) {
    return new MaterialExternalUpdateCoverUseCase_Factory(dataSourceProvider);
  }

  public static MaterialExternalUpdateCoverUseCase newInstance(
      MaterialExternalVideoDataSource dataSource) {
    return new MaterialExternalUpdateCoverUseCase(dataSource);
  }
}
