/*
 * Fills the injectable fields of an ECertificateInternalFragment from three providers. create
 * wraps the providers, and injectMembers reads each one and writes the result into the instance.
 * It first sets the android injector field through DaggerFragment_MembersInjector, then sets
 * presenter and viewModel through the static inject methods of this class. Those static methods
 * assign the fragment's fields directly, so presenter and viewModel must stay visible to this
 * package.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ECertificateInternalFragment_MembersInjector implements MembersInjector<ECertificateInternalFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Supplies the presenter field under its ActiveListener interface type, so the fragment gets
   * whatever object is bound to that interface rather than a concrete presenter class.
   */
  private final Provider<ECertificateInternalView.ActiveListener> presenterProvider;

  private final Provider<ECertificateInternalViewModel> viewModelProvider;

  private ECertificateInternalFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ECertificateInternalView.ActiveListener> presenterProvider,
      Provider<ECertificateInternalViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ECertificateInternalFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ECertificateInternalView.ActiveListener> presenterProvider,
      Provider<ECertificateInternalViewModel> viewModelProvider) {
    return new ECertificateInternalFragment_MembersInjector(androidInjectorProvider, presenterProvider, viewModelProvider);
  }

  /**
   * Calls get on every provider each time it runs, so calling it twice on one fragment fetches all
   * three values again and overwrites the fields.
   */
  @Override
  public void injectMembers(ECertificateInternalFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter.ECertificateInternalFragment.presenter")
  public static void injectPresenter(ECertificateInternalFragment instance,
      ECertificateInternalView.ActiveListener presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter.ECertificateInternalFragment.viewModel")
  public static void injectViewModel(ECertificateInternalFragment instance,
      ECertificateInternalViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
