/*
 * Supplies the PDF download use case under its generic UseCase type, taking a request and giving
 * back a Retrofit Response of ResponseBody. get obtains a MaterialDocumentDownloadPdfUseCase from
 * its provider and hands it, with the stored module, to the static provideDownloadPdfUseCase. That
 * method delegates to the module and refuses a null return.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview;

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
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MaterialPreviewDocumentModule_ProvideDownloadPdfUseCaseFactory implements Factory<UseCase<MaterialDocumentDownloadPdfUseCase.Request, Response<ResponseBody>>> {
  // The module is fixed at create and reused by every get call.
  private final MaterialPreviewDocumentModule module;

  // Supplies the concrete use case that the module's provide method receives.
  private final Provider<MaterialDocumentDownloadPdfUseCase> useCaseProvider;

  private MaterialPreviewDocumentModule_ProvideDownloadPdfUseCaseFactory(
      MaterialPreviewDocumentModule module,
      Provider<MaterialDocumentDownloadPdfUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase<MaterialDocumentDownloadPdfUseCase.Request, Response<ResponseBody>> get() {
    // Each call resolves the concrete use case again, so the provider's scoping decides whether
    // callers share one instance.
    return provideDownloadPdfUseCase(module, useCaseProvider.get());
  }

  public static MaterialPreviewDocumentModule_ProvideDownloadPdfUseCaseFactory create(
      MaterialPreviewDocumentModule module,
      Provider<MaterialDocumentDownloadPdfUseCase> useCaseProvider) {
    return new MaterialPreviewDocumentModule_ProvideDownloadPdfUseCaseFactory(module, useCaseProvider);
  }

  public static UseCase<MaterialDocumentDownloadPdfUseCase.Request, Response<ResponseBody>> provideDownloadPdfUseCase(
      MaterialPreviewDocumentModule instance, MaterialDocumentDownloadPdfUseCase useCase) {
    // Fails fast with a NullPointerException if the module's method returns null, instead of
    // injecting null into the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadPdfUseCase(useCase));
  }
}
