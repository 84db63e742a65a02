/*
 * Creates MaterialDocumentDownloadPdfUseCase objects whose single dependency is a
 * MaterialDocumentDataSource. The provider stored by create() is consulted inside get(), which
 * passes the resulting data source to newInstance(). newInstance() can also be called directly
 * with a data source obtained elsewhere.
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
public final class MaterialDocumentDownloadPdfUseCase_Factory implements Factory<MaterialDocumentDownloadPdfUseCase> {
  private final Provider<MaterialDocumentDataSource> dataSourceProvider;

  private MaterialDocumentDownloadPdfUseCase_Factory(
      Provider<MaterialDocumentDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MaterialDocumentDownloadPdfUseCase get() {
    return newInstance(dataSourceProvider.get());
  }

  // Returns a new factory on each call, unlike the stateless mapper factories, because each
  // factory must hold the provider it was given.
  public static MaterialDocumentDownloadPdfUseCase_Factory create(
      Provider<MaterialDocumentDataSource> dataSourceProvider) {
    return new MaterialDocumentDownloadPdfUseCase_Factory(dataSourceProvider);
  }

  public static MaterialDocumentDownloadPdfUseCase newInstance(
      MaterialDocumentDataSource dataSource) {
    return new MaterialDocumentDownloadPdfUseCase(dataSource);
  }
}
