/*
 * Produces MaterialDocumentUploadUseCase objects backed by a MaterialDocumentDataSource. create()
 * stores the data source provider in a new factory. Each get() asks the provider for a data source
 * and builds a new use case through newInstance().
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
public final class MaterialDocumentUploadUseCase_Factory implements Factory<MaterialDocumentUploadUseCase> {
  private final Provider<MaterialDocumentDataSource> dataSourceProvider;

  private MaterialDocumentUploadUseCase_Factory(
      Provider<MaterialDocumentDataSource> dataSourceProvider) {
    // Assigned once; because the constructor is private, create() remains the only way to build
    // this factory.
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MaterialDocumentUploadUseCase get() {
    return newInstance(dataSourceProvider.get());
  }

  public static MaterialDocumentUploadUseCase_Factory create(
      Provider<MaterialDocumentDataSource> dataSourceProvider) {
    return new MaterialDocumentUploadUseCase_Factory(dataSourceProvider);
  }

  public static MaterialDocumentUploadUseCase newInstance(MaterialDocumentDataSource dataSource) {
    return new MaterialDocumentUploadUseCase(dataSource);
  }
}
