/*
 * Builds MaterialDocumentUploadPresenter objects for the dependency graph. create stores nine
 * providers: the view, the view model, six use cases and a CompositeDisposable. The use cases
 * cover detail lookup, upload status update, posting, PDF download, upload and upload cancel. On
 * each get call, one value is pulled from every provider in a fixed order and passed by position
 * to newInstance, which calls the presenter constructor. The qualifier metadata names module
 * qualifiers for the detail, update status, post, download PDF and cancel upload use cases.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentCancelUploadUseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentDetailUseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentDownloadPdfUseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentPostUseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentUpdateStatusUploadUseCase;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentUploadUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import kotlin.Unit;

import okhttp3.ResponseBody;

import retrofit2.Response;

@ScopeMetadata
@QualifierMetadata({"com.talsazo.hrd.ui.main.content.main.learningmaterial.document.MaterialDocumentUploadModule.MaterialDocumentDetailUseCaseQualifier", "com.talsazo.hrd.ui.main.content.main.learningmaterial.document.MaterialDocumentUploadModule.MaterialDocumentUpdateStatusUploadUseCaseQualifier", "com.talsazo.hrd.ui.main.content.main.learningmaterial.document.MaterialDocumentUploadModule.MaterialDocumentPostUseCaseQualifier", "com.talsazo.hrd.ui.main.content.main.learningmaterial.document.MaterialDocumentUploadModule.MaterialDocumentDownloadPdfUseCaseQualifier", "com.talsazo.hrd.ui.main.content.main.learningmaterial.document.MaterialDocumentUploadModule.MaterialDocumentCancelUploadUseCaseQualifier"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MaterialDocumentUploadPresenter_Factory implements Factory<MaterialDocumentUploadPresenter> {
  // The view that the presenter talks back to, resolved again on every get call.
  private final Provider<MaterialDocumentUploadView.View> viewProvider;

  // The same view model type that the activity injector also receives. Whether both get one
  // instance depends on how this provider is scoped.
  private final Provider<MaterialDocumentUploadViewModel> viewModelProvider;

  // The detail use case answers one request with a list of UgcMainResponse, so an empty list is a
  // possible result.
  private final Provider<UseCase<MaterialDocumentDetailUseCase.Request, List<UgcMainResponse>>> documentDetailProvider;

  // The upload status update use case returns a single UgcMainResponse for each request.
  private final Provider<UseCase<MaterialDocumentUpdateStatusUploadUseCase.Request, UgcMainResponse>> documentUpdateStatusUploadProvider;

  private final Provider<UseCase<MaterialDocumentPostUseCase.Request, UgcMainResponse>> documentPostProvider;

  // The PDF download yields the raw Retrofit Response wrapping an OkHttp ResponseBody. The caller
  // therefore sees the status code and the unparsed body stream, and is responsible for consuming
  // it.
  private final Provider<UseCase<MaterialDocumentDownloadPdfUseCase.Request, Response<ResponseBody>>> downloadPdfUseCaseProvider;

  // The upload use case reports its outcome as a single String.
  private final Provider<UseCase<MaterialDocumentUploadUseCase.Request, String>> documentUploadProvider;

  // The result type is Kotlin Unit, so for cancel only success or error carries meaning, not a
  // value.
  private final Provider<UseCase<MaterialDocumentCancelUploadUseCase.Request, Unit>> documentCancelUploadProvider;

  // The CompositeDisposable passed to the presenter, where RxJava subscriptions can be collected
  // and disposed together.
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  // The constructor is private, so instances come only from create. The field order here matches
  // the parameter order of newInstance.
  private MaterialDocumentUploadPresenter_Factory(
      Provider<MaterialDocumentUploadView.View> viewProvider,
      Provider<MaterialDocumentUploadViewModel> viewModelProvider,
      Provider<UseCase<MaterialDocumentDetailUseCase.Request, List<UgcMainResponse>>> documentDetailProvider,
      Provider<UseCase<MaterialDocumentUpdateStatusUploadUseCase.Request, UgcMainResponse>> documentUpdateStatusUploadProvider,
      Provider<UseCase<MaterialDocumentPostUseCase.Request, UgcMainResponse>> documentPostProvider,
      Provider<UseCase<MaterialDocumentDownloadPdfUseCase.Request, Response<ResponseBody>>> downloadPdfUseCaseProvider,
      Provider<UseCase<MaterialDocumentUploadUseCase.Request, String>> documentUploadProvider,
      Provider<UseCase<MaterialDocumentCancelUploadUseCase.Request, Unit>> documentCancelUploadProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.viewProvider = viewProvider;
    this.viewModelProvider = viewModelProvider;
    this.documentDetailProvider = documentDetailProvider;
    this.documentUpdateStatusUploadProvider = documentUpdateStatusUploadProvider;
    this.documentPostProvider = documentPostProvider;
    this.downloadPdfUseCaseProvider = downloadPdfUseCaseProvider;
    this.documentUploadProvider = documentUploadProvider;
    this.documentCancelUploadProvider = documentCancelUploadProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MaterialDocumentUploadPresenter get() {
    // The arguments are positional, so this order must match the presenter constructor. Because
    // every use case has a different Request type argument, swapping two of them would fail to
    // compile rather than inject the wrong one.
    return newInstance(viewProvider.get(), viewModelProvider.get(), documentDetailProvider.get(), documentUpdateStatusUploadProvider.get(), documentPostProvider.get(), downloadPdfUseCaseProvider.get(), documentUploadProvider.get(), documentCancelUploadProvider.get(), compositeDisposableProvider.get());
  }

  // Keeps the providers without calling them. Nothing is resolved until get is invoked.
  public static MaterialDocumentUploadPresenter_Factory create(
      Provider<MaterialDocumentUploadView.View> viewProvider,
      Provider<MaterialDocumentUploadViewModel> viewModelProvider,
      Provider<UseCase<MaterialDocumentDetailUseCase.Request, List<UgcMainResponse>>> documentDetailProvider,
      Provider<UseCase<MaterialDocumentUpdateStatusUploadUseCase.Request, UgcMainResponse>> documentUpdateStatusUploadProvider,
      Provider<UseCase<MaterialDocumentPostUseCase.Request, UgcMainResponse>> documentPostProvider,
      Provider<UseCase<MaterialDocumentDownloadPdfUseCase.Request, Response<ResponseBody>>> downloadPdfUseCaseProvider,
      Provider<UseCase<MaterialDocumentUploadUseCase.Request, String>> documentUploadProvider,
      Provider<UseCase<MaterialDocumentCancelUploadUseCase.Request, Unit>> documentCancelUploadProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MaterialDocumentUploadPresenter_Factory(viewProvider, viewModelProvider, documentDetailProvider, documentUpdateStatusUploadProvider, documentPostProvider, downloadPdfUseCaseProvider, documentUploadProvider, documentCancelUploadProvider, compositeDisposableProvider);
  }

  // Builds a presenter from ready-made values, skipping the providers entirely.
  public static MaterialDocumentUploadPresenter newInstance(MaterialDocumentUploadView.View view,
      MaterialDocumentUploadViewModel viewModel,
      UseCase<MaterialDocumentDetailUseCase.Request, List<UgcMainResponse>> documentDetailUseCase,
      UseCase<MaterialDocumentUpdateStatusUploadUseCase.Request, UgcMainResponse> documentUpdateStatusUploadUseCase,
      UseCase<MaterialDocumentPostUseCase.Request, UgcMainResponse> documentPostUseCase,
      UseCase<MaterialDocumentDownloadPdfUseCase.Request, Response<ResponseBody>> downloadPdfUseCase,
      UseCase<MaterialDocumentUploadUseCase.Request, String> documentUploadUseCase,
      UseCase<MaterialDocumentCancelUploadUseCase.Request, Unit> documentCancelUploadUseCase,
      CompositeDisposable disposable) {
    return new MaterialDocumentUploadPresenter(view, viewModel, documentDetailUseCase, documentUpdateStatusUploadUseCase, documentPostUseCase, downloadPdfUseCase, documentUploadUseCase, documentCancelUploadUseCase, disposable);
  }
}
