/*
 * Builds MaterialDocumentUpdateImageSelectedUseCase objects, each given the
 * MaterialDocumentDataSource returned by a stored provider. Because the constructor is private,
 * callers must go through create() first. get() then resolves the provider and delegates to
 * newInstance(), which constructs the use case.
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
public final class MaterialDocumentUpdateImageSelectedUseCase_Factory implements Factory<MaterialDocumentUpdateImageSelectedUseCase> {
  private final Provider<MaterialDocumentDataSource> dataSourceProvider;

  private MaterialDocumentUpdateImageSelectedUseCase_Factory(
      Provider<MaterialDocumentDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MaterialDocumentUpdateImageSelectedUseCase get() {
    // The provider is resolved on each call, so two get() calls may receive the same data source
    // or different ones, depending on how the provider is scoped.
    return newInstance(dataSourceProvider.get());
  }

  public static MaterialDocumentUpdateImageSelectedUseCase_Factory create(
      Provider<MaterialDocumentDataSource> dataSourceProvider) {
    return new MaterialDocumentUpdateImageSelectedUseCase_Factory(dataSourceProvider);
  }

  public static MaterialDocumentUpdateImageSelectedUseCase newInstance(
      MaterialDocumentDataSource dataSource) {
    return new MaterialDocumentUpdateImageSelectedUseCase(dataSource);
  }
}
