/*
 * Supplies the PDF download use case as a UseCase whose result is a Retrofit Response wrapping an
 * OkHttp ResponseBody, bound under MaterialDocumentDownloadPdfUseCaseQualifier. Each get pulls the
 * concrete use case from its provider and routes it through the static helper into the module's
 * provideDownloadPdfUseCase. The module and provider are captured once by create and reused for
 * every request.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentDownloadPdfUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.ResponseBody;

import retrofit2.Response;

@ScopeMetadata
@QualifierMetadata("com.talsazo.hrd.ui.main.content.main.learningmaterial.document.MaterialDocumentUploadModule.MaterialDocumentDownloadPdfUseCaseQualifier")
@DaggerGenerated
public final class MaterialDocumentUploadModule_ProvideDownloadPdfUseCaseFactory implements Factory<UseCase<MaterialDocumentDownloadPdfUseCase.Request, Response<ResponseBody>>> {
  private final MaterialDocumentUploadModule module;

  private final Provider<MaterialDocumentDownloadPdfUseCase> useCaseProvider;

  private MaterialDocumentUploadModule_ProvideDownloadPdfUseCaseFactory(
      MaterialDocumentUploadModule module,
      Provider<MaterialDocumentDownloadPdfUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase<MaterialDocumentDownloadPdfUseCase.Request, Response<ResponseBody>> get() {
    // The provider is asked again on every call, so scoping decides whether the same use case
    // comes back.
    return provideDownloadPdfUseCase(module, useCaseProvider.get());
  }

  public static MaterialDocumentUploadModule_ProvideDownloadPdfUseCaseFactory create(
      MaterialDocumentUploadModule module,
      Provider<MaterialDocumentDownloadPdfUseCase> useCaseProvider) {
    return new MaterialDocumentUploadModule_ProvideDownloadPdfUseCaseFactory(module, useCaseProvider);
  }

  /**
   * Can be called without a factory instance by passing the module and use case explicitly. A null
   * return from the module method raises NullPointerException instead of being handed on.
   */
  public static UseCase<MaterialDocumentDownloadPdfUseCase.Request, Response<ResponseBody>> provideDownloadPdfUseCase(
      MaterialDocumentUploadModule instance, MaterialDocumentDownloadPdfUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadPdfUseCase(useCase));
  }
}
