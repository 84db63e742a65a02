/*
 * Fills the injectable fields of AddECertificateUrlActivity. injectMembers pulls one value from
 * each provider in a fixed order: first the Android injector, which goes through the base class's
 * own members injector, then viewModel, then presenter. It writes each value straight into the
 * activity. These fields are assigned from another class in the same package, so they cannot be
 * private. The static injectViewModel and injectPresenter set a single field without running the
 * whole sequence.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddECertificateUrlActivity_MembersInjector implements MembersInjector<AddECertificateUrlActivity> {
  // Supplies the DispatchingAndroidInjector that the base DaggerAppCompatActivity stores. This
  // class only passes it on and holds no field for it.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AddECertificateUrlViewModel> viewModelProvider;

  private final Provider<AddECertificateUrlView.ActiveListener> presenterProvider;

  private AddECertificateUrlActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AddECertificateUrlViewModel> viewModelProvider,
      Provider<AddECertificateUrlView.ActiveListener> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddECertificateUrlActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AddECertificateUrlViewModel> viewModelProvider,
      Provider<AddECertificateUrlView.ActiveListener> presenterProvider) {
    return new AddECertificateUrlActivity_MembersInjector(androidInjectorProvider, viewModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AddECertificateUrlActivity instance) {
    // The base-class field is set before this class's own fields, through
    // DaggerAppCompatActivity_MembersInjector.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    // The presenter provider may itself need the view and the view model, so requesting it can
    // cause further values to be built through those providers.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter.AddECertificateUrlActivity.presenter")
  public static void injectPresenter(
      AddECertificateUrlActivity instance, AddECertificateUrlView.ActiveListener presenter) {
    // Plain field assignment with no null check; whatever the provider returned is stored as is.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter.AddECertificateUrlActivity.viewModel")
  public static void injectViewModel(
      AddECertificateUrlActivity instance, AddECertificateUrlViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
