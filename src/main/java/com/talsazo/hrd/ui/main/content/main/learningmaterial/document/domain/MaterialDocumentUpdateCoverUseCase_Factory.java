/*
 * Wires MaterialDocumentUpdateCoverUseCase to a MaterialDocumentDataSource. create() is the public
 * way in and stores the provider. get() pulls a data source from that provider each time and hands
 * it to newInstance(), which runs the use case constructor.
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
public final class MaterialDocumentUpdateCoverUseCase_Factory implements Factory<MaterialDocumentUpdateCoverUseCase> {
  // Final and set once in the private constructor, so a factory stays bound to the provider it was
  // created with.
  private final Provider<MaterialDocumentDataSource> dataSourceProvider;

  private MaterialDocumentUpdateCoverUseCase_Factory(
      Provider<MaterialDocumentDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MaterialDocumentUpdateCoverUseCase get() {
    return newInstance(dataSourceProvider.get());
  }

  public static MaterialDocumentUpdateCoverUseCase_Factory create(
      Provider<MaterialDocumentDataSource> dataSourceProvider) {
    return new MaterialDocumentUpdateCoverUseCase_Factory(dataSourceProvider);
  }

  public static MaterialDocumentUpdateCoverUseCase newInstance(
      MaterialDocumentDataSource dataSource) {
    return new MaterialDocumentUpdateCoverUseCase(dataSource);
  }
}
