/*
 * Builds a MaterialCoverPresenter from nine dependencies: the view, the view model, six use cases
 * and a CompositeDisposable. The use cases are a document detail lookup, cover and selected-image
 * updates for documents, the same two updates for external videos, and an external video detail
 * request. QualifierMetadata lists five MaterialCoverModule qualifiers whose names match five of
 * these use cases; the video detail use case matches none of them. get resolves every provider and
 * forwards to newInstance, and newInstance calls the presenter constructor with the arguments in a
 * fixed order.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentDetailUseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentUpdateCoverUseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentUpdateImageSelectedUseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.MaterialExternalUpdateCoverUseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.MaterialExternalUpdateImageSelectedUseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.RequestMaterialExternalVideoUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

@ScopeMetadata
@QualifierMetadata({
    "com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.MaterialCoverModule.DocCoverMaterialDocumentDetailUseCaseQualifier", 
    "com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.MaterialCoverModule.MaterialDocumentUpdateCoverUseCaseQualifier", 
    "com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.MaterialCoverModule.MaterialDocumentUpdateImageSelectedUseCaseQualifier", 
    "com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.MaterialCoverModule.MaterialExternalUpdateCoverUseCaseQualifier", 
    "com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.MaterialCoverModule.MaterialExternalUpdateImageSelectedUseCaseQualifier"
})
@DaggerGenerated
public final class MaterialCoverPresenter_Factory implements Factory<MaterialCoverPresenter> {
  // This is the same View type that MaterialCoverModule_ProvideViewFactory returns.
  private final Provider<MaterialCoverView.View> viewProvider;

  private final Provider<MaterialCoverViewModel> viewModelProvider;

  // This is the only use case here whose result is a List of UgcMainResponse; all the others yield
  // a single UgcMainResponse.
  private final Provider<UseCase<MaterialDocumentDetailUseCase.Request, List<UgcMainResponse>>> documentDetailProvider;

  // The document cover update and the document selected-image update differ only in their Request
  // type. That difference alone already gives them separate binding keys.
  private final Provider<UseCase<MaterialDocumentUpdateCoverUseCase.Request, UgcMainResponse>> documentUpdateCoverProvider;

  private final Provider<UseCase<MaterialDocumentUpdateImageSelectedUseCase.Request, UgcMainResponse>> documentUpdateImageCoverSelectedProvider;

  // These two external video use cases mirror the two document ones but take Request types from
  // the externalvideo package.
  private final Provider<UseCase<MaterialExternalUpdateCoverUseCase.Request, UgcMainResponse>> externalVideoUpdateCoverProvider;

  private final Provider<UseCase<MaterialExternalUpdateImageSelectedUseCase.Request, UgcMainResponse>> externalVideoUpdateImageCoverSelectedProvider;

  // This key has the same type that MaterialCoverModule_ProvideMaterialExternalVideoUseCaseFactory
  // supplies, and no qualifier name in the list above matches it.
  private final Provider<UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse>> videoDetailProvider;

  // This is an RxJava container of disposables. Whether other objects share it depends on how its
  // provider is scoped.
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  // Only the providers are stored here, and none is resolved until get runs.
  private MaterialCoverPresenter_Factory(Provider<MaterialCoverView.View> viewProvider,
      Provider<MaterialCoverViewModel> viewModelProvider,
      Provider<UseCase<MaterialDocumentDetailUseCase.Request, List<UgcMainResponse>>> documentDetailProvider,
      Provider<UseCase<MaterialDocumentUpdateCoverUseCase.Request, UgcMainResponse>> documentUpdateCoverProvider,
      Provider<UseCase<MaterialDocumentUpdateImageSelectedUseCase.Request, UgcMainResponse>> documentUpdateImageCoverSelectedProvider,
      Provider<UseCase<MaterialExternalUpdateCoverUseCase.Request, UgcMainResponse>> externalVideoUpdateCoverProvider,
      Provider<UseCase<MaterialExternalUpdateImageSelectedUseCase.Request, UgcMainResponse>> externalVideoUpdateImageCoverSelectedProvider,
      Provider<UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse>> videoDetailProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.viewProvider = viewProvider;
    this.viewModelProvider = viewModelProvider;
    this.documentDetailProvider = documentDetailProvider;
    this.documentUpdateCoverProvider = documentUpdateCoverProvider;
    this.documentUpdateImageCoverSelectedProvider = documentUpdateImageCoverSelectedProvider;
    this.externalVideoUpdateCoverProvider = externalVideoUpdateCoverProvider;
    this.externalVideoUpdateImageCoverSelectedProvider = externalVideoUpdateImageCoverSelectedProvider;
    this.videoDetailProvider = videoDetailProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MaterialCoverPresenter get() {
    // Java evaluates arguments left to right, so the providers are read from the view through to
    // the disposable container. A new presenter is constructed on every call, even if some
    // providers return shared instances.
    return newInstance(viewProvider.get(), viewModelProvider.get(), documentDetailProvider.get(), documentUpdateCoverProvider.get(), documentUpdateImageCoverSelectedProvider.get(), externalVideoUpdateCoverProvider.get(), externalVideoUpdateImageCoverSelectedProvider.get(), videoDetailProvider.get(), compositeDisposableProvider.get());
  }

  // Wiring code uses create to build the factory once, then calls get for each presenter it needs.
  public static MaterialCoverPresenter_Factory create(Provider<MaterialCoverView.View> viewProvider,
      Provider<MaterialCoverViewModel> viewModelProvider,
      Provider<UseCase<MaterialDocumentDetailUseCase.Request, List<UgcMainResponse>>> documentDetailProvider,
      Provider<UseCase<MaterialDocumentUpdateCoverUseCase.Request, UgcMainResponse>> documentUpdateCoverProvider,
      Provider<UseCase<MaterialDocumentUpdateImageSelectedUseCase.Request, UgcMainResponse>> documentUpdateImageCoverSelectedProvider,
      Provider<UseCase<MaterialExternalUpdateCoverUseCase.Request, UgcMainResponse>> externalVideoUpdateCoverProvider,
      Provider<UseCase<MaterialExternalUpdateImageSelectedUseCase.Request, UgcMainResponse>> externalVideoUpdateImageCoverSelectedProvider,
      Provider<UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse>> videoDetailProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MaterialCoverPresenter_Factory(viewProvider, viewModelProvider, documentDetailProvider, documentUpdateCoverProvider, documentUpdateImageCoverSelectedProvider, externalVideoUpdateCoverProvider, externalVideoUpdateImageCoverSelectedProvider, videoDetailProvider, compositeDisposableProvider);
  }

  // The parameter types differ in their Request type arguments, so passing two use cases in
  // swapped positions fails to compile instead of silently mixing them up.
  public static MaterialCoverPresenter newInstance(MaterialCoverView.View view,
      MaterialCoverViewModel viewModel,
      UseCase<MaterialDocumentDetailUseCase.Request, List<UgcMainResponse>> documentDetailUseCase,
      UseCase<MaterialDocumentUpdateCoverUseCase.Request, UgcMainResponse> documentUpdateCoverUseCase,
      UseCase<MaterialDocumentUpdateImageSelectedUseCase.Request, UgcMainResponse> documentUpdateImageCoverSelectedUseCase,
      UseCase<MaterialExternalUpdateCoverUseCase.Request, UgcMainResponse> externalVideoUpdateCoverUseCase,
      UseCase<MaterialExternalUpdateImageSelectedUseCase.Request, UgcMainResponse> externalVideoUpdateImageCoverSelectedUseCase,
      UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse> videoDetailUseCase,
      CompositeDisposable compositeDisposable) {
    return new MaterialCoverPresenter(view, viewModel, documentDetailUseCase, documentUpdateCoverUseCase, documentUpdateImageCoverSelectedUseCase, externalVideoUpdateCoverUseCase, externalVideoUpdateImageCoverSelectedUseCase, videoDetailUseCase, compositeDisposable);
  }
}
