/*
 * Builds MaterialDocumentRepository by calling its constructor with a MaterialDocumentDataSource
 * taken from dataSourceProvider. create wraps the provider, and each get call resolves the data
 * source and passes it to newInstance.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource;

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
public final class MaterialDocumentRepository_Factory implements Factory<MaterialDocumentRepository> {
  private final Provider<MaterialDocumentDataSource> dataSourceProvider;

  private MaterialDocumentRepository_Factory(
      Provider<MaterialDocumentDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  // A new repository is built on every call; no instance is cached here.
  @Override
  public MaterialDocumentRepository get() {
    return newInstance(dataSourceProvider.get());
  }

  public static MaterialDocumentRepository_Factory create(
      Provider<MaterialDocumentDataSource> dataSourceProvider) {
    return new MaterialDocumentRepository_Factory(dataSourceProvider);
  }

  // Unlike the module-backed factories, this has no null check: the result of a constructor call
  // cannot be null, and dataSource is handed to the constructor as is.
  public static MaterialDocumentRepository newInstance(MaterialDocumentDataSource dataSource) {
    return new MaterialDocumentRepository(dataSource);
  }
}
