/*
 * Provides MaterialDocumentPostUseCase objects for injection. A factory made by create() keeps a
 * provider of MaterialDocumentDataSource, and each get() fetches one data source from it and
 * constructs a new use case via newInstance().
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
public final class MaterialDocumentPostUseCase_Factory implements Factory<MaterialDocumentPostUseCase> {
  private final Provider<MaterialDocumentDataSource> dataSourceProvider;

  private MaterialDocumentPostUseCase_Factory(
      Provider<MaterialDocumentDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MaterialDocumentPostUseCase get() {
    return newInstance(dataSourceProvider.get());
  }

  public static MaterialDocumentPostUseCase_Factory create(
      Provider<MaterialDocumentDataSource> dataSourceProvider) {
    return new MaterialDocumentPostUseCase_Factory(dataSourceProvider);
  }

  // Direct construction path for callers that already hold a data source and do not need the
  // provider.
  public static MaterialDocumentPostUseCase newInstance(MaterialDocumentDataSource dataSource) {
    return new MaterialDocumentPostUseCase(dataSource);
  }
}
