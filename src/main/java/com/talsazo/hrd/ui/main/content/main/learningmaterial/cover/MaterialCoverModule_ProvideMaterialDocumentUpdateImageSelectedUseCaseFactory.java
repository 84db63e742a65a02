/*
 * Provides the UseCase that maps a MaterialDocumentUpdateImageSelectedUseCase.Request to a
 * UgcMainResponse, bound under the MaterialDocumentUpdateImageSelectedUseCaseQualifier. create()
 * records the MaterialCoverModule and a provider of the concrete use case. get() fetches a use
 * case from that provider, lets the module's provide method choose what to return, and checks the
 * result is not null. The static provide method does the same work for callers that already hold a
 * module and a use case.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.cover;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentUpdateImageSelectedUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.MaterialCoverModule.MaterialDocumentUpdateImageSelectedUseCaseQualifier")
@DaggerGenerated
public final class MaterialCoverModule_ProvideMaterialDocumentUpdateImageSelectedUseCaseFactory implements Factory<UseCase<MaterialDocumentUpdateImageSelectedUseCase.Request, UgcMainResponse>> {
  private final MaterialCoverModule module;

  /**
   * A new value is requested from this provider on every get(), so sharing depends on how the
   * provider was built.
   */
  private final Provider<MaterialDocumentUpdateImageSelectedUseCase> useCaseProvider;

  private MaterialCoverModule_ProvideMaterialDocumentUpdateImageSelectedUseCaseFactory(
      MaterialCoverModule module,
      Provider<MaterialDocumentUpdateImageSelectedUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase<MaterialDocumentUpdateImageSelectedUseCase.Request, UgcMainResponse> get() {
    return provideMaterialDocumentUpdateImageSelectedUseCase(module, useCaseProvider.get());
  }

  public static MaterialCoverModule_ProvideMaterialDocumentUpdateImageSelectedUseCaseFactory create(
      MaterialCoverModule module,
      Provider<MaterialDocumentUpdateImageSelectedUseCase> useCaseProvider) {
    return new MaterialCoverModule_ProvideMaterialDocumentUpdateImageSelectedUseCaseFactory(module, useCaseProvider);
  }

  public static UseCase<MaterialDocumentUpdateImageSelectedUseCase.Request, UgcMainResponse> provideMaterialDocumentUpdateImageSelectedUseCase(
      MaterialCoverModule instance, MaterialDocumentUpdateImageSelectedUseCase useCase) {
    // Rejects a null from the module with an exception, so the qualified binding is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideMaterialDocumentUpdateImageSelectedUseCase(useCase));
  }
}
