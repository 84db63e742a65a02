/*
 * Supplies the use case that updates a document's upload status, typed as
 * UseCase<MaterialDocumentUpdateStatusUploadUseCase.Request, UgcMainResponse> and bound under
 * MaterialDocumentUpdateStatusUploadUseCaseQualifier. get draws the concrete use case from its
 * provider and sends it, with the module set at create time, through the static helper into the
 * module's provide method. That result is checked for null before it is returned.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentUpdateStatusUploadUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.talsazo.hrd.ui.main.content.main.learningmaterial.document.MaterialDocumentUploadModule.MaterialDocumentUpdateStatusUploadUseCaseQualifier")
@DaggerGenerated
public final class MaterialDocumentUploadModule_ProvideMaterialDocumentUpdateStatusUploadUseCaseFactory implements Factory<UseCase<MaterialDocumentUpdateStatusUploadUseCase.Request, UgcMainResponse>> {
  private final MaterialDocumentUploadModule module;

  private final Provider<MaterialDocumentUpdateStatusUploadUseCase> useCaseProvider;

  private MaterialDocumentUploadModule_ProvideMaterialDocumentUpdateStatusUploadUseCaseFactory(
      MaterialDocumentUploadModule module,
      Provider<MaterialDocumentUpdateStatusUploadUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase<MaterialDocumentUpdateStatusUploadUseCase.Request, UgcMainResponse> get() {
    // Nothing is memoized, so every call repeats the provider lookup and the module call.
    return provideMaterialDocumentUpdateStatusUploadUseCase(module, useCaseProvider.get());
  }

  public static MaterialDocumentUploadModule_ProvideMaterialDocumentUpdateStatusUploadUseCaseFactory create(
      MaterialDocumentUploadModule module,
      Provider<MaterialDocumentUpdateStatusUploadUseCase> useCaseProvider) {
    return new MaterialDocumentUploadModule_ProvideMaterialDocumentUpdateStatusUploadUseCaseFactory(module, useCaseProvider);
  }

  /**
   * The module method turns the concrete use case into the generic UseCase type. If it returns
   * null, NullPointerException is thrown at this point rather than later at the point of use.
   */
  public static UseCase<MaterialDocumentUpdateStatusUploadUseCase.Request, UgcMainResponse> provideMaterialDocumentUpdateStatusUploadUseCase(
      MaterialDocumentUploadModule instance, MaterialDocumentUpdateStatusUploadUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideMaterialDocumentUpdateStatusUploadUseCase(useCase));
  }
}
