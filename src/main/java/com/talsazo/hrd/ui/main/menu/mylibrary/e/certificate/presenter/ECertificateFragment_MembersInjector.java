/*
 * Fills the injectable fields of an ECertificateFragment from three providers. A caller gets the
 * injector through create and then calls injectMembers once per fragment instance. That method
 * first writes the inherited Android injector, then the fragment's own presenter and view model
 * fields, with one provider lookup for each. The static inject helpers assign the fields directly,
 * so those fields must stay non-private and keep the names recorded in the signature annotations.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ECertificateFragment_MembersInjector implements MembersInjector<ECertificateFragment> {
  /**
   * Feeds the base-class field written through DaggerFragment_MembersInjector, not a field
   * declared on ECertificateFragment itself.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ECertificateView.ActiveListener> presenterProvider;

  private final Provider<ECertificateViewModel> viewModelProvider;

  private ECertificateFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ECertificateView.ActiveListener> presenterProvider,
      Provider<ECertificateViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(ECertificateFragment instance) {
    // Base-class members are injected before subclass fields, so the presenter and view model are
    // set only after the DaggerFragment part has its injector.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static MembersInjector<ECertificateFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ECertificateView.ActiveListener> presenterProvider,
      Provider<ECertificateViewModel> viewModelProvider) {
    return new ECertificateFragment_MembersInjector(
        androidInjectorProvider, presenterProvider, viewModelProvider);
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificateFragment.presenter")
  public static void injectPresenter(
      ECertificateFragment instance, ECertificateView.ActiveListener presenter) {
    // A plain field write with no null check: whatever presenter the caller passes is stored as
    // is, and the same holds for the view model helper below.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificateFragment.viewModel")
  public static void injectViewModel(
      ECertificateFragment instance, ECertificateViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
