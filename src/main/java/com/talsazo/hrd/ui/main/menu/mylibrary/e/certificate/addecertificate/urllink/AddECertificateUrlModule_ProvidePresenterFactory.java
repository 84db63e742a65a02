/*
 * Turns an AddECertificateUrlPresenter into the AddECertificateUrlView.ActiveListener binding by
 * passing it through AddECertificateUrlModule.providePresenter. create stores the module and a
 * presenter provider. Each get() pulls a presenter from that provider and hands it to the static
 * providePresenter, which a caller that already holds a presenter can also use directly.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink;

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter.AddECertificateUrlPresenter;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter.AddECertificateUrlView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddECertificateUrlModule_ProvidePresenterFactory
    implements Factory<AddECertificateUrlView.ActiveListener> {
  // The module whose providePresenter does the conversion; it is kept so that get() can call it
  // later.
  private final AddECertificateUrlModule module;

  private final Provider<AddECertificateUrlPresenter> presenterProvider;

  private AddECertificateUrlModule_ProvidePresenterFactory(
      AddECertificateUrlModule module,
      Provider<AddECertificateUrlPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AddECertificateUrlView.ActiveListener get() {
    // The provider is asked again on every call, so whether callers share one presenter depends on
    // how that provider is bound.
    return providePresenter(module, presenterProvider.get());
  }

  public static AddECertificateUrlModule_ProvidePresenterFactory create(
      AddECertificateUrlModule module,
      Provider<AddECertificateUrlPresenter> presenterProvider) {
    return new AddECertificateUrlModule_ProvidePresenterFactory(module, presenterProvider);
  }

  public static AddECertificateUrlView.ActiveListener providePresenter(
      AddECertificateUrlModule module, AddECertificateUrlPresenter presenter) {
    // A null from the module method is rejected here with an exception instead of being handed to
    // the activity.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(presenter));
  }
}
