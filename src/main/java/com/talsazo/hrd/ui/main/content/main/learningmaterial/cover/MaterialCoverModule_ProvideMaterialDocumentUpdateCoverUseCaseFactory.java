/*
 * Provides the UseCase that maps a MaterialDocumentUpdateCoverUseCase.Request to one
 * UgcMainResponse, under the MaterialDocumentUpdateCoverUseCaseQualifier. The factory stores the
 * MaterialCoverModule and a provider of the concrete update-cover use case. On every get() it
 * takes a use case from the provider and passes it to the module method of the same name. The
 * empty scope metadata means this binding has no scope, so the module method runs again on each
 * request.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.cover;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentUpdateCoverUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.MaterialCoverModule.MaterialDocumentUpdateCoverUseCaseQualifier")
@DaggerGenerated
public final class MaterialCoverModule_ProvideMaterialDocumentUpdateCoverUseCaseFactory implements Factory<UseCase<MaterialDocumentUpdateCoverUseCase.Request, UgcMainResponse>> {
  /**
   * The module whose provide method decides what is exposed for this qualifier; it is fixed at
   * create() time.
   */
  private final MaterialCoverModule module;

  private final Provider<MaterialDocumentUpdateCoverUseCase> useCaseProvider;

  private MaterialCoverModule_ProvideMaterialDocumentUpdateCoverUseCaseFactory(
      MaterialCoverModule module,
      Provider<MaterialDocumentUpdateCoverUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase<MaterialDocumentUpdateCoverUseCase.Request, UgcMainResponse> get() {
    return provideMaterialDocumentUpdateCoverUseCase(module, useCaseProvider.get());
  }

  public static MaterialCoverModule_ProvideMaterialDocumentUpdateCoverUseCaseFactory create(
      MaterialCoverModule module,
      Provider<MaterialDocumentUpdateCoverUseCase> useCaseProvider) {
    return new MaterialCoverModule_ProvideMaterialDocumentUpdateCoverUseCaseFactory(module, useCaseProvider);
  }

  public static UseCase<MaterialDocumentUpdateCoverUseCase.Request, UgcMainResponse> provideMaterialDocumentUpdateCoverUseCase(
      MaterialCoverModule instance, MaterialDocumentUpdateCoverUseCase useCase) {
    // A null from the module method ends in an exception here instead of reaching the injected
    // field.
    return Preconditions.checkNotNullFromProvides(instance.provideMaterialDocumentUpdateCoverUseCase(useCase));
  }
}
