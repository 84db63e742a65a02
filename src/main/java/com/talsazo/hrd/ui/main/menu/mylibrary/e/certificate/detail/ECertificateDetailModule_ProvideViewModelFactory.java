/*
 * Lets Dagger obtain an ECertificateDetailViewModel by calling provideViewModel on an
 * ECertificateDetailModule instance with an ECertificateDetailFragment taken from a provider.
 * create captures the module and the provider, and get reads the fragment on each call before
 * delegating to the static provideViewModel.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.detail;

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.detail.presenter.ECertificateDetailFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.detail.presenter.ECertificateDetailViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ECertificateDetailModule_ProvideViewModelFactory implements Factory<ECertificateDetailViewModel> {
  private final ECertificateDetailModule module;

  private final Provider<ECertificateDetailFragment> fragmentProvider;

  private ECertificateDetailModule_ProvideViewModelFactory(ECertificateDetailModule module,
      Provider<ECertificateDetailFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ECertificateDetailViewModel get() {
    // The fragment is fetched per call, so the view model is built for whatever fragment the
    // provider supplies at that moment.
    return provideViewModel(module, fragmentProvider.get());
  }

  public static ECertificateDetailModule_ProvideViewModelFactory create(ECertificateDetailModule module,
      Provider<ECertificateDetailFragment> fragmentProvider) {
    return new ECertificateDetailModule_ProvideViewModelFactory(module, fragmentProvider);
  }

  public static ECertificateDetailViewModel provideViewModel(ECertificateDetailModule instance,
      ECertificateDetailFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null view model never reaches a field or constructor that expects one.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment));
  }
}
