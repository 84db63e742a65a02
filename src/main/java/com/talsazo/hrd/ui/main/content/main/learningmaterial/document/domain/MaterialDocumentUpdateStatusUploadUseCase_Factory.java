/*
 * Supplies MaterialDocumentUpdateStatusUploadUseCase objects, each constructed around one
 * MaterialDocumentDataSource. A factory from create() holds the data source provider. get()
 * fetches a data source from it and passes the value to newInstance(), which other callers can
 * also use with a data source of their own.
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
public final class MaterialDocumentUpdateStatusUploadUseCase_Factory implements Factory<MaterialDocumentUpdateStatusUploadUseCase> {
  // Read only inside get(); the factory never caches what the provider returns.
  private final Provider<MaterialDocumentDataSource> dataSourceProvider;

  private MaterialDocumentUpdateStatusUploadUseCase_Factory(
      Provider<MaterialDocumentDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MaterialDocumentUpdateStatusUploadUseCase get() {
    return newInstance(dataSourceProvider.get());
  }

  public static MaterialDocumentUpdateStatusUploadUseCase_Factory create(
      Provider<MaterialDocumentDataSource> dataSourceProvider) {
    return new MaterialDocumentUpdateStatusUploadUseCase_Factory(dataSourceProvider);
  }

  public static MaterialDocumentUpdateStatusUploadUseCase newInstance(
      MaterialDocumentDataSource dataSource) {
    return new MaterialDocumentUpdateStatusUploadUseCase(dataSource);
  }
}
