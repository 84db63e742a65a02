/*
 * Assembles a MaterialExternalVideoPresenter from six providers: the view, the view model, three
 * use cases and a CompositeDisposable. create() stores the providers, and each get() resolves all
 * six in constructor order and passes them to newInstance, which calls the presenter constructor
 * directly. The use cases are typed through the generic UseCase interface by request and response
 * type, so any binding with those exact type arguments and the required qualifiers can be
 * supplied.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.GetYoutubeIdFromURLUseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.MaterialExternalVideoUploadUseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.RequestMaterialExternalVideoUseCase;
import com.talsazo.hrd.util.VideoLinkType;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Pair;

/**
 * Lists the qualifiers attached to the use case parameters; the supplied bindings must carry these
 * qualifiers from MaterialExternalVideoModule, not merely match the type.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.MaterialExternalVideoModule.MaterialRequestUploadUseCaseQualifier",
    "com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.MaterialExternalVideoModule.MaterialRequestExternalVideoUseCaseQualifier"
})
@DaggerGenerated
public final class MaterialExternalVideoPresenter_Factory implements Factory<MaterialExternalVideoPresenter> {
  private final Provider<MaterialExternalVideoView.View> viewProvider;

  private final Provider<MaterialExternalVideoViewModel> viewModelProvider;

  // Yields a use case that maps a GetYoutubeIdFromURLUseCase.Request to a Pair of a String and a
  // VideoLinkType.
  private final Provider<UseCase<GetYoutubeIdFromURLUseCase.Request, Pair<String, VideoLinkType>>> getYoutubeIdFromURLUseCaseProvider;

  // The upload and request use cases both answer with UgcMainResponse and differ only in their
  // request type.
  private final Provider<UseCase<MaterialExternalVideoUploadUseCase.Request, UgcMainResponse>> externalVideoUploadUseCaseProvider;

  private final Provider<UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse>> requestExternalVideoUseCaseProvider;

  // A provider rather than an instance, so each presenter built by get() receives whatever
  // CompositeDisposable this provider returns, fresh or shared according to its binding.
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private MaterialExternalVideoPresenter_Factory(
      Provider<MaterialExternalVideoView.View> viewProvider,
      Provider<MaterialExternalVideoViewModel> viewModelProvider,
      Provider<UseCase<GetYoutubeIdFromURLUseCase.Request, Pair<String, VideoLinkType>>> getYoutubeIdFromURLUseCaseProvider,
      Provider<UseCase<MaterialExternalVideoUploadUseCase.Request, UgcMainResponse>> externalVideoUploadUseCaseProvider,
      Provider<UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse>> requestExternalVideoUseCaseProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.viewProvider = viewProvider;
    this.viewModelProvider = viewModelProvider;
    this.getYoutubeIdFromURLUseCaseProvider = getYoutubeIdFromURLUseCaseProvider;
    this.externalVideoUploadUseCaseProvider = externalVideoUploadUseCaseProvider;
    this.requestExternalVideoUseCaseProvider = requestExternalVideoUseCaseProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MaterialExternalVideoPresenter get() {
    // All six providers are called on every invocation, in parameter order; if one throws,
    // construction stops before any presenter exists.
    return newInstance(viewProvider.get(), viewModelProvider.get(), getYoutubeIdFromURLUseCaseProvider.get(), externalVideoUploadUseCaseProvider.get(), requestExternalVideoUseCaseProvider.get(), compositeDisposableProvider.get());
  }

  public static MaterialExternalVideoPresenter_Factory create(
      Provider<MaterialExternalVideoView.View> viewProvider,
      Provider<MaterialExternalVideoViewModel> viewModelProvider,
      Provider<UseCase<GetYoutubeIdFromURLUseCase.Request, Pair<String, VideoLinkType>>> getYoutubeIdFromURLUseCaseProvider,
      Provider<UseCase<MaterialExternalVideoUploadUseCase.Request, UgcMainResponse>> externalVideoUploadUseCaseProvider,
      Provider<UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse>> requestExternalVideoUseCaseProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new MaterialExternalVideoPresenter_Factory(viewProvider, viewModelProvider, getYoutubeIdFromURLUseCaseProvider, externalVideoUploadUseCaseProvider, requestExternalVideoUseCaseProvider, compositeDisposableProvider);
  }

  // Passes its arguments unchanged to the presenter constructor, so it takes ready objects instead
  // of providers.
  public static MaterialExternalVideoPresenter newInstance(MaterialExternalVideoView.View view,
      MaterialExternalVideoViewModel viewModel,
      UseCase<GetYoutubeIdFromURLUseCase.Request, Pair<String, VideoLinkType>> getYoutubeIdFromURLUseCase,
      UseCase<MaterialExternalVideoUploadUseCase.Request, UgcMainResponse> externalVideoUploadUseCase,
      UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse> requestExternalVideoUseCase,
      CompositeDisposable compositeDisposable) {
    return new MaterialExternalVideoPresenter(view, viewModel, getYoutubeIdFromURLUseCase, externalVideoUploadUseCase, requestExternalVideoUseCase, compositeDisposable);
  }
}
