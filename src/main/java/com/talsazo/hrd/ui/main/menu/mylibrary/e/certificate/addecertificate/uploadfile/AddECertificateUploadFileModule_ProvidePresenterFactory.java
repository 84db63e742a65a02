/*
 * Turns a presenter into the upload-file screen's ActiveListener. get pulls a presenter from its
 * provider and passes it to the module's providePresenter, and whatever that method returns is the
 * listener. The static providePresenter does the same step for callers that already hold both the
 * module and a presenter.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile;

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter.AddECertificateUploadFilePresenter;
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
public final class AddECertificateUploadFileModule_ProvidePresenterFactory implements Factory<AddECertificateUploadFileView.ActiveListener> {
  private final AddECertificateUploadFileModule module;

  /**
   * Consulted on every get call, so whether listeners share one presenter depends on how this
   * provider is scoped, not on this factory.
   */
  private final Provider<AddECertificateUploadFilePresenter> presenterProvider;

  private AddECertificateUploadFileModule_ProvidePresenterFactory(
      AddECertificateUploadFileModule module,
      Provider<AddECertificateUploadFilePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AddECertificateUploadFileView.ActiveListener get() {
    return providePresenter(module, presenterProvider.get());
  }

  public static AddECertificateUploadFileModule_ProvidePresenterFactory create(
      AddECertificateUploadFileModule module,
      Provider<AddECertificateUploadFilePresenter> presenterProvider) {
    // The constructor is private, so this is the only way to build the factory.
    return new AddECertificateUploadFileModule_ProvidePresenterFactory(module, presenterProvider);
  }

  public static AddECertificateUploadFileView.ActiveListener providePresenter(
      AddECertificateUploadFileModule instance, AddECertificateUploadFilePresenter presenter) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // listener cannot pass through this factory.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
