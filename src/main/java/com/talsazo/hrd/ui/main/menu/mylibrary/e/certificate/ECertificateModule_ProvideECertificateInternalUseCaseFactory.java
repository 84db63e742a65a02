/*
 * Exposes the result of ECertificateModule.provideECertificateInternalUseCase as a UseCase from
 * ECertificateUseCase.Request to ECertificateResponse. The binding is qualified, so only injection
 * points marked with ECertificateInternalUseCaseQualifier receive it. Each get() takes an
 * ECertificateUseCase from its provider and passes it to the module method on the stored module
 * object. The module object is reused on every call, so any state it holds is shared by all values
 * it provides.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate;

import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain.ECertificateUseCase;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateResponse;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.ECertificateModule.ECertificateInternalUseCaseQualifier")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ECertificateModule_ProvideECertificateInternalUseCaseFactory implements Factory<UseCase<ECertificateUseCase.Request, ECertificateResponse>> {
  private final ECertificateModule module;

  private final Provider<ECertificateUseCase> useCaseProvider;

  private ECertificateModule_ProvideECertificateInternalUseCaseFactory(ECertificateModule module,
      Provider<ECertificateUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase<ECertificateUseCase.Request, ECertificateResponse> get() {
    return provideECertificateInternalUseCase(module, useCaseProvider.get());
  }

  public static ECertificateModule_ProvideECertificateInternalUseCaseFactory create(
      ECertificateModule module, Provider<ECertificateUseCase> useCaseProvider) {
    return new ECertificateModule_ProvideECertificateInternalUseCaseFactory(module, useCaseProvider);
  }

  public static UseCase<ECertificateUseCase.Request, ECertificateResponse> provideECertificateInternalUseCase(
      ECertificateModule instance, ECertificateUseCase useCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    // The binding is not marked nullable, so a null never reaches an injected use case field.
    return Preconditions.checkNotNullFromProvides(instance.provideECertificateInternalUseCase(useCase));
  }
}
