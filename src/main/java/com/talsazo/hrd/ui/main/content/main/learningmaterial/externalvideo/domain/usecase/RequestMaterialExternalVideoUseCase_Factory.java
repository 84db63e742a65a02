/*
 * Creates RequestMaterialExternalVideoUseCase objects whose only dependency is a
 * MaterialExternalVideoDataSource. create() captures the provider, get() fetches a data source
 * from it and forwards it to newInstance, which invokes the constructor; each call yields a
 * distinct use case.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.MaterialExternalVideoDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestMaterialExternalVideoUseCase_Factory implements Factory<RequestMaterialExternalVideoUseCase> {
  private final Provider<MaterialExternalVideoDataSource> dataSourceProvider;

  private RequestMaterialExternalVideoUseCase_Factory(
      Provider<MaterialExternalVideoDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RequestMaterialExternalVideoUseCase get() {
    // Fetching from the provider here, not earlier, lets its binding decide on each call whether
    // the data source is new or shared.
    return newInstance(dataSourceProvider.get());
  }

  public static RequestMaterialExternalVideoUseCase_Factory create(
      Provider<MaterialExternalVideoDataSource> dataSourceProvider) {
    return new RequestMaterialExternalVideoUseCase_Factory(dataSourceProvider);
  }

  public static RequestMaterialExternalVideoUseCase newInstance(
      MaterialExternalVideoDataSource dataSource) {
    return new RequestMaterialExternalVideoUseCase(dataSource);
  }
}
