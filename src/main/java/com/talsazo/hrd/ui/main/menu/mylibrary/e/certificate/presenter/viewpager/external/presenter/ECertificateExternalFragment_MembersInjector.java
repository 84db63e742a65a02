/*
 * Fills the injectable fields of an ECertificateExternalFragment after the fragment object exists.
 * injectMembers takes one value from each of its three providers. The Android injector goes
 * through the DaggerFragment base injector, and the presenter and view model are written straight
 * into the fragment's fields by the two static setters. Those setters can also be called on their
 * own with values the caller already holds.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ECertificateExternalFragment_MembersInjector implements MembersInjector<ECertificateExternalFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Typed as the ActiveListener interface, so the fragment is bound to that contract and not to a
   * concrete presenter class.
   */
  private final Provider<ECertificateExternalView.ActiveListener> presenterProvider;

  private final Provider<ECertificateExternalViewModel> eCertificateViewModelProvider;

  private ECertificateExternalFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ECertificateExternalView.ActiveListener> presenterProvider,
      Provider<ECertificateExternalViewModel> eCertificateViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.eCertificateViewModelProvider = eCertificateViewModelProvider;
  }

  /**
   * This is the only way to build the injector because the constructor is private. Providers are
   * stored but not resolved, so nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<ECertificateExternalFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ECertificateExternalView.ActiveListener> presenterProvider,
      Provider<ECertificateExternalViewModel> eCertificateViewModelProvider) {
    return new ECertificateExternalFragment_MembersInjector(
        androidInjectorProvider, presenterProvider, eCertificateViewModelProvider);
  }

  @Override
  public void injectMembers(ECertificateExternalFragment instance) {
    // The base-class field is set first, then this class's own fields. Each provider is asked
    // again on every call, so injecting the same fragment twice overwrites all three fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectECertificateViewModel(instance, eCertificateViewModelProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter.ECertificateExternalFragment.eCertificateViewModel")
  public static void injectECertificateViewModel(
      ECertificateExternalFragment instance, ECertificateExternalViewModel eCertificateViewModel) {
    // Plain field write with no null check, which requires the field to be visible from this
    // package.
    instance.eCertificateViewModel = eCertificateViewModel;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter.ECertificateExternalFragment.presenter")
  public static void injectPresenter(
      ECertificateExternalFragment instance, ECertificateExternalView.ActiveListener presenter) {
    instance.presenter = presenter;
  }
}
