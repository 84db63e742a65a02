/*
 * Wraps MaterialExternalPreviewModule.provideMaterialExternalVideoUseCase in a Dagger Factory. The
 * factory hands out the request-video use case typed by the generic UseCase interface. Each get()
 * pulls a RequestMaterialExternalVideoUseCase from the provider, passes it through the module
 * method and returns the null-checked result. Nothing is cached in this class, so any sharing of
 * the result depends on how the factory is wrapped.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MaterialExternalPreviewModule_ProvideMaterialExternalVideoUseCaseFactory implements Factory<UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse>> {
  private final MaterialExternalPreviewModule module;

  private final Provider<RequestMaterialExternalVideoUseCase> useCaseProvider;

  private MaterialExternalPreviewModule_ProvideMaterialExternalVideoUseCaseFactory(
      MaterialExternalPreviewModule module,
      Provider<RequestMaterialExternalVideoUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse> get() {
    return provideMaterialExternalVideoUseCase(module, useCaseProvider.get());
  }

  // create only stores its two arguments, and nothing is resolved until get() is called.
  public static MaterialExternalPreviewModule_ProvideMaterialExternalVideoUseCaseFactory create(
      MaterialExternalPreviewModule module,
      Provider<RequestMaterialExternalVideoUseCase> useCaseProvider) {
    return new MaterialExternalPreviewModule_ProvideMaterialExternalVideoUseCaseFactory(module, useCaseProvider);
  }

  public static UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse> provideMaterialExternalVideoUseCase(
      MaterialExternalPreviewModule instance, RequestMaterialExternalVideoUseCase useCase) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null,
    // because a provides method without a nullable marker may not yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideMaterialExternalVideoUseCase(useCase));
  }
}
