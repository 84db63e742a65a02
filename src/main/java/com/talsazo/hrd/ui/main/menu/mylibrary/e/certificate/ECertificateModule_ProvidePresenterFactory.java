/*
 * Supplies the ECertificateView.ActiveListener binding by asking ECertificateModule to return a
 * listener for an ECertificatePresenter. The presenter is taken from its provider on every get(),
 * and the module method alone decides what object comes back. A null result stops injection with
 * an exception instead of passing on a null listener.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate;

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificatePresenter;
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
public final class ECertificateModule_ProvidePresenterFactory implements Factory<ECertificateView.ActiveListener> {
  private final ECertificateModule module;

  private final Provider<ECertificatePresenter> presenterProvider;

  private ECertificateModule_ProvidePresenterFactory(ECertificateModule module,
      Provider<ECertificatePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ECertificateView.ActiveListener get() {
    // Keeping the module call in a static method lets code that already holds a presenter reach
    // the module logic without going through a provider.
    return providePresenter(module, presenterProvider.get());
  }

  public static ECertificateModule_ProvidePresenterFactory create(ECertificateModule module,
      Provider<ECertificatePresenter> presenterProvider) {
    return new ECertificateModule_ProvidePresenterFactory(module, presenterProvider);
  }

  public static ECertificateView.ActiveListener providePresenter(ECertificateModule instance,
      ECertificatePresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
