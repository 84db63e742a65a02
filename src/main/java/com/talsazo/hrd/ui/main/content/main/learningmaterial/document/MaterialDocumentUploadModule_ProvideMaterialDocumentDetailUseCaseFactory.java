/*
 * Supplies the material-document detail use case, whose result is a List of UgcMainResponse, under
 * MaterialDocumentDetailUseCaseQualifier. get obtains the concrete use case from its provider and
 * hands it, together with the module captured at create time, to the static helper. The helper
 * calls the module's provide method and fails fast on a null result. Only requests that carry the
 * same qualifier resolve to this binding.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentDetailUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

@ScopeMetadata
@QualifierMetadata("com.talsazo.hrd.ui.main.content.main.learningmaterial.document.MaterialDocumentUploadModule.MaterialDocumentDetailUseCaseQualifier")
@DaggerGenerated
public final class MaterialDocumentUploadModule_ProvideMaterialDocumentDetailUseCaseFactory implements Factory<UseCase<MaterialDocumentDetailUseCase.Request, List<UgcMainResponse>>> {
  private final MaterialDocumentUploadModule module;

  private final Provider<MaterialDocumentDetailUseCase> useCaseProvider;

  private MaterialDocumentUploadModule_ProvideMaterialDocumentDetailUseCaseFactory(
      MaterialDocumentUploadModule module,
      Provider<MaterialDocumentDetailUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase<MaterialDocumentDetailUseCase.Request, List<UgcMainResponse>> get() {
    // Each call goes back through the provider and the module method, with no caching at this
    // level.
    return provideMaterialDocumentDetailUseCase(module, useCaseProvider.get());
  }

  public static MaterialDocumentUploadModule_ProvideMaterialDocumentDetailUseCaseFactory create(
      MaterialDocumentUploadModule module,
      Provider<MaterialDocumentDetailUseCase> useCaseProvider) {
    return new MaterialDocumentUploadModule_ProvideMaterialDocumentDetailUseCaseFactory(module, useCaseProvider);
  }

  /**
   * The module method receives the concrete use case and returns it typed as the generic UseCase
   * interface. A null return raises NullPointerException.
   */
  public static UseCase<MaterialDocumentDetailUseCase.Request, List<UgcMainResponse>> provideMaterialDocumentDetailUseCase(
      MaterialDocumentUploadModule instance, MaterialDocumentDetailUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideMaterialDocumentDetailUseCase(useCase));
  }
}
