/*
 * Derives the external screen's View contract from an ECertificateExternalFragment. get fetches
 * the fragment from its provider and hands it to the module's provideView, rejecting a null
 * result. The view therefore depends on the fragment binding, and a fragment must be available in
 * the graph before anything asks for this view.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external;

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter.ECertificateExternalFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter.ECertificateExternalView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ECertificateExternalModule_ProvideViewFactory
    implements Factory<ECertificateExternalView.View> {
  private final ECertificateExternalModule module;

  /**
   * The view model factory takes the same fragment provider type, so the view and the view model
   * both derive from one fragment binding.
   */
  private final Provider<ECertificateExternalFragment> fragmentProvider;

  private ECertificateExternalModule_ProvideViewFactory(
      ECertificateExternalModule module,
      Provider<ECertificateExternalFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ECertificateExternalView.View get() {
    return provideView(module, fragmentProvider.get());
  }

  public static ECertificateExternalModule_ProvideViewFactory create(
      ECertificateExternalModule module,
      Provider<ECertificateExternalFragment> fragmentProvider) {
    return new ECertificateExternalModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static ECertificateExternalView.View provideView(
      ECertificateExternalModule instance, ECertificateExternalFragment fragment) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
