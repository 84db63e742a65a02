/*
 * Fills the injected fields of an ECertificateDetailFragment. injectMembers first sets the Android
 * injector through DaggerFragment_MembersInjector, then sets viewModel from its provider. Both
 * providers are captured once by create and read again on every injectMembers call, so each
 * injection gets whatever values the providers hand out at that time.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.detail.presenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ECertificateDetailFragment_MembersInjector implements MembersInjector<ECertificateDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ECertificateDetailViewModel> viewModelProvider;

  private ECertificateDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ECertificateDetailViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ECertificateDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ECertificateDetailViewModel> viewModelProvider) {
    return new ECertificateDetailFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ECertificateDetailFragment instance) {
    // The Android injector is set before viewModel; each value comes from a separate provider call
    // made during this injection.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  // The annotation names the one field this method writes.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.detail.presenter.ECertificateDetailFragment.viewModel")
  public static void injectViewModel(ECertificateDetailFragment instance,
      ECertificateDetailViewModel viewModel) {
    // Writes the field directly, so viewModel must not be private and this class must stay in the
    // fragment's package.
    instance.viewModel = viewModel;
  }
}
