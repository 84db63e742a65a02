/*
 * Provides a PDF download mapper typed Function<Response<ResponseBody>, Response<ResponseBody>>,
 * built by MaterialDocumentDataSourceModule.provideMapperDownloadPdf from a
 * MaterialDocumentDownloadPdfMapper. Its input and output types match, so its result keeps the raw
 * OkHttp response type rather than a parsed model. Each get call resolves the mapper from
 * mapperProvider and checks the module's result for null.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network.MaterialDocumentDownloadPdfMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import retrofit2.Response;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MaterialDocumentDataSourceModule_ProvideMapperDownloadPdfFactory implements Factory<Function<Response<ResponseBody>, Response<ResponseBody>>> {
  private final MaterialDocumentDataSourceModule module;

  // Queried on every get call rather than at create time.
  private final Provider<MaterialDocumentDownloadPdfMapper> mapperProvider;

  private MaterialDocumentDataSourceModule_ProvideMapperDownloadPdfFactory(
      MaterialDocumentDataSourceModule module,
      Provider<MaterialDocumentDownloadPdfMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Function<Response<ResponseBody>, Response<ResponseBody>> get() {
    return provideMapperDownloadPdf(module, mapperProvider.get());
  }

  public static MaterialDocumentDataSourceModule_ProvideMapperDownloadPdfFactory create(
      MaterialDocumentDataSourceModule module,
      Provider<MaterialDocumentDownloadPdfMapper> mapperProvider) {
    return new MaterialDocumentDataSourceModule_ProvideMapperDownloadPdfFactory(module, mapperProvider);
  }

  // Static entry point for the component; throws NullPointerException if the module returns null.
  public static Function<Response<ResponseBody>, Response<ResponseBody>> provideMapperDownloadPdf(
      MaterialDocumentDataSourceModule instance, MaterialDocumentDownloadPdfMapper mapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapperDownloadPdf(mapper));
  }
}
