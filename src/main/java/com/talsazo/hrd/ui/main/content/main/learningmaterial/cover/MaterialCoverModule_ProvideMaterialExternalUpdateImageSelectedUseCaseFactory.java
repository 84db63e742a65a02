/*
 * Provides the UseCase that maps a MaterialExternalUpdateImageSelectedUseCase.Request to a
 * UgcMainResponse, bound under the MaterialExternalUpdateImageSelectedUseCaseQualifier. create()
 * captures the MaterialCoverModule and a provider of the concrete external video use case. Every
 * get() asks that provider for a use case and hands it to the module's provide method of the same
 * name, then returns the result once it passes a null check. The static method lets callers skip
 * the provider when they already hold both objects.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.cover;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.MaterialExternalUpdateImageSelectedUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.MaterialCoverModule.MaterialExternalUpdateImageSelectedUseCaseQualifier")
@DaggerGenerated
public final class MaterialCoverModule_ProvideMaterialExternalUpdateImageSelectedUseCaseFactory implements Factory<UseCase<MaterialExternalUpdateImageSelectedUseCase.Request, UgcMainResponse>> {
  private final MaterialCoverModule module;

  /**
   * Queried once per get() call; whether the same use case comes back each time depends on how
   * this provider was built.
   */
  private final Provider<MaterialExternalUpdateImageSelectedUseCase> useCaseProvider;

  private MaterialCoverModule_ProvideMaterialExternalUpdateImageSelectedUseCaseFactory(
      MaterialCoverModule module,
      Provider<MaterialExternalUpdateImageSelectedUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase<MaterialExternalUpdateImageSelectedUseCase.Request, UgcMainResponse> get() {
    return provideMaterialExternalUpdateImageSelectedUseCase(module, useCaseProvider.get());
  }

  public static MaterialCoverModule_ProvideMaterialExternalUpdateImageSelectedUseCaseFactory create(
      MaterialCoverModule module,
      Provider<MaterialExternalUpdateImageSelectedUseCase> useCaseProvider) {
    return new MaterialCoverModule_ProvideMaterialExternalUpdateImageSelectedUseCaseFactory(module, useCaseProvider);
  }

  public static UseCase<MaterialExternalUpdateImageSelectedUseCase.Request, UgcMainResponse> provideMaterialExternalUpdateImageSelectedUseCase(
      MaterialCoverModule instance, MaterialExternalUpdateImageSelectedUseCase useCase) {
    // The null check throws when the module returns null, so this qualified UseCase always reaches
    // callers as a real object.
    return Preconditions.checkNotNullFromProvides(instance.provideMaterialExternalUpdateImageSelectedUseCase(useCase));
  }
}
