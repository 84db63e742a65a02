/*
 * Builds MaterialDocumentDetailUseCase objects around a MaterialDocumentDataSource taken from a
 * provider. Because the constructor is private, create() is the only way to obtain the factory.
 * get() then resolves the provider and hands the data source to newInstance().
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
public final class MaterialDocumentDetailUseCase_Factory implements Factory<MaterialDocumentDetailUseCase> {
  private final Provider<MaterialDocumentDataSource> dataSourceProvider;

  private MaterialDocumentDetailUseCase_Factory(
      Provider<MaterialDocumentDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MaterialDocumentDetailUseCase get() {
    // This factory asks the provider anew on each call, so whether two use cases share one data
    // source depends on the provider.
    return newInstance(dataSourceProvider.get());
  }

  public static MaterialDocumentDetailUseCase_Factory create(
      Provider<MaterialDocumentDataSource> dataSourceProvider) {
    return new MaterialDocumentDetailUseCase_Factory(dataSourceProvider);
  }

  public static MaterialDocumentDetailUseCase newInstance(MaterialDocumentDataSource dataSource) {
    return new MaterialDocumentDetailUseCase(dataSource);
  }
}
