/*
 * Resolves the ECertificateView.View binding from an ECertificateFragment. get() pulls the
 * fragment from its provider and passes it to ECertificateModule.provideView. That method's return
 * value becomes the view given to anything that injects ECertificateView.View.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate;

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificateFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificateView;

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
public final class ECertificateModule_ProvideViewFactory implements Factory<ECertificateView.View> {
  private final ECertificateModule module;

  private final Provider<ECertificateFragment> fragmentProvider;

  private ECertificateModule_ProvideViewFactory(ECertificateModule module,
      Provider<ECertificateFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ECertificateView.View get() {
    // The fragment is fetched on each call, so the view comes from whichever fragment the provider
    // supplies at that moment.
    return provideView(module, fragmentProvider.get());
  }

  public static ECertificateModule_ProvideViewFactory create(ECertificateModule module,
      Provider<ECertificateFragment> fragmentProvider) {
    return new ECertificateModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static ECertificateView.View provideView(ECertificateModule instance,
      ECertificateFragment fragment) {
    // A null from the module method raises a NullPointerException here rather than silently
    // injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
