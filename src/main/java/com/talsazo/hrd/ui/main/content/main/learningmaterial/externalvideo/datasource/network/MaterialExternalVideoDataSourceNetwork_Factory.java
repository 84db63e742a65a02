/*
 * Assembles MaterialExternalVideoDataSourceNetwork from a MaterialExternalService and two response
 * mappers. Both mappers share the type Function of Response<UgcMainResponse> to UgcMainResponse,
 * so the qualifier metadata lists both qualifiers and the providers are told apart only by
 * position: upload mapper second, request mapper third. Each get resolves all three providers and
 * calls the constructor through newInstance.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.network;

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.functions.Function;

import retrofit2.Response;

@ScopeMetadata
@QualifierMetadata({
    "com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.MaterialExternalVideoDataSourceModule.MaterialRequestUploadMapperQualifier",
    "com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.MaterialExternalVideoDataSourceModule.MaterialRequestExternalVideoMapperQualifier"
})
@DaggerGenerated
public final class MaterialExternalVideoDataSourceNetwork_Factory implements Factory<MaterialExternalVideoDataSourceNetwork> {
  private final Provider<MaterialExternalService> apiProvider;

  // Holds the provider for the upload mapper, matching the first qualifier listed. The type alone
  // cannot tell it from the next field.
  private final Provider<Function<Response<UgcMainResponse>, UgcMainResponse>> mapperExternalVideoUploadProvider;

  // Holds the provider for the request mapper, matching the second qualifier. Swapping these two
  // arguments anywhere still compiles because the types are identical, but it would hand the
  // network object the wrong mapper.
  private final Provider<Function<Response<UgcMainResponse>, UgcMainResponse>> mapperRequestExternalVideoProvider;

  private MaterialExternalVideoDataSourceNetwork_Factory(
      Provider<MaterialExternalService> apiProvider,
      Provider<Function<Response<UgcMainResponse>, UgcMainResponse>> mapperExternalVideoUploadProvider,
      Provider<Function<Response<UgcMainResponse>, UgcMainResponse>> mapperRequestExternalVideoProvider) {
    this.apiProvider = apiProvider;
    this.mapperExternalVideoUploadProvider = mapperExternalVideoUploadProvider;
    this.mapperRequestExternalVideoProvider = mapperRequestExternalVideoProvider;
  }

  @Override
  public MaterialExternalVideoDataSourceNetwork get() {
    // The argument order mirrors the constructor: service, then upload mapper, then request
    // mapper.
    return newInstance(apiProvider.get(), mapperExternalVideoUploadProvider.get(), mapperRequestExternalVideoProvider.get());
  }

  public static MaterialExternalVideoDataSourceNetwork_Factory create(
      Provider<MaterialExternalService> apiProvider,
      Provider<Function<Response<UgcMainResponse>, UgcMainResponse>> mapperExternalVideoUploadProvider,
      Provider<Function<Response<UgcMainResponse>, UgcMainResponse>> mapperRequestExternalVideoProvider) {
    return new MaterialExternalVideoDataSourceNetwork_Factory(apiProvider, mapperExternalVideoUploadProvider, mapperRequestExternalVideoProvider);
  }

  public static MaterialExternalVideoDataSourceNetwork newInstance(MaterialExternalService api,
      Function<Response<UgcMainResponse>, UgcMainResponse> mapperExternalVideoUpload,
      Function<Response<UgcMainResponse>, UgcMainResponse> mapperRequestExternalVideo) {
    // The constructor is called directly, so no null check runs on any of the three arguments
    // here.
    return new MaterialExternalVideoDataSourceNetwork(api, mapperExternalVideoUpload, mapperRequestExternalVideo);
  }
}
