/*
 * Exposes MaterialExternalVideoUploadUseCase through the general UseCase interface, taking its
 * Request and yielding a UgcMainResponse. get pulls the concrete use case from its provider and
 * hands it to the module's provideMaterialExternalVideoUploadUseCase, whose result must be
 * non-null. The binding is qualified, so only injection points carrying that qualifier receive it.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.MaterialExternalVideoUploadUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Consumers must request this UseCase with the MaterialRequestUploadUseCaseQualifier qualifier; an
 * unqualified request for the same type does not match this binding.
 */
@ScopeMetadata
@QualifierMetadata("com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.MaterialExternalVideoModule.MaterialRequestUploadUseCaseQualifier")
@DaggerGenerated
public final class MaterialExternalVideoModule_ProvideMaterialExternalVideoUploadUseCaseFactory implements Factory<UseCase<MaterialExternalVideoUploadUseCase.Request, UgcMainResponse>> {
  private final MaterialExternalVideoModule module;

  /**
   * Concrete use case; the module method alone decides what is exposed as the interface.
   */
  private final Provider<MaterialExternalVideoUploadUseCase> useCaseProvider;

  private MaterialExternalVideoModule_ProvideMaterialExternalVideoUploadUseCaseFactory(
      MaterialExternalVideoModule module,
      Provider<MaterialExternalVideoUploadUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase<MaterialExternalVideoUploadUseCase.Request, UgcMainResponse> get() {
    // A new concrete instance is fetched from the provider on each get call, then passed through
    // the module.
    return provideMaterialExternalVideoUploadUseCase(module, useCaseProvider.get());
  }

  public static MaterialExternalVideoModule_ProvideMaterialExternalVideoUploadUseCaseFactory create(
      MaterialExternalVideoModule module,
      Provider<MaterialExternalVideoUploadUseCase> useCaseProvider) {
    return new MaterialExternalVideoModule_ProvideMaterialExternalVideoUploadUseCaseFactory(module, useCaseProvider);
  }

  public static UseCase<MaterialExternalVideoUploadUseCase.Request, UgcMainResponse> provideMaterialExternalVideoUploadUseCase(
      MaterialExternalVideoModule module, MaterialExternalVideoUploadUseCase useCase) {
    // A null from the module method raises NullPointerException here instead of reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(module.provideMaterialExternalVideoUploadUseCase(useCase));
  }
}
