/*
 * Provides the UseCase that turns a MaterialDocumentDetailUseCase.Request into a list of
 * UgcMainResponse, bound under the DocCoverMaterialDocumentDetailUseCaseQualifier. create()
 * captures the MaterialCoverModule and a provider of the concrete MaterialDocumentDetailUseCase.
 * Each get() pulls a use case from that provider and hands it to the module's provide method, and
 * the result is returned unchanged once it passes a null check.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.cover;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentDetailUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

@ScopeMetadata
@QualifierMetadata("com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.MaterialCoverModule.DocCoverMaterialDocumentDetailUseCaseQualifier")
@DaggerGenerated
public final class MaterialCoverModule_ProvideMaterialDocumentDetailUseCaseFactory implements Factory<UseCase<MaterialDocumentDetailUseCase.Request, List<UgcMainResponse>>> {
  /**
   * The module instance whose provideMaterialDocumentDetailUseCase method decides which object is
   * exposed; it is held for the factory's whole life.
   */
  private final MaterialCoverModule module;

  private final Provider<MaterialDocumentDetailUseCase> useCaseProvider;

  private MaterialCoverModule_ProvideMaterialDocumentDetailUseCaseFactory(MaterialCoverModule module,
      Provider<MaterialDocumentDetailUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase<MaterialDocumentDetailUseCase.Request, List<UgcMainResponse>> get() {
    return provideMaterialDocumentDetailUseCase(module, useCaseProvider.get());
  }

  public static MaterialCoverModule_ProvideMaterialDocumentDetailUseCaseFactory create(
      MaterialCoverModule module, Provider<MaterialDocumentDetailUseCase> useCaseProvider) {
    return new MaterialCoverModule_ProvideMaterialDocumentDetailUseCaseFactory(module, useCaseProvider);
  }

  public static UseCase<MaterialDocumentDetailUseCase.Request, List<UgcMainResponse>> provideMaterialDocumentDetailUseCase(
      MaterialCoverModule instance, MaterialDocumentDetailUseCase useCase) {
    // checkNotNullFromProvides throws if the module method returns null, so code that receives
    // this binding never gets null.
    return Preconditions.checkNotNullFromProvides(instance.provideMaterialDocumentDetailUseCase(useCase));
  }
}
