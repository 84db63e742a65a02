/*
 * Binds ECertificateInternalView.ActiveListener by passing a resolved
 * ECertificateInternalPresenter through ECertificateInternalModule.providePresenter. Consumers
 * depend only on the ActiveListener interface, while this factory pulls the concrete presenter
 * from its provider on each get(). The module's result is null-checked before it is returned.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal;

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter.ECertificateInternalPresenter;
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
public final class ECertificateInternalModule_ProvidePresenterFactory implements Factory<ECertificateInternalView.ActiveListener> {
  private final ECertificateInternalModule module;

  private final Provider<ECertificateInternalPresenter> presenterProvider;

  private ECertificateInternalModule_ProvidePresenterFactory(
      ECertificateInternalModule module,
      Provider<ECertificateInternalPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ECertificateInternalView.ActiveListener get() {
    // The concrete presenter is obtained first. Whatever presenter factory backs this provider
    // therefore runs on every call.
    return providePresenter(module, presenterProvider.get());
  }

  public static ECertificateInternalModule_ProvidePresenterFactory create(
      ECertificateInternalModule module, Provider<ECertificateInternalPresenter> presenterProvider) {
    return new ECertificateInternalModule_ProvidePresenterFactory(module, presenterProvider);
  }

  public static ECertificateInternalView.ActiveListener providePresenter(
      ECertificateInternalModule instance, ECertificateInternalPresenter presenter) {
    // Throws NullPointerException if providePresenter returns null, so an injected ActiveListener
    // is never null from this path.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
