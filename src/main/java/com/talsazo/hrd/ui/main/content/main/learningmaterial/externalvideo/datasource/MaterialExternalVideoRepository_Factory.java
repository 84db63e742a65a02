/*
 * Builds MaterialExternalVideoRepository directly through its constructor, passing the data source
 * resolved from its provider. Unlike the module factories, no module method or null check sits in
 * between. Every get returns a new repository.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaterialExternalVideoRepository_Factory implements Factory<MaterialExternalVideoRepository> {
  private final Provider<MaterialExternalVideoDataSource> dataSourceProvider;

  private MaterialExternalVideoRepository_Factory(
      Provider<MaterialExternalVideoDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MaterialExternalVideoRepository get() {
    return newInstance(dataSourceProvider.get());
  }

  public static MaterialExternalVideoRepository_Factory create(
      Provider<MaterialExternalVideoDataSource> dataSourceProvider) {
    return new MaterialExternalVideoRepository_Factory(dataSourceProvider);
  }

  public static MaterialExternalVideoRepository newInstance(
      MaterialExternalVideoDataSource dataSource) {
    // Lets code that already holds a data source build a repository without going through a
    // provider.
    return new MaterialExternalVideoRepository(dataSource);
  }
}
