/*
 * Builds ECertificateExternalPresenter objects for the injection graph. The factory holds one
 * provider per constructor argument. get() resolves all four in constructor order and passes them
 * to newInstance, which always calls the constructor, so each get() yields a separate presenter.
 * The binding uses the external use-case qualifier, which selects which UseCase implementation the
 * presenter receives.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain.ECertificateUseCase;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateResponse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.disposables.CompositeDisposable;

@ScopeMetadata
@QualifierMetadata("com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.ECertificateExternalModule.ECertificateExternalUseCaseQualifier")
@DaggerGenerated
public final class ECertificateExternalPresenter_Factory implements Factory<ECertificateExternalPresenter> {
  private final Provider<ECertificateExternalView.View> viewProvider;

  private final Provider<ECertificateExternalViewModel> viewModelProvider;

  private final Provider<UseCase<ECertificateUseCase.Request, ECertificateResponse>> externalUseCaseProvider;

  /**
   * The presenter does not create its disposable container. It gets whatever this provider
   * returns, so the container's lifetime follows that binding.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private ECertificateExternalPresenter_Factory(Provider<ECertificateExternalView.View> viewProvider,
      Provider<ECertificateExternalViewModel> viewModelProvider,
      Provider<UseCase<ECertificateUseCase.Request, ECertificateResponse>> externalUseCaseProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.viewProvider = viewProvider;
    this.viewModelProvider = viewModelProvider;
    this.externalUseCaseProvider = externalUseCaseProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ECertificateExternalPresenter get() {
    // All four providers are resolved on every call, in argument order. If any provider throws,
    // construction stops before the constructor runs.
    return newInstance(
        viewProvider.get(),
        viewModelProvider.get(),
        externalUseCaseProvider.get(),
        compositeDisposableProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved here, so a broken dependency surfaces on the
   * first get().
   */
  public static ECertificateExternalPresenter_Factory create(
      Provider<ECertificateExternalView.View> viewProvider,
      Provider<ECertificateExternalViewModel> viewModelProvider,
      Provider<UseCase<ECertificateUseCase.Request, ECertificateResponse>> externalUseCaseProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ECertificateExternalPresenter_Factory(
        viewProvider, viewModelProvider, externalUseCaseProvider, compositeDisposableProvider);
  }

  /**
   * Lets callers that already hold all four dependencies build a presenter without providers. No
   * null checks are made on the arguments.
   */
  public static ECertificateExternalPresenter newInstance(
      ECertificateExternalView.View view,
      ECertificateExternalViewModel viewModel,
      UseCase<ECertificateUseCase.Request, ECertificateResponse> externalUseCase,
      CompositeDisposable compositeDisposable) {
    return new ECertificateExternalPresenter(view, viewModel, externalUseCase, compositeDisposable);
  }
}
