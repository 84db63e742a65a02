/*
 * Supplies the external certificate use case under the external use case qualifier, typed as the
 * generic UseCase from ECertificateUseCase.Request to ECertificateResponse. get pulls an
 * ECertificateUseCase from its provider and passes it to the module's provide method, whose result
 * must not be null. The module object is fixed at create time and reused for every call.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain.ECertificateUseCase;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateResponse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.ECertificateExternalModule.ECertificateExternalUseCaseQualifier")
@ScopeMetadata
public final class ECertificateExternalModule_ProvideECertificateExternalUseCaseFactory
    implements Factory<UseCase<ECertificateUseCase.Request, ECertificateResponse>> {
  private final ECertificateExternalModule module;

  /**
   * Looked up again on every get, before the module method runs, so the module receives whatever
   * this binding currently supplies.
   */
  private final Provider<ECertificateUseCase> useCaseProvider;

  private ECertificateExternalModule_ProvideECertificateExternalUseCaseFactory(
      ECertificateExternalModule module, Provider<ECertificateUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase<ECertificateUseCase.Request, ECertificateResponse> get() {
    return provideECertificateExternalUseCase(module, useCaseProvider.get());
  }

  public static ECertificateExternalModule_ProvideECertificateExternalUseCaseFactory
      create(ECertificateExternalModule module, Provider<ECertificateUseCase> useCaseProvider) {
    return new ECertificateExternalModule_ProvideECertificateExternalUseCaseFactory(
        module, useCaseProvider);
  }

  public static UseCase<ECertificateUseCase.Request, ECertificateResponse>
      provideECertificateExternalUseCase(
          ECertificateExternalModule instance, ECertificateUseCase useCase) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing use case fails here rather than later inside a presenter.
    return Preconditions.checkNotNullFromProvides(
        instance.provideECertificateExternalUseCase(useCase));
  }
}
