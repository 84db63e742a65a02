/*
 * Supplies a Function from Response<UgcMainResponse> to UgcMainResponse, produced by the module's
 * provideMapperExternalUpload from a MaterialExternalVideoUploadMapper. Another factory in this
 * package yields a Function of exactly the same type, so only a matching qualifier at the
 * injection point selects this one. The get method resolves the mapper and calls the module on
 * every call.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource;

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.network.MaterialExternalVideoUploadMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.functions.Function;

import retrofit2.Response;

/**
 * The qualifier metadata below names MaterialRequestUploadMapperQualifier, which keeps this
 * binding apart from the request mapper of identical type. The empty scope metadata means this
 * factory does not cache what it returns.
 */
@ScopeMetadata
@QualifierMetadata("com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.MaterialExternalVideoDataSourceModule.MaterialRequestUploadMapperQualifier")
@DaggerGenerated
public final class MaterialExternalVideoDataSourceModule_ProvideMapperExternalUploadFactory implements Factory<Function<Response<UgcMainResponse>, UgcMainResponse>> {
  private final MaterialExternalVideoDataSourceModule module;

  private final Provider<MaterialExternalVideoUploadMapper> mapperProvider;

  private MaterialExternalVideoDataSourceModule_ProvideMapperExternalUploadFactory(
      MaterialExternalVideoDataSourceModule module,
      Provider<MaterialExternalVideoUploadMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Function<Response<UgcMainResponse>, UgcMainResponse> get() {
    return provideMapperExternalUpload(module, mapperProvider.get());
  }

  public static MaterialExternalVideoDataSourceModule_ProvideMapperExternalUploadFactory create(
      MaterialExternalVideoDataSourceModule module,
      Provider<MaterialExternalVideoUploadMapper> mapperProvider) {
    return new MaterialExternalVideoDataSourceModule_ProvideMapperExternalUploadFactory(module, mapperProvider);
  }

  public static Function<Response<UgcMainResponse>, UgcMainResponse> provideMapperExternalUpload(
      MaterialExternalVideoDataSourceModule instance, MaterialExternalVideoUploadMapper mapper) {
    // The module's return value is checked for null before it leaves, failing with
    // NullPointerException instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideMapperExternalUpload(mapper));
  }
}
