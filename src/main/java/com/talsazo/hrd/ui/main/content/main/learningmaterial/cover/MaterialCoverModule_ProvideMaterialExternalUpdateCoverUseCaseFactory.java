/*
 * Provides the UseCase that maps a MaterialExternalUpdateCoverUseCase.Request, from the external
 * video domain, to a UgcMainResponse under the MaterialExternalUpdateCoverUseCaseQualifier. The
 * factory keeps the MaterialCoverModule and a provider of the concrete use case. Each get() pulls
 * one use case, passes it through the module's provide method and returns that result after a null
 * check. The empty scope metadata marks the binding as unscoped, so the work repeats for every
 * request.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.cover;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.MaterialExternalUpdateCoverUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.MaterialCoverModule.MaterialExternalUpdateCoverUseCaseQualifier")
@DaggerGenerated
public final class MaterialCoverModule_ProvideMaterialExternalUpdateCoverUseCaseFactory implements Factory<UseCase<MaterialExternalUpdateCoverUseCase.Request, UgcMainResponse>> {
  /**
   * Module instance given to create(); its provide method shapes the object that callers see for
   * this qualifier.
   */
  private final MaterialCoverModule module;

  private final Provider<MaterialExternalUpdateCoverUseCase> useCaseProvider;

  private MaterialCoverModule_ProvideMaterialExternalUpdateCoverUseCaseFactory(
      MaterialCoverModule module,
      Provider<MaterialExternalUpdateCoverUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase<MaterialExternalUpdateCoverUseCase.Request, UgcMainResponse> get() {
    return provideMaterialExternalUpdateCoverUseCase(module, useCaseProvider.get());
  }

  public static MaterialCoverModule_ProvideMaterialExternalUpdateCoverUseCaseFactory create(
      MaterialCoverModule module,
      Provider<MaterialExternalUpdateCoverUseCase> useCaseProvider) {
    return new MaterialCoverModule_ProvideMaterialExternalUpdateCoverUseCaseFactory(module, useCaseProvider);
  }

  public static UseCase<MaterialExternalUpdateCoverUseCase.Request, UgcMainResponse> provideMaterialExternalUpdateCoverUseCase(
      MaterialCoverModule instance, MaterialExternalUpdateCoverUseCase useCase) {
    // If the module method returns null, this throws instead of returning, so injected values are
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.provideMaterialExternalUpdateCoverUseCase(useCase));
  }
}
