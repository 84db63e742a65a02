/*
 * Builds ECertificatePresenter instances from four providers: the view, the view model, the item
 * use case and a CompositeDisposable. get resolves each provider once and hands the results to
 * newInstance, which calls the presenter constructor. Every get call therefore yields a new
 * presenter object, while whether each argument is shared or fresh depends on the binding behind
 * its provider. The qualifier metadata records that one constructor parameter is bound under the
 * internal use case qualifier.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain.ECertificateUseCase;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateResponse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.disposables.CompositeDisposable;

@DaggerGenerated
@QualifierMetadata("com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.ECertificateModule.ECertificateInternalUseCaseQualifier")
@ScopeMetadata
public final class ECertificatePresenter_Factory implements Factory<ECertificatePresenter> {
  private final Provider<ECertificateView.View> viewProvider;

  private final Provider<ECertificateViewModel> viewModelProvider;

  /**
   * Must be resolved under ECertificateInternalUseCaseQualifier, so an unqualified or differently
   * qualified UseCase binding of the same generic type does not satisfy it.
   */
  private final Provider<UseCase<ECertificateUseCase.Request, ECertificateResponse>>
      itemUseCaseProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private ECertificatePresenter_Factory(
      Provider<ECertificateView.View> viewProvider,
      Provider<ECertificateViewModel> viewModelProvider,
      Provider<UseCase<ECertificateUseCase.Request, ECertificateResponse>> itemUseCaseProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.viewProvider = viewProvider;
    this.viewModelProvider = viewModelProvider;
    this.itemUseCaseProvider = itemUseCaseProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ECertificatePresenter get() {
    // The argument order here must match the parameter order of newInstance and of the presenter
    // constructor; swapping two same-typed arguments would compile yet wire the wrong objects.
    return newInstance(
        viewProvider.get(),
        viewModelProvider.get(),
        itemUseCaseProvider.get(),
        compositeDisposableProvider.get());
  }

  public static ECertificatePresenter_Factory create(
      Provider<ECertificateView.View> viewProvider,
      Provider<ECertificateViewModel> viewModelProvider,
      Provider<UseCase<ECertificateUseCase.Request, ECertificateResponse>> itemUseCaseProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ECertificatePresenter_Factory(
        viewProvider, viewModelProvider, itemUseCaseProvider, compositeDisposableProvider);
  }

  /**
   * Can be called without providers when the four objects are already at hand, and it performs no
   * null checks of its own.
   */
  public static ECertificatePresenter newInstance(
      ECertificateView.View view,
      ECertificateViewModel viewModel,
      UseCase<ECertificateUseCase.Request, ECertificateResponse> itemUseCase,
      CompositeDisposable compositeDisposable) {
    return new ECertificatePresenter(view, viewModel, itemUseCase, compositeDisposable);
  }
}
