/*
 * Obtains the upload-file screen's view model from the activity. get fetches the activity from its
 * provider and passes it to the module's provideViewModel. Its result type is what both the
 * presenter factory and the activity's members injector in this document request, so whether they
 * see one shared view model depends on the module method and the providers' scoping, not on this
 * factory.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile;

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter.AddECertificateUploadFileActivity;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter.AddECertificateUploadFileViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddECertificateUploadFileModule_ProvideViewModelFactory implements Factory<AddECertificateUploadFileViewModel> {
  private final AddECertificateUploadFileModule module;

  /**
   * Read per get call; the factory holds no view model of its own.
   */
  private final Provider<AddECertificateUploadFileActivity> activityProvider;

  private AddECertificateUploadFileModule_ProvideViewModelFactory(
      AddECertificateUploadFileModule module,
      Provider<AddECertificateUploadFileActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AddECertificateUploadFileViewModel get() {
    return provideViewModel(module, activityProvider.get());
  }

  public static AddECertificateUploadFileModule_ProvideViewModelFactory create(
      AddECertificateUploadFileModule module,
      Provider<AddECertificateUploadFileActivity> activityProvider) {
    return new AddECertificateUploadFileModule_ProvideViewModelFactory(module, activityProvider);
  }

  public static AddECertificateUploadFileViewModel provideViewModel(
      AddECertificateUploadFileModule instance, AddECertificateUploadFileActivity activity) {
    // Throws a NullPointerException when the module returns null, instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(activity));
  }
}
