/*
 * Exposes an ECertificateExternalPresenter as ECertificateExternalView.ActiveListener by passing
 * the presenter from its provider to the module's providePresenter. Anything that asks for the
 * listener interface receives whatever object that module method returns, after a check that it is
 * not null. Each get fetches the presenter from the provider again.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external;

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter.ECertificateExternalPresenter;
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
public final class ECertificateExternalModule_ProvidePresenterFactory
    implements Factory<ECertificateExternalView.ActiveListener> {
  private final ECertificateExternalModule module;

  /**
   * Supplies the concrete presenter; how it is built or scoped is decided by its own binding, not
   * by this factory.
   */
  private final Provider<ECertificateExternalPresenter> presenterProvider;

  private ECertificateExternalModule_ProvidePresenterFactory(
      ECertificateExternalModule module,
      Provider<ECertificateExternalPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ECertificateExternalView.ActiveListener get() {
    return providePresenter(module, presenterProvider.get());
  }

  public static ECertificateExternalModule_ProvidePresenterFactory create(
      ECertificateExternalModule module, Provider<ECertificateExternalPresenter> presenterProvider) {
    return new ECertificateExternalModule_ProvidePresenterFactory(module, presenterProvider);
  }

  public static ECertificateExternalView.ActiveListener providePresenter(
      ECertificateExternalModule instance, ECertificateExternalPresenter presenter) {
    // A null return from the module raises a NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
