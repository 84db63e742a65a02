/*
 * Supplies the document upload use case, whose result type is String, as an unqualified binding,
 * because its qualifier metadata is empty. Each get fetches the concrete use case from its
 * provider and passes it through the static helper to the module's
 * provideMaterialDocumentUploadUseCase. The helper refuses a null result.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentUploadUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaterialDocumentUploadModule_ProvideMaterialDocumentUploadUseCaseFactory implements Factory<UseCase<MaterialDocumentUploadUseCase.Request, String>> {
  private final MaterialDocumentUploadModule module;

  private final Provider<MaterialDocumentUploadUseCase> useCaseProvider;

  private MaterialDocumentUploadModule_ProvideMaterialDocumentUploadUseCaseFactory(
      MaterialDocumentUploadModule module,
      Provider<MaterialDocumentUploadUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase<MaterialDocumentUploadUseCase.Request, String> get() {
    // The provider and module method run on every call; no instance is kept here.
    return provideMaterialDocumentUploadUseCase(module, useCaseProvider.get());
  }

  public static MaterialDocumentUploadModule_ProvideMaterialDocumentUploadUseCaseFactory create(
      MaterialDocumentUploadModule module,
      Provider<MaterialDocumentUploadUseCase> useCaseProvider) {
    return new MaterialDocumentUploadModule_ProvideMaterialDocumentUploadUseCaseFactory(module, useCaseProvider);
  }

  /**
   * Throws NullPointerException if the module method yields null.
   */
  public static UseCase<MaterialDocumentUploadUseCase.Request, String> provideMaterialDocumentUploadUseCase(
      MaterialDocumentUploadModule instance, MaterialDocumentUploadUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideMaterialDocumentUploadUseCase(useCase));
  }
}
