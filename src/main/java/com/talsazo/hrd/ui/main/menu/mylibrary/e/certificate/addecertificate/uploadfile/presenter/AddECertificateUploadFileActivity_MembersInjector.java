/*
 * Fills the upload-file activity's injected fields once the activity exists. injectMembers first
 * sets the Android injector through the support-library activity's injector, then sets the view
 * model, then sets the presenter, which is held as an ActiveListener. Each dependency comes from
 * its own provider at the moment injectMembers runs. The static inject methods assign the fields
 * directly, so those fields must stay reachable from this package. Renaming them also means
 * updating the InjectedFieldSignature strings.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AddECertificateUploadFileActivity_MembersInjector implements MembersInjector<AddECertificateUploadFileActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AddECertificateUploadFileViewModel> viewModelProvider;

  /**
   * Typed as the listener interface rather than the concrete presenter, matching the type of the
   * activity field it fills.
   */
  private final Provider<AddECertificateUploadFileView.ActiveListener> presenterProvider;

  private AddECertificateUploadFileActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AddECertificateUploadFileViewModel> viewModelProvider,
      Provider<AddECertificateUploadFileView.ActiveListener> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddECertificateUploadFileActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AddECertificateUploadFileViewModel> viewModelProvider,
      Provider<AddECertificateUploadFileView.ActiveListener> presenterProvider) {
    return new AddECertificateUploadFileActivity_MembersInjector(androidInjectorProvider, viewModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AddECertificateUploadFileActivity instance) {
    // The base-class field is filled first, before this class's own fields, following
    // superclass-then-subclass order.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    // Each provider get runs at injection time, so any failure in building the presenter surfaces
    // from injectMembers.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter.AddECertificateUploadFileActivity.presenter")
  public static void injectPresenter(AddECertificateUploadFileActivity instance,
      AddECertificateUploadFileView.ActiveListener presenter) {
    // Plain field write with no null check; calling it again replaces the previous presenter.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter.AddECertificateUploadFileActivity.viewModel")
  public static void injectViewModel(AddECertificateUploadFileActivity instance,
      AddECertificateUploadFileViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
