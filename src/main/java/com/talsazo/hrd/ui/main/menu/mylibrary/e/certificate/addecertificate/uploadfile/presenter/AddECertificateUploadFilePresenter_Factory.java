/*
 * Builds the upload-file presenter from four dependencies: the View contract, the view model, the
 * upload use case behind the UseCase interface, and a CompositeDisposable. get pulls one value
 * from each provider in that order and hands them to newInstance, which calls the presenter
 * constructor. The module factories in this document derive the View and the view model from the
 * activity. The module's providePresenter turns a presenter into the ActiveListener that the
 * members injector writes into the activity, so the activity, its view model and its presenter are
 * wired around one another.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain.UploadECertificateUseCase;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.UploadECertificateResponse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.disposables.CompositeDisposable;

@DaggerGenerated
@QualifierMetadata("com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.AddECertificateUploadFileModule.UploadECertificateUseCaseQualifier")
@ScopeMetadata
public final class AddECertificateUploadFilePresenter_Factory implements Factory<AddECertificateUploadFilePresenter> {
  private final Provider<AddECertificateUploadFileView.View> viewProvider;

  private final Provider<AddECertificateUploadFileViewModel> viewModelProvider;

  private final Provider<UseCase<UploadECertificateUseCase.Request, UploadECertificateResponse>> uploadECertificateUseCaseProvider;

  /**
   * A value is requested on every get; whether presenters share one CompositeDisposable depends on
   * that provider's binding.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private AddECertificateUploadFilePresenter_Factory(
      Provider<AddECertificateUploadFileView.View> viewProvider,
      Provider<AddECertificateUploadFileViewModel> viewModelProvider,
      Provider<UseCase<UploadECertificateUseCase.Request, UploadECertificateResponse>> uploadECertificateUseCaseProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.viewProvider = viewProvider;
    this.viewModelProvider = viewModelProvider;
    this.uploadECertificateUseCaseProvider = uploadECertificateUseCaseProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AddECertificateUploadFilePresenter get() {
    return newInstance(viewProvider.get(), viewModelProvider.get(), uploadECertificateUseCaseProvider.get(), compositeDisposableProvider.get());
  }

  public static AddECertificateUploadFilePresenter_Factory create(
      Provider<AddECertificateUploadFileView.View> viewProvider,
      Provider<AddECertificateUploadFileViewModel> viewModelProvider,
      Provider<UseCase<UploadECertificateUseCase.Request, UploadECertificateResponse>> uploadECertificateUseCaseProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AddECertificateUploadFilePresenter_Factory(viewProvider, viewModelProvider, uploadECertificateUseCaseProvider, compositeDisposableProvider);
  }

  public static AddECertificateUploadFilePresenter newInstance(AddECertificateUploadFileView.View view,
      AddECertificateUploadFileViewModel model,
      UseCase<UploadECertificateUseCase.Request, UploadECertificateResponse> uploadECertificateUseCase,
      CompositeDisposable compositeDisposable) {
    // Unlike the module factories, no null check is applied here, since a constructor call cannot
    // yield null.
    return new AddECertificateUploadFilePresenter(view, model, uploadECertificateUseCase, compositeDisposable);
  }
}
