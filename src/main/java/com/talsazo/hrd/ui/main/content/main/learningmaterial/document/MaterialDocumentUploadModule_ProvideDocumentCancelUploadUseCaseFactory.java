/*
 * Supplies the cancel-upload use case as UseCase<MaterialDocumentCancelUploadUseCase.Request,
 * Unit>, bound under MaterialDocumentCancelUploadUseCaseQualifier. get takes the concrete use case
 * from the held provider and passes it, with the module, to the static provide method. That method
 * delegates to the module and rejects a null result. The module reference is set once at
 * construction and shared by every get.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentCancelUploadUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.Unit;

@ScopeMetadata
@QualifierMetadata("com.talsazo.hrd.ui.main.content.main.learningmaterial.document.MaterialDocumentUploadModule.MaterialDocumentCancelUploadUseCaseQualifier")
@DaggerGenerated
public final class MaterialDocumentUploadModule_ProvideDocumentCancelUploadUseCaseFactory implements Factory<UseCase<MaterialDocumentCancelUploadUseCase.Request, Unit>> {
  private final MaterialDocumentUploadModule module;

  private final Provider<MaterialDocumentCancelUploadUseCase> useCaseProvider;

  private MaterialDocumentUploadModule_ProvideDocumentCancelUploadUseCaseFactory(
      MaterialDocumentUploadModule module,
      Provider<MaterialDocumentCancelUploadUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase<MaterialDocumentCancelUploadUseCase.Request, Unit> get() {
    // Nothing is cached here: each call queries the provider and the module method again, so
    // repeated calls return the same object only if those do.
    return provideDocumentCancelUploadUseCase(module, useCaseProvider.get());
  }

  public static MaterialDocumentUploadModule_ProvideDocumentCancelUploadUseCaseFactory create(
      MaterialDocumentUploadModule module,
      Provider<MaterialDocumentCancelUploadUseCase> useCaseProvider) {
    return new MaterialDocumentUploadModule_ProvideDocumentCancelUploadUseCaseFactory(module, useCaseProvider);
  }

  public static UseCase<MaterialDocumentCancelUploadUseCase.Request, Unit> provideDocumentCancelUploadUseCase(
      MaterialDocumentUploadModule instance, MaterialDocumentCancelUploadUseCase useCase) {
    // Throws NullPointerException when the module method returns null, so callers never receive a
    // null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentCancelUploadUseCase(useCase));
  }
}
