/*
 * Supplies the upload use case as the generic UseCase, taking UploadECertificateUseCase.Request
 * and giving UploadECertificateResponse, under the UploadECertificateUseCaseQualifier. get() pulls
 * a concrete UploadECertificateUseCase from its provider and passes it to the module's
 * provideUploadECertificateUseCase. Consumers such as AddECertificateUrlPresenter_Factory
 * therefore depend only on the UseCase interface and not on the concrete class.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain.UploadECertificateUseCase;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.UploadECertificateResponse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This qualifier is the same one listed on AddECertificateUrlPresenter_Factory, whose use-case
 * argument this binding supplies. It keeps this binding apart from any other UseCase with the same
 * type arguments.
 */
@QualifierMetadata("com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.AddECertificateUrlModule.UploadECertificateUseCaseQualifier")
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddECertificateUrlModule_ProvideUploadECertificateUseCaseFactory
    implements Factory<UseCase<UploadECertificateUseCase.Request, UploadECertificateResponse>> {
  private final AddECertificateUrlModule module;

  private final Provider<UploadECertificateUseCase> useCaseProvider;

  private AddECertificateUrlModule_ProvideUploadECertificateUseCaseFactory(
      AddECertificateUrlModule module,
      Provider<UploadECertificateUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase<UploadECertificateUseCase.Request, UploadECertificateResponse> get() {
    // A new value is requested from the provider on each call, so the scope of that provider
    // decides whether the use case is shared.
    return provideUploadECertificateUseCase(module, useCaseProvider.get());
  }

  public static AddECertificateUrlModule_ProvideUploadECertificateUseCaseFactory create(
      AddECertificateUrlModule module,
      Provider<UploadECertificateUseCase> useCaseProvider) {
    return new AddECertificateUrlModule_ProvideUploadECertificateUseCaseFactory(module, useCaseProvider);
  }

  public static UseCase<UploadECertificateUseCase.Request, UploadECertificateResponse> provideUploadECertificateUseCase(
      AddECertificateUrlModule module, UploadECertificateUseCase useCase) {
    // The null check makes a module method that returns null fail right away, instead of failing
    // later inside the presenter.
    return Preconditions.checkNotNullFromProvides(module.provideUploadECertificateUseCase(useCase));
  }
}
