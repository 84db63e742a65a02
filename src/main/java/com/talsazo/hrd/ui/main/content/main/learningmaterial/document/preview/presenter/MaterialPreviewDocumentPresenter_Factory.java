/*
 * Builds MaterialPreviewDocumentPresenter objects from five providers: the view, the view model, a
 * use case that turns a MaterialDocumentDownloadPdfUseCase.Request into a retrofit Response
 * wrapping an okhttp ResponseBody, a DownloadFilePresenter and an RxJava CompositeDisposable.
 * create only stores the providers. get reads one value from each and passes them to newInstance,
 * which calls the presenter constructor with the same argument order. The factory keeps no
 * presenter, so every get call constructs a new one.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentDownloadPdfUseCase;
import com.talsazo.hrd.ui.main.content.minor.attachment.DownloadFilePresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.disposables.CompositeDisposable;

import okhttp3.ResponseBody;

import retrofit2.Response;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaterialPreviewDocumentPresenter_Factory
    implements Factory<MaterialPreviewDocumentPresenter> {
  private final Provider<MaterialPreviewDocumentView.View> viewProvider;

  private final Provider<MaterialPreviewDocumentViewModel> viewModelProvider;

  /**
   * Typed by the UseCase interface and its request and response types, so any binding for that
   * exact pair fits; the response is the raw HTTP response, not a parsed body.
   */
  private final Provider<UseCase<MaterialDocumentDownloadPdfUseCase.Request, Response<ResponseBody>>> downloadPdfUseCaseProvider;

  private final Provider<DownloadFilePresenter> downloadFilePresenterProvider;

  /**
   * Whether presenters share one disposable container depends on how this provider is bound, not
   * on this factory.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private MaterialPreviewDocumentPresenter_Factory(
      Provider<MaterialPreviewDocumentView.View> viewProvider,
      Provider<MaterialPreviewDocumentViewModel> viewModelProvider,
      Provider<UseCase<MaterialDocumentDownloadPdfUseCase.Request, Response<ResponseBody>>> downloadPdfUseCaseProvider,
      Provider<DownloadFilePresenter> downloadFilePresenterProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.viewProvider = viewProvider;
    this.viewModelProvider = viewModelProvider;
    this.downloadPdfUseCaseProvider = downloadPdfUseCaseProvider;
    this.downloadFilePresenterProvider = downloadFilePresenterProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MaterialPreviewDocumentPresenter get() {
    // Providers are read in constructor order on every call; if any get throws, no presenter is
    // built.
    return newInstance(viewProvider.get(), viewModelProvider.get(), downloadPdfUseCaseProvider.get(), downloadFilePresenterProvider.get(), compositeDisposableProvider.get());
  }

  public static MaterialPreviewDocumentPresenter_Factory create(
      Provider<MaterialPreviewDocumentView.View> viewProvider,
      Provider<MaterialPreviewDocumentViewModel> viewModelProvider,
      Provider<UseCase<MaterialDocumentDownloadPdfUseCase.Request, Response<ResponseBody>>> downloadPdfUseCaseProvider,
      Provider<DownloadFilePresenter> downloadFilePresenterProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MaterialPreviewDocumentPresenter_Factory(viewProvider, viewModelProvider, downloadPdfUseCaseProvider, downloadFilePresenterProvider, compositeDisposableProvider);
  }

  /**
   * Direct construction path for callers that already hold the dependencies; arguments map one to
   * one onto the constructor.
   */
  public static MaterialPreviewDocumentPresenter newInstance(
      MaterialPreviewDocumentView.View view, MaterialPreviewDocumentViewModel viewModel,
      UseCase<MaterialDocumentDownloadPdfUseCase.Request, Response<ResponseBody>> downloadPdfUseCase,
      DownloadFilePresenter downloadFilePresenter,
      CompositeDisposable compositeDisposable) {
    return new MaterialPreviewDocumentPresenter(view, viewModel, downloadPdfUseCase, downloadFilePresenter, compositeDisposable);
  }
}
