/*
 * Binds ECertificateInternalViewModel by passing the ECertificateInternalFragment to
 * ECertificateInternalModule.provideViewModel. get() resolves the fragment, calls the module with
 * it, and null-checks what comes back. The view model is derived from the fragment, so this
 * binding can only be satisfied where a fragment instance is available.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal;

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter.ECertificateInternalFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter.ECertificateInternalViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ECertificateInternalModule_ProvideViewModelFactory implements Factory<ECertificateInternalViewModel> {
  private final ECertificateInternalModule module;

  /**
   * The fragment is the only input; how the view model is obtained from it is decided by the
   * module method.
   */
  private final Provider<ECertificateInternalFragment> fragmentProvider;

  private ECertificateInternalModule_ProvideViewModelFactory(
      ECertificateInternalModule module, Provider<ECertificateInternalFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ECertificateInternalViewModel get() {
    // A fresh call to the module on every get(). Whether the result is shared across calls depends
    // on the module method, not on this factory.
    return provideViewModel(module, fragmentProvider.get());
  }

  public static ECertificateInternalModule_ProvideViewModelFactory create(
      ECertificateInternalModule module, Provider<ECertificateInternalFragment> fragmentProvider) {
    return new ECertificateInternalModule_ProvideViewModelFactory(module, fragmentProvider);
  }

  public static ECertificateInternalViewModel provideViewModel(
      ECertificateInternalModule instance, ECertificateInternalFragment fragment) {
    // A null view model from the module causes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment));
  }
}
