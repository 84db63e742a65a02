/*
 * Supplies the material-document post use case, typed as
 * UseCase<MaterialDocumentPostUseCase.Request, UgcMainResponse>, under
 * MaterialDocumentPostUseCaseQualifier. Each get fetches the concrete use case from the stored
 * provider and passes it through the static helper to the module, which returns it typed as the
 * interface. The module and provider stay fixed for the factory's lifetime.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentPostUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.talsazo.hrd.ui.main.content.main.learningmaterial.document.MaterialDocumentUploadModule.MaterialDocumentPostUseCaseQualifier")
@DaggerGenerated
public final class MaterialDocumentUploadModule_ProvideMaterialDocumentPostUseCaseFactory implements Factory<UseCase<MaterialDocumentPostUseCase.Request, UgcMainResponse>> {
  private final MaterialDocumentUploadModule module;

  private final Provider<MaterialDocumentPostUseCase> useCaseProvider;

  private MaterialDocumentUploadModule_ProvideMaterialDocumentPostUseCaseFactory(
      MaterialDocumentUploadModule module, Provider<MaterialDocumentPostUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase<MaterialDocumentPostUseCase.Request, UgcMainResponse> get() {
    // A new provider lookup happens per call, so whether instances are reused is up to the
    // provider's scope.
    return provideMaterialDocumentPostUseCase(module, useCaseProvider.get());
  }

  public static MaterialDocumentUploadModule_ProvideMaterialDocumentPostUseCaseFactory create(
      MaterialDocumentUploadModule module,
      Provider<MaterialDocumentPostUseCase> useCaseProvider) {
    return new MaterialDocumentUploadModule_ProvideMaterialDocumentPostUseCaseFactory(module, useCaseProvider);
  }

  /**
   * Usable without a factory instance; a null result from the module method throws
   * NullPointerException instead of reaching the caller.
   */
  public static UseCase<MaterialDocumentPostUseCase.Request, UgcMainResponse> provideMaterialDocumentPostUseCase(
      MaterialDocumentUploadModule instance, MaterialDocumentPostUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideMaterialDocumentPostUseCase(useCase));
  }
}
