/*
 * Constructs MaterialExternalPreviewPresenter from four dependencies: the view, the view model,
 * the request-external-video use case and an RxJava CompositeDisposable. The factory keeps one
 * provider per constructor argument. get() resolves all four in constructor order and forwards
 * them to newInstance, which calls the constructor. Nothing is cached, so every get() yields a new
 * presenter unless the providers themselves return shared objects.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.RequestMaterialExternalVideoUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.disposables.CompositeDisposable;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MaterialExternalPreviewPresenter_Factory implements Factory<MaterialExternalPreviewPresenter> {
  private final Provider<MaterialExternalPreviewView.View> viewProvider;

  private final Provider<MaterialExternalPreviewViewModel> viewModelProvider;

  // The field is typed by the generic UseCase interface rather than the concrete class, which
  // matches the binding returned by the module's provideMaterialExternalVideoUseCase.
  private final Provider<UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse>> requestExternalVideoUseCaseProvider;

  // The CompositeDisposable is supplied from outside the presenter, so its binding decides whether
  // other objects share it.
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private MaterialExternalPreviewPresenter_Factory(
      Provider<MaterialExternalPreviewView.View> viewProvider,
      Provider<MaterialExternalPreviewViewModel> viewModelProvider,
      Provider<UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse>> requestExternalVideoUseCaseProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.viewProvider = viewProvider;
    this.viewModelProvider = viewModelProvider;
    this.requestExternalVideoUseCaseProvider = requestExternalVideoUseCaseProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MaterialExternalPreviewPresenter get() {
    // Java evaluates the arguments left to right, so if one provider throws, the later providers
    // are not called and no presenter is built.
    return newInstance(viewProvider.get(), viewModelProvider.get(), requestExternalVideoUseCaseProvider.get(), compositeDisposableProvider.get());
  }

  public static MaterialExternalPreviewPresenter_Factory create(
      Provider<MaterialExternalPreviewView.View> viewProvider,
      Provider<MaterialExternalPreviewViewModel> viewModelProvider,
      Provider<UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse>> requestExternalVideoUseCaseProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MaterialExternalPreviewPresenter_Factory(viewProvider, viewModelProvider, requestExternalVideoUseCaseProvider, compositeDisposableProvider);
  }

  // Callers that already hold all four dependencies can use newInstance to build a presenter
  // without going through the providers.
  public static MaterialExternalPreviewPresenter newInstance(MaterialExternalPreviewView.View view,
      MaterialExternalPreviewViewModel viewModel,
      UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse> requestExternalVideoUseCase,
      CompositeDisposable compositeDisposable) {
    return new MaterialExternalPreviewPresenter(view, viewModel, requestExternalVideoUseCase, compositeDisposable);
  }
}
