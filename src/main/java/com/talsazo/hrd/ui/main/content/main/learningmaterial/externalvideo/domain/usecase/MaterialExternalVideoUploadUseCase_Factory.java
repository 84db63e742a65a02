/*
 * Produces MaterialExternalVideoUploadUseCase objects, each built around a
 * MaterialExternalVideoDataSource pulled from the provider given to create(). No use case is kept
 * between calls, so get() and newInstance both return a new instance every time.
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
public final class MaterialExternalVideoUploadUseCase_Factory implements Factory<MaterialExternalVideoUploadUseCase> {
  /**
   * Resolved on each get() call; the factory never calls get() on it while it is being
   * constructed.
   */
  private final Provider<MaterialExternalVideoDataSource> dataSourceProvider;

  private MaterialExternalVideoUploadUseCase_Factory(
      Provider<MaterialExternalVideoDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MaterialExternalVideoUploadUseCase get() {
    return newInstance(dataSourceProvider.get());
  }

  public static MaterialExternalVideoUploadUseCase_Factory create(
      Provider<MaterialExternalVideoDataSource> dataSourceProvider) {
    return new MaterialExternalVideoUploadUseCase_Factory(dataSourceProvider);
  }

  /**
   * Direct constructor call for a data source already in hand, bypassing the provider.
   */
  public static MaterialExternalVideoUploadUseCase newInstance(
      MaterialExternalVideoDataSource dataSource) {
    return new MaterialExternalVideoUploadUseCase(dataSource);
  }
}
