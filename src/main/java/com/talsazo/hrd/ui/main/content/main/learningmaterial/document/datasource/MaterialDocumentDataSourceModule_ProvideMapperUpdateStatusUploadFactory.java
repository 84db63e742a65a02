/*
 * Provides the mapper that reduces a Response<UgcMainResponse> to a UgcMainResponse. It is built
 * by passing a MaterialDocumentUpdateStatusUploadMapper into
 * MaterialDocumentDataSourceModule.provideMapperUpdateStatusUpload. The factory holds the module
 * and the mapper provider from create. get resolves the mapper and calls the static method, which
 * guards against a null result.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource;

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network.MaterialDocumentUpdateStatusUploadMapper;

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
public final class MaterialDocumentDataSourceModule_ProvideMapperUpdateStatusUploadFactory implements Factory<Function<Response<UgcMainResponse>, UgcMainResponse>> {
  private final MaterialDocumentDataSourceModule module;

  // Resolved on each get call; reuse of one mapper depends on this provider, because the factory
  // caches nothing.
  private final Provider<MaterialDocumentUpdateStatusUploadMapper> mapperProvider;

  private MaterialDocumentDataSourceModule_ProvideMapperUpdateStatusUploadFactory(
      MaterialDocumentDataSourceModule module,
      Provider<MaterialDocumentUpdateStatusUploadMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  // Returns whatever the module method returns, with no change made by the factory.
  @Override
  public Function<Response<UgcMainResponse>, UgcMainResponse> get() {
    return provideMapperUpdateStatusUpload(module, mapperProvider.get());
  }

  public static MaterialDocumentDataSourceModule_ProvideMapperUpdateStatusUploadFactory create(
      MaterialDocumentDataSourceModule module,
      Provider<MaterialDocumentUpdateStatusUploadMapper> mapperProvider) {
    return new MaterialDocumentDataSourceModule_ProvideMapperUpdateStatusUploadFactory(module, mapperProvider);
  }

  // Throws NullPointerException if the module returns null, so injection sites never receive a
  // null function.
  public static Function<Response<UgcMainResponse>, UgcMainResponse> provideMapperUpdateStatusUpload(
      MaterialDocumentDataSourceModule instance, MaterialDocumentUpdateStatusUploadMapper mapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapperUpdateStatusUpload(mapper));
  }
}
