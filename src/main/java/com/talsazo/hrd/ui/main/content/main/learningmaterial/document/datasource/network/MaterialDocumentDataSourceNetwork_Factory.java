/*
 * Builds MaterialDocumentDataSourceNetwork objects from a MaterialDocumentApi and five RxJava
 * Function mappers, each turning a Retrofit Response into the value its network call yields. The
 * private constructor stores six Providers, so create() is the only way to get a factory. get()
 * pulls one value from each provider, in field order, and passes them to newInstance(), which
 * calls the data source constructor directly. Nothing is cached here, so whether get() hands back
 * a shared or a new data source depends on the providers and on anything wrapping this factory.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network;

import com.talsazo.hrd.data.model.response.base.BaseResponseList;
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Unit;

import okhttp3.ResponseBody;

import retrofit2.Response;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MaterialDocumentDataSourceNetwork_Factory implements Factory<MaterialDocumentDataSourceNetwork> {
  // Providers are only asked for values inside get(), not when the factory is built, so lookups
  // are deferred until a data source is requested.
  private final Provider<MaterialDocumentApi> apiProvider;

  // The five mapper providers differ in their Response-to-result types. The download mapper yields
  // the Response<ResponseBody> itself rather than unwrapping it, and the cancel mapper yields
  // kotlin Unit.
  private final Provider<Function<Response<BaseResponseList>, List<UgcMainResponse>>> mapperDetailProvider;

  private final Provider<Function<Response<String>, String>> mapperUploadProvider;

  private final Provider<Function<Response<UgcMainResponse>, UgcMainResponse>> mapperUpdateStatusUploadProvider;

  private final Provider<Function<Response<ResponseBody>, Response<ResponseBody>>> mapperDownloadPdfProvider;

  private final Provider<Function<Response<Unit>, Unit>> mapperCancelUploadProvider;

  private MaterialDocumentDataSourceNetwork_Factory(
      Provider<MaterialDocumentApi> apiProvider,
      Provider<Function<Response<BaseResponseList>, List<UgcMainResponse>>> mapperDetailProvider,
      Provider<Function<Response<String>, String>> mapperUploadProvider,
      Provider<Function<Response<UgcMainResponse>, UgcMainResponse>> mapperUpdateStatusUploadProvider,
      Provider<Function<Response<ResponseBody>, Response<ResponseBody>>> mapperDownloadPdfProvider,
      Provider<Function<Response<Unit>, Unit>> mapperCancelUploadProvider) {
    this.apiProvider = apiProvider;
    this.mapperDetailProvider = mapperDetailProvider;
    this.mapperUploadProvider = mapperUploadProvider;
    this.mapperUpdateStatusUploadProvider = mapperUpdateStatusUploadProvider;
    this.mapperDownloadPdfProvider = mapperDownloadPdfProvider;
    this.mapperCancelUploadProvider = mapperCancelUploadProvider;
  }

  @Override
  public MaterialDocumentDataSourceNetwork get() {
    // Every provider is asked again on each call, so a new data source is constructed each time
    // unless the providers or an outer scope reuse values.
    return newInstance(apiProvider.get(), mapperDetailProvider.get(), mapperUploadProvider.get(), mapperUpdateStatusUploadProvider.get(), mapperDownloadPdfProvider.get(), mapperCancelUploadProvider.get());
  }

  public static MaterialDocumentDataSourceNetwork_Factory create(
      Provider<MaterialDocumentApi> apiProvider,
      Provider<Function<Response<BaseResponseList>, List<UgcMainResponse>>> mapperDetailProvider,
      Provider<Function<Response<String>, String>> mapperUploadProvider,
      Provider<Function<Response<UgcMainResponse>, UgcMainResponse>> mapperUpdateStatusUploadProvider,
      Provider<Function<Response<ResponseBody>, Response<ResponseBody>>> mapperDownloadPdfProvider,
      Provider<Function<Response<Unit>, Unit>> mapperCancelUploadProvider) {
    return new MaterialDocumentDataSourceNetwork_Factory(apiProvider, mapperDetailProvider, mapperUploadProvider, mapperUpdateStatusUploadProvider, mapperDownloadPdfProvider, mapperCancelUploadProvider);
  }

  // Lets callers build the data source from plain values without any providers, for example with
  // mappers they constructed themselves.
  public static MaterialDocumentDataSourceNetwork newInstance(MaterialDocumentApi api,
      Function<Response<BaseResponseList>, List<UgcMainResponse>> mapperDetail,
      Function<Response<String>, String> mapperUpload,
      Function<Response<UgcMainResponse>, UgcMainResponse> mapperUpdateStatusUpload,
      Function<Response<ResponseBody>, Response<ResponseBody>> mapperDownloadPdf,
      Function<Response<Unit>, Unit> mapperCancelUpload) {
    return new MaterialDocumentDataSourceNetwork(api, mapperDetail, mapperUpload, mapperUpdateStatusUpload, mapperDownloadPdf, mapperCancelUpload);
  }
}
