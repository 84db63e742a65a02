/*
 * Exposes RequestMaterialExternalVideoUseCase as a UseCase that maps its Request to a
 * UgcMainResponse. get fetches the concrete use case and passes it to the module's
 * provideMaterialExternalVideoUseCase, and the static helper rejects a null result. Like the
 * upload binding, this one is qualified, so injection points must name its qualifier to receive
 * it.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.RequestMaterialExternalVideoUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Bound under the MaterialRequestExternalVideoUseCaseQualifier qualifier; injection points without
 * it do not match this binding.
 */
@ScopeMetadata
@QualifierMetadata("com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.MaterialExternalVideoModule.MaterialRequestExternalVideoUseCaseQualifier")
@DaggerGenerated
public final class MaterialExternalVideoModule_ProvideMaterialExternalVideoUseCaseFactory implements Factory<UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse>> {
  private final MaterialExternalVideoModule module;

  /**
   * Provider of the concrete use case, read once per get call.
   */
  private final Provider<RequestMaterialExternalVideoUseCase> useCaseProvider;

  private MaterialExternalVideoModule_ProvideMaterialExternalVideoUseCaseFactory(
      MaterialExternalVideoModule module,
      Provider<RequestMaterialExternalVideoUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse> get() {
    // Delegates to the static helper, so the same null check applies whether the factory or the
    // helper is used.
    return provideMaterialExternalVideoUseCase(module, useCaseProvider.get());
  }

  public static MaterialExternalVideoModule_ProvideMaterialExternalVideoUseCaseFactory create(
      MaterialExternalVideoModule module,
      Provider<RequestMaterialExternalVideoUseCase> useCaseProvider) {
    return new MaterialExternalVideoModule_ProvideMaterialExternalVideoUseCaseFactory(module, useCaseProvider);
  }

  public static UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse> provideMaterialExternalVideoUseCase(
      MaterialExternalVideoModule module, RequestMaterialExternalVideoUseCase useCase) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null for this use
    // case.
    return Preconditions.checkNotNullFromProvides(module.provideMaterialExternalVideoUseCase(useCase));
  }
}
