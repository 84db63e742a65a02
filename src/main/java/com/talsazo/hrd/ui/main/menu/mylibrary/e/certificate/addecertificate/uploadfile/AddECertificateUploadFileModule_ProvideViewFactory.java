/*
 * Exposes the upload-file activity as the screen's View contract. get fetches the activity from
 * its provider and lets the module's provideView turn it into an
 * AddECertificateUploadFileView.View. A value of that type is what the presenter factory in this
 * document takes as its first constructor argument.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile;

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter.AddECertificateUploadFileActivity;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter.AddECertificateUploadFileView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddECertificateUploadFileModule_ProvideViewFactory implements Factory<AddECertificateUploadFileView.View> {
  private final AddECertificateUploadFileModule module;

  /**
   * Queried on each get call; the factory itself stores no activity.
   */
  private final Provider<AddECertificateUploadFileActivity> activityProvider;

  private AddECertificateUploadFileModule_ProvideViewFactory(
      AddECertificateUploadFileModule module,
      Provider<AddECertificateUploadFileActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AddECertificateUploadFileView.View get() {
    return provideView(module, activityProvider.get());
  }

  public static AddECertificateUploadFileModule_ProvideViewFactory create(
      AddECertificateUploadFileModule module,
      Provider<AddECertificateUploadFileActivity> activityProvider) {
    return new AddECertificateUploadFileModule_ProvideViewFactory(module, activityProvider);
  }

  public static AddECertificateUploadFileView.View provideView(
      AddECertificateUploadFileModule instance, AddECertificateUploadFileActivity activity) {
    // Rejects a null View from the module with a NullPointerException, so a null View cannot pass
    // through this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
