/*
 * Binds GetYoutubeIdFromURLUseCase as a UseCase whose Request yields a kotlin Pair of a String and
 * a VideoLinkType. get fetches the concrete use case and passes it to the module's
 * provideMaterialExternalVideoValidateUseCase. Unlike the two UgcMainResponse bindings, this one
 * carries no qualifier, so any unqualified request for that exact UseCase type receives it.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.GetYoutubeIdFromURLUseCase;
import com.talsazo.hrd.util.VideoLinkType;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.Pair;

/**
 * The empty qualifier metadata marks this binding as unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaterialExternalVideoModule_ProvideMaterialExternalVideoValidateUseCaseFactory implements Factory<UseCase<GetYoutubeIdFromURLUseCase.Request, Pair<String, VideoLinkType>>> {
  private final MaterialExternalVideoModule module;

  /**
   * Concrete use case asked for again on each get call.
   */
  private final Provider<GetYoutubeIdFromURLUseCase> useCaseProvider;

  private MaterialExternalVideoModule_ProvideMaterialExternalVideoValidateUseCaseFactory(
      MaterialExternalVideoModule module,
      Provider<GetYoutubeIdFromURLUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase<GetYoutubeIdFromURLUseCase.Request, Pair<String, VideoLinkType>> get() {
    return provideMaterialExternalVideoValidateUseCase(module, useCaseProvider.get());
  }

  public static MaterialExternalVideoModule_ProvideMaterialExternalVideoValidateUseCaseFactory create(
      MaterialExternalVideoModule module,
      Provider<GetYoutubeIdFromURLUseCase> useCaseProvider) {
    return new MaterialExternalVideoModule_ProvideMaterialExternalVideoValidateUseCaseFactory(module, useCaseProvider);
  }

  public static UseCase<GetYoutubeIdFromURLUseCase.Request, Pair<String, VideoLinkType>> provideMaterialExternalVideoValidateUseCase(
      MaterialExternalVideoModule module, GetYoutubeIdFromURLUseCase useCase) {
    // A null from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideMaterialExternalVideoValidateUseCase(useCase));
  }
}
