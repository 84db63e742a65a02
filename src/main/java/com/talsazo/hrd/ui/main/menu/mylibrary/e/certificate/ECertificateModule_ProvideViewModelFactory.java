/*
 * Produces the ECertificateViewModel binding by handing an ECertificateFragment, taken from its
 * provider, to ECertificateModule.provideViewModel. The view model is tied to the same fragment
 * source that the view binding uses. The module method decides whether a new or an existing view
 * model is returned.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate;

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificateFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificateViewModel;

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
public final class ECertificateModule_ProvideViewModelFactory implements Factory<ECertificateViewModel> {
  private final ECertificateModule module;

  private final Provider<ECertificateFragment> fragmentProvider;

  private ECertificateModule_ProvideViewModelFactory(ECertificateModule module,
      Provider<ECertificateFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ECertificateViewModel get() {
    // The fragment provider is asked again on every get(), so nothing is cached in this factory.
    return provideViewModel(module, fragmentProvider.get());
  }

  public static ECertificateModule_ProvideViewModelFactory create(ECertificateModule module,
      Provider<ECertificateFragment> fragmentProvider) {
    return new ECertificateModule_ProvideViewModelFactory(module, fragmentProvider);
  }

  public static ECertificateViewModel provideViewModel(ECertificateModule instance,
      ECertificateFragment fragment) {
    // If the module returns null, checkNotNullFromProvides throws, so injection fails at this
    // point instead of later on use.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment));
  }
}
