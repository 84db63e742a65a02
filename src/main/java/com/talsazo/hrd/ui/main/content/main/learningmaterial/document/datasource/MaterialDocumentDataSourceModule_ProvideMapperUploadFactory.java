/*
 * Provides the upload mapper typed Function<Response<String>, String> by passing a
 * MaterialDocumentUploadMapper into MaterialDocumentDataSourceModule.provideMapperUpload. The
 * constructor is private, so create is the only way to build the factory. get resolves the mapper
 * and calls the static provideMapperUpload, which checks the result for null.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network.MaterialDocumentUploadMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.functions.Function;

import retrofit2.Response;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MaterialDocumentDataSourceModule_ProvideMapperUploadFactory implements Factory<Function<Response<String>, String>> {
  private final MaterialDocumentDataSourceModule module;

  private final Provider<MaterialDocumentUploadMapper> mapperProvider;

  private MaterialDocumentDataSourceModule_ProvideMapperUploadFactory(
      MaterialDocumentDataSourceModule module,
      Provider<MaterialDocumentUploadMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  // Every call repeats the provider lookup and the module call. A caller that wants one shared
  // function must keep the first result or rely on the provider's scoping.
  @Override
  public Function<Response<String>, String> get() {
    return provideMapperUpload(module, mapperProvider.get());
  }

  public static MaterialDocumentDataSourceModule_ProvideMapperUploadFactory create(
      MaterialDocumentDataSourceModule module,
      Provider<MaterialDocumentUploadMapper> mapperProvider) {
    return new MaterialDocumentDataSourceModule_ProvideMapperUploadFactory(module, mapperProvider);
  }

  // Throws NullPointerException through checkNotNullFromProvides when the module returns null.
  public static Function<Response<String>, String> provideMapperUpload(
      MaterialDocumentDataSourceModule instance, MaterialDocumentUploadMapper mapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapperUpload(mapper));
  }
}
