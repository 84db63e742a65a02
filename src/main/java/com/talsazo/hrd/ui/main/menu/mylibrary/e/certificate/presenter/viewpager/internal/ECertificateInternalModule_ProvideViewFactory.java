/*
 * Binds ECertificateInternalView.View by passing the ECertificateInternalFragment through
 * ECertificateInternalModule.provideView. The presenter side can then depend on the View interface
 * without referring to the fragment class. get() resolves the fragment from its provider, calls
 * the module, and null-checks the result.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal;

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter.ECertificateInternalFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter.ECertificateInternalView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ECertificateInternalModule_ProvideViewFactory implements Factory<ECertificateInternalView.View> {
  private final ECertificateInternalModule module;

  /**
   * The fragment must already be available in the graph; it is the input from which the View
   * binding is obtained.
   */
  private final Provider<ECertificateInternalFragment> fragmentProvider;

  private ECertificateInternalModule_ProvideViewFactory(
      ECertificateInternalModule module, Provider<ECertificateInternalFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ECertificateInternalView.View get() {
    // Resolves the fragment anew on each call and lets the module decide what View it returns.
    return provideView(module, fragmentProvider.get());
  }

  public static ECertificateInternalModule_ProvideViewFactory create(
      ECertificateInternalModule module, Provider<ECertificateInternalFragment> fragmentProvider) {
    return new ECertificateInternalModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static ECertificateInternalView.View provideView(
      ECertificateInternalModule instance, ECertificateInternalFragment fragment) {
    // A null View from the module raises NullPointerException here instead of reaching the
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
