/*
 * Constructs AddECertificateUrlPresenter from four dependencies: the View, the view model, the
 * upload use case typed as the generic UseCase, and an RxJava CompositeDisposable. create stores
 * one provider for each dependency. Each get() pulls a value from every provider and passes them,
 * in constructor order, to newInstance, which only calls the constructor. The presenter that
 * results is what AddECertificateUrlModule_ProvidePresenterFactory turns into the ActiveListener
 * injected into the activity.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain.UploadECertificateUseCase;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.UploadECertificateResponse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The qualifier listed here matches the one on the module's use-case binding. Because of this, the
 * third constructor argument comes from
 * AddECertificateUrlModule_ProvideUploadECertificateUseCaseFactory and not from another UseCase
 * with the same type arguments.
 */
@QualifierMetadata("com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.AddECertificateUrlModule.UploadECertificateUseCaseQualifier")
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddECertificateUrlPresenter_Factory implements Factory<AddECertificateUrlPresenter> {
  private final Provider<AddECertificateUrlView.View> viewProvider;

  private final Provider<AddECertificateUrlViewModel> viewModelProvider;

  // Typed against the UseCase interface rather than UploadECertificateUseCase, so the presenter
  // only sees what the module's provide method returns.
  private final Provider<UseCase<UploadECertificateUseCase.Request, UploadECertificateResponse>> uploadECertificateUseCaseProvider;

  // Supplies the CompositeDisposable that the presenter receives; whether each presenter gets its
  // own depends on how this provider is bound.
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private AddECertificateUrlPresenter_Factory(
      Provider<AddECertificateUrlView.View> viewProvider,
      Provider<AddECertificateUrlViewModel> viewModelProvider,
      Provider<UseCase<UploadECertificateUseCase.Request, UploadECertificateResponse>> uploadECertificateUseCaseProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.viewProvider = viewProvider;
    this.viewModelProvider = viewModelProvider;
    this.uploadECertificateUseCaseProvider = uploadECertificateUseCaseProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AddECertificateUrlPresenter get() {
    // Every call asks all four providers again and always builds a new presenter, because
    // newInstance calls the constructor each time.
    return newInstance(
        viewProvider.get(),
        viewModelProvider.get(),
        uploadECertificateUseCaseProvider.get(),
        compositeDisposableProvider.get());
  }

  public static AddECertificateUrlPresenter_Factory create(
      Provider<AddECertificateUrlView.View> viewProvider,
      Provider<AddECertificateUrlViewModel> viewModelProvider,
      Provider<UseCase<UploadECertificateUseCase.Request, UploadECertificateResponse>> uploadECertificateUseCaseProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AddECertificateUrlPresenter_Factory(viewProvider, viewModelProvider, uploadECertificateUseCaseProvider, compositeDisposableProvider);
  }

  public static AddECertificateUrlPresenter newInstance(
      AddECertificateUrlView.View view,
      AddECertificateUrlViewModel viewModel,
      UseCase<UploadECertificateUseCase.Request, UploadECertificateResponse> uploadECertificateUseCase,
      CompositeDisposable compositeDisposable) {
    // Unlike the module-backed factories there is no null check here, since the result comes
    // straight from a constructor.
    return new AddECertificateUrlPresenter(view, viewModel, uploadECertificateUseCase, compositeDisposable);
  }
}
