/*
 * Builds the AddECertificateUrlViewModel for an AddECertificateUrlActivity by delegating to the
 * module's provideViewModel. Within this document the view model is used twice: the activity's
 * members injector writes it into the viewModel field, and the presenter factory passes it to the
 * presenter's constructor. Each get() here calls the module again, so whether both receive the
 * same object depends on the providers wired in.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink;

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter.AddECertificateUrlActivity;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter.AddECertificateUrlViewModel;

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
public final class AddECertificateUrlModule_ProvideViewModelFactory
    implements Factory<AddECertificateUrlViewModel> {
  private final AddECertificateUrlModule module;

  private final Provider<AddECertificateUrlActivity> activityProvider;

  private AddECertificateUrlModule_ProvideViewModelFactory(
      AddECertificateUrlModule module,
      Provider<AddECertificateUrlActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AddECertificateUrlViewModel get() {
    // The activity is fetched first because the module needs it to produce the view model.
    return provideViewModel(module, activityProvider.get());
  }

  public static AddECertificateUrlModule_ProvideViewModelFactory create(
      AddECertificateUrlModule module, Provider<AddECertificateUrlActivity> activityProvider) {
    return new AddECertificateUrlModule_ProvideViewModelFactory(module, activityProvider);
  }

  public static AddECertificateUrlViewModel provideViewModel(
      AddECertificateUrlModule module, AddECertificateUrlActivity activity) {
    // Rejects a null view model with an exception at the point of provision.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(activity));
  }
}
