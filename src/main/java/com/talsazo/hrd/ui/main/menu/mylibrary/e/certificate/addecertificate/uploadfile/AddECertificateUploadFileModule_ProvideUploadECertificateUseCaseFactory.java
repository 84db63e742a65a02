/*
 * Supplies the upload use case behind the general UseCase interface, with
 * UploadECertificateUseCase.Request as input and UploadECertificateResponse as output. get takes a
 * concrete UploadECertificateUseCase from its provider and hands it to the module's
 * provideUploadECertificateUseCase, returning whatever that yields. The qualifier metadata ties
 * this binding to UploadECertificateUseCaseQualifier, the same qualifier listed on the presenter
 * factory, which is how the presenter's use-case dependency is matched to this one.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain.UploadECertificateUseCase;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.UploadECertificateResponse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.AddECertificateUploadFileModule.UploadECertificateUseCaseQualifier")
@ScopeMetadata
public final class AddECertificateUploadFileModule_ProvideUploadECertificateUseCaseFactory implements Factory<UseCase<UploadECertificateUseCase.Request, UploadECertificateResponse>> {
  private final AddECertificateUploadFileModule module;

  /**
   * Read once per get call; the factory keeps no cached use case of its own.
   */
  private final Provider<UploadECertificateUseCase> useCaseProvider;

  private AddECertificateUploadFileModule_ProvideUploadECertificateUseCaseFactory(
      AddECertificateUploadFileModule module,
      Provider<UploadECertificateUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase<UploadECertificateUseCase.Request, UploadECertificateResponse> get() {
    return provideUploadECertificateUseCase(module, useCaseProvider.get());
  }

  public static AddECertificateUploadFileModule_ProvideUploadECertificateUseCaseFactory create(
      AddECertificateUploadFileModule module,
      Provider<UploadECertificateUseCase> useCaseProvider) {
    return new AddECertificateUploadFileModule_ProvideUploadECertificateUseCaseFactory(module, useCaseProvider);
  }

  public static UseCase<UploadECertificateUseCase.Request, UploadECertificateResponse> provideUploadECertificateUseCase(
      AddECertificateUploadFileModule instance, UploadECertificateUseCase useCase) {
    // A null return from the module fails here with a NullPointerException rather than reaching
    // the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadECertificateUseCase(useCase));
  }
}
