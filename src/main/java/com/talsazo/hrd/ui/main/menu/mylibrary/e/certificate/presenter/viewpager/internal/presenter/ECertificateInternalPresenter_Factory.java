/*
 * Builds ECertificateInternalPresenter instances from six providers: the view, the view model,
 * three use cases and a CompositeDisposable. create stores the providers, and get resolves each
 * one in turn and passes the values to newInstance, which calls the presenter's constructor. The
 * annotation lists three qualifiers from ECertificateInternalModule that select which bindings
 * feed the use-case providers. No scope is recorded, and get itself holds no instance, so each
 * call yields a fresh presenter.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter;

import com.talsazo.core.model.BaseContentType;
import com.talsazo.core.model.filter.Filter;
import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain.ECertificateUseCase;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateResponse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import kotlin.Unit;

@DaggerGenerated
@QualifierMetadata({"com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.ECertificateInternalModule.ECertificateInternalUseCaseQualifier",
    "com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.ECertificateInternalModule.FilterContentListQualifier",
    "com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.ECertificateInternalModule.FilterContentProviderQualifier"})
@ScopeMetadata
public final class ECertificateInternalPresenter_Factory implements Factory<ECertificateInternalPresenter> {
  private final Provider<ECertificateInternalView.View> viewProvider;

  private final Provider<ECertificateInternalViewModel> viewModelProvider;

  private final Provider<UseCase<ECertificateUseCase.Request, ECertificateResponse>> itemUseCaseProvider;

  // This provider and the next both take Unit, a Kotlin value carrying no data, so neither use
  // case needs an argument. They differ only in their result lists: BaseContentType here and
  // Filter.Option next.
  private final Provider<UseCase<Unit, ArrayList<BaseContentType>>> itemFilterContentListUseCaseProvider;

  private final Provider<UseCase<Unit, ArrayList<Filter.Option>>> itemFilterContentProviderUseCaseProvider;

  // The disposable container is handed in rather than made by the presenter, so the binding
  // decides whether it is shared with other objects.
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private ECertificateInternalPresenter_Factory(
      Provider<ECertificateInternalView.View> viewProvider,
      Provider<ECertificateInternalViewModel> viewModelProvider,
      Provider<UseCase<ECertificateUseCase.Request, ECertificateResponse>> itemUseCaseProvider,
      Provider<UseCase<Unit, ArrayList<BaseContentType>>> itemFilterContentListUseCaseProvider,
      Provider<UseCase<Unit, ArrayList<Filter.Option>>> itemFilterContentProviderUseCaseProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.viewProvider = viewProvider;
    this.viewModelProvider = viewModelProvider;
    this.itemUseCaseProvider = itemUseCaseProvider;
    this.itemFilterContentListUseCaseProvider = itemFilterContentListUseCaseProvider;
    this.itemFilterContentProviderUseCaseProvider = itemFilterContentProviderUseCaseProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static ECertificateInternalPresenter_Factory create(
      Provider<ECertificateInternalView.View> viewProvider,
      Provider<ECertificateInternalViewModel> viewModelProvider,
      Provider<UseCase<ECertificateUseCase.Request, ECertificateResponse>> itemUseCaseProvider,
      Provider<UseCase<Unit, ArrayList<BaseContentType>>> itemFilterContentListUseCaseProvider,
      Provider<UseCase<Unit, ArrayList<Filter.Option>>> itemFilterContentProviderUseCaseProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ECertificateInternalPresenter_Factory(viewProvider, viewModelProvider, itemUseCaseProvider, itemFilterContentListUseCaseProvider, itemFilterContentProviderUseCaseProvider, compositeDisposableProvider);
  }

  // Can be called without providers by code that already holds the six values. It passes them to
  // the constructor in parameter order and does no checks, so a null argument reaches the
  // presenter as is.
  public static ECertificateInternalPresenter newInstance(ECertificateInternalView.View view,
      ECertificateInternalViewModel viewModel,
      UseCase<ECertificateUseCase.Request, ECertificateResponse> mItemUseCase,
      UseCase<Unit, ArrayList<BaseContentType>> mItemFilterContentListUseCase,
      UseCase<Unit, ArrayList<Filter.Option>> mItemFilterContentProviderUseCase,
      CompositeDisposable compositeDisposable) {
    return new ECertificateInternalPresenter(view, viewModel, mItemUseCase, mItemFilterContentListUseCase, mItemFilterContentProviderUseCase, compositeDisposable);
  }

  // Reads the providers in field order, view first and disposable last, then builds a new
  // presenter. If any provider throws, construction stops before the constructor runs.
  @Override
  public ECertificateInternalPresenter get() {
    return newInstance(viewProvider.get(), viewModelProvider.get(), itemUseCaseProvider.get(), itemFilterContentListUseCaseProvider.get(), itemFilterContentProviderUseCaseProvider.get(), compositeDisposableProvider.get());
  }
}
