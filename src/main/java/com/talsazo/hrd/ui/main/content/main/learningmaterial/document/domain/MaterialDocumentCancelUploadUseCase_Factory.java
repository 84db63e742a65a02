/*
 * Supplies MaterialDocumentCancelUploadUseCase objects, each wired to a
 * MaterialDocumentDataSource. create() wraps a data source provider in a new factory. get() asks
 * that provider for a data source on every call, then passes it to the use case constructor
 * through newInstance().
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.MaterialDocumentDataSource;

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
public final class MaterialDocumentCancelUploadUseCase_Factory implements Factory<MaterialDocumentCancelUploadUseCase> {
  // Kept as a provider so the data source is resolved at get() time, not when the factory is
  // built.
  private final Provider<MaterialDocumentDataSource> dataSourceProvider;

  private MaterialDocumentCancelUploadUseCase_Factory(
      Provider<MaterialDocumentDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MaterialDocumentCancelUploadUseCase get() {
    return newInstance(dataSourceProvider.get());
  }

  public static MaterialDocumentCancelUploadUseCase_Factory create(
      Provider<MaterialDocumentDataSource> dataSourceProvider) {
    return new MaterialDocumentCancelUploadUseCase_Factory(dataSourceProvider);
  }

  public static MaterialDocumentCancelUploadUseCase newInstance(
      MaterialDocumentDataSource dataSource) {
    return new MaterialDocumentCancelUploadUseCase(dataSource);
  }
}
