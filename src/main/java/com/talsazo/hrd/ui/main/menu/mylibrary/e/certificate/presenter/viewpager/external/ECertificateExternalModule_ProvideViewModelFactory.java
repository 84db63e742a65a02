/*
 * Produces the ECertificateExternalViewModel for the external screen by handing the fragment from
 * its provider to the module's provideViewModel. Each get repeats both the fragment lookup and the
 * module call. Whether that yields one shared view model or a new one is decided inside the module
 * method, not by this factory. A null result is rejected before it is returned.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external;

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter.ECertificateExternalFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter.ECertificateExternalViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ECertificateExternalModule_ProvideViewModelFactory
    implements Factory<ECertificateExternalViewModel> {
  /**
   * Held for the factory's lifetime, so every get calls into this same module object.
   */
  private final ECertificateExternalModule module;

  private final Provider<ECertificateExternalFragment> fragmentProvider;

  private ECertificateExternalModule_ProvideViewModelFactory(
      ECertificateExternalModule module,
      Provider<ECertificateExternalFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ECertificateExternalViewModel get() {
    return provideViewModel(module, fragmentProvider.get());
  }

  public static ECertificateExternalModule_ProvideViewModelFactory create(
      ECertificateExternalModule module,
      Provider<ECertificateExternalFragment> fragmentProvider) {
    return new ECertificateExternalModule_ProvideViewModelFactory(module, fragmentProvider);
  }

  public static ECertificateExternalViewModel provideViewModel(
      ECertificateExternalModule instance, ECertificateExternalFragment fragment) {
    // Throws a NullPointerException when the module returns null, so callers never receive a null
    // view model.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment));
  }
}
