/*
 * Supplies the second Function from Response<UgcMainResponse> to UgcMainResponse, built by the
 * module's provideMapperMaterialRequestExternalVideo from a MaterialRequestExternalVideoMapper. It
 * has the same type as the upload mapper binding, so
 * MaterialExternalVideoDataSourceNetwork_Factory can only receive the right one because the
 * qualifier is matched. A new module call happens on each get.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource;

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.network.MaterialRequestExternalVideoMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.functions.Function;

import retrofit2.Response;

/**
 * Names MaterialRequestExternalVideoMapperQualifier as this binding's qualifier. Without it, this
 * binding and the upload mapper binding would share one type and collide. No scope is recorded, so
 * results are not kept.
 */
@ScopeMetadata
@QualifierMetadata("com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.MaterialExternalVideoDataSourceModule.MaterialRequestExternalVideoMapperQualifier")
@DaggerGenerated
public final class MaterialExternalVideoDataSourceModule_ProvideMapperMaterialRequestExternalVideoFactory implements Factory<Function<Response<UgcMainResponse>, UgcMainResponse>> {
  private final MaterialExternalVideoDataSourceModule module;

  private final Provider<MaterialRequestExternalVideoMapper> mapperProvider;

  private MaterialExternalVideoDataSourceModule_ProvideMapperMaterialRequestExternalVideoFactory(
      MaterialExternalVideoDataSourceModule module,
      Provider<MaterialRequestExternalVideoMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Function<Response<UgcMainResponse>, UgcMainResponse> get() {
    // The mapper provider is consulted on every call, and the resulting mapper goes straight into
    // the module method.
    return provideMapperMaterialRequestExternalVideo(module, mapperProvider.get());
  }

  public static MaterialExternalVideoDataSourceModule_ProvideMapperMaterialRequestExternalVideoFactory create(
      MaterialExternalVideoDataSourceModule module,
      Provider<MaterialRequestExternalVideoMapper> mapperProvider) {
    return new MaterialExternalVideoDataSourceModule_ProvideMapperMaterialRequestExternalVideoFactory(module, mapperProvider);
  }

  public static Function<Response<UgcMainResponse>, UgcMainResponse> provideMapperMaterialRequestExternalVideo(
      MaterialExternalVideoDataSourceModule instance, MaterialRequestExternalVideoMapper mapper) {
    // A null from provideMapperMaterialRequestExternalVideo is turned into a NullPointerException
    // at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideMapperMaterialRequestExternalVideo(mapper));
  }
}
