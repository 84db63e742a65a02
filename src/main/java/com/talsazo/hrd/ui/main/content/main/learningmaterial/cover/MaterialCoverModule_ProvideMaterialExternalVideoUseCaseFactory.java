/*
 * Supplies the UseCase typed on RequestMaterialExternalVideoUseCase.Request and UgcMainResponse to
 * Dagger by taking a RequestMaterialExternalVideoUseCase from a provider and handing it to
 * MaterialCoverModule.provideMaterialExternalVideoUseCase. create stores the module and the
 * provider, and each get call repeats the provider lookup and the module call.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.cover;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.RequestMaterialExternalVideoUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaterialCoverModule_ProvideMaterialExternalVideoUseCaseFactory implements Factory<UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse>> {
  private final MaterialCoverModule module;

  private final Provider<RequestMaterialExternalVideoUseCase> useCaseProvider;

  private MaterialCoverModule_ProvideMaterialExternalVideoUseCaseFactory(
      MaterialCoverModule module,
      Provider<RequestMaterialExternalVideoUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse> get() {
    // The provider is read on every call, so whether callers share one use case depends on how
    // that provider is scoped, not on this factory.
    return provideMaterialExternalVideoUseCase(module, useCaseProvider.get());
  }

  public static MaterialCoverModule_ProvideMaterialExternalVideoUseCaseFactory create(
      MaterialCoverModule module,
      Provider<RequestMaterialExternalVideoUseCase> useCaseProvider) {
    return new MaterialCoverModule_ProvideMaterialExternalVideoUseCaseFactory(module, useCaseProvider);
  }

  /**
   * Used by get and callable directly with a use case already in hand. A null from the module
   * method becomes a NullPointerException here instead of being injected.
   */
  public static UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse> provideMaterialExternalVideoUseCase(
      MaterialCoverModule instance, RequestMaterialExternalVideoUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideMaterialExternalVideoUseCase(useCase));
  }
}
