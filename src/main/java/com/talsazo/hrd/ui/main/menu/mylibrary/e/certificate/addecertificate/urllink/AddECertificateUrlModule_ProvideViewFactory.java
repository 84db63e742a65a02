/*
 * Exposes the AddECertificateUrlActivity as the AddECertificateUrlView.View that the presenter
 * reports back to. get() fetches the activity from its provider and passes it through the module's
 * provideView. The static provideView does the same for a caller that already holds the activity.
 * AddECertificateUrlPresenter_Factory takes this View as its first constructor argument.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink;

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter.AddECertificateUrlActivity;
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
public final class AddECertificateUrlModule_ProvideViewFactory
    implements Factory<AddECertificateUrlView.View> {
  private final AddECertificateUrlModule module;

  // Source of the activity being wired; the view-model factory draws on the same activity type.
  private final Provider<AddECertificateUrlActivity> activityProvider;

  private AddECertificateUrlModule_ProvideViewFactory(
      AddECertificateUrlModule module,
      Provider<AddECertificateUrlActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AddECertificateUrlView.View get() {
    return provideView(module, activityProvider.get());
  }

  public static AddECertificateUrlModule_ProvideViewFactory create(
      AddECertificateUrlModule module, Provider<AddECertificateUrlActivity> activityProvider) {
    return new AddECertificateUrlModule_ProvideViewFactory(module, activityProvider);
  }

  public static AddECertificateUrlView.View provideView(
      AddECertificateUrlModule module, AddECertificateUrlActivity activity) {
    // Fails with an exception if the module returns null for the view.
    return Preconditions.checkNotNullFromProvides(module.provideView(activity));
  }
}
