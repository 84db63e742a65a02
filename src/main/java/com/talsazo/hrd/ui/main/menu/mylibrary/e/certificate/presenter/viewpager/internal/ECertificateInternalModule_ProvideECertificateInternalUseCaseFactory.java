/*
 * Supplies the internal ECertificate use case to the injection graph by delegating to
 * ECertificateInternalModule. get() resolves an ECertificateUseCase from its provider and passes
 * it, with the module instance, to provideECertificateInternalUseCase, which rejects a null
 * result. The value is exposed as the generic UseCase<Request, ECertificateResponse> type under
 * the internal qualifier, keeping it apart from the external binding of the same type.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal;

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
@QualifierMetadata("com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.ECertificateInternalModule.ECertificateInternalUseCaseQualifier")
@DaggerGenerated
public final class ECertificateInternalModule_ProvideECertificateInternalUseCaseFactory implements Factory<UseCase<ECertificateUseCase.Request, ECertificateResponse>> {
  /**
   * The module instance itself is held, not a provider, because the provides method is an instance
   * method on it.
   */
  private final ECertificateInternalModule module;

  private final Provider<ECertificateUseCase> useCaseProvider;

  private ECertificateInternalModule_ProvideECertificateInternalUseCaseFactory(
      ECertificateInternalModule module, Provider<ECertificateUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase<ECertificateUseCase.Request, ECertificateResponse> get() {
    // A fresh lookup on each call. Whether the same use case object comes back depends on how its
    // own provider is bound.
    return provideECertificateInternalUseCase(module, useCaseProvider.get());
  }

  public static ECertificateInternalModule_ProvideECertificateInternalUseCaseFactory create(
      ECertificateInternalModule module, Provider<ECertificateUseCase> useCaseProvider) {
    return new ECertificateInternalModule_ProvideECertificateInternalUseCaseFactory(
        module, useCaseProvider);
  }

  public static UseCase<ECertificateUseCase.Request, ECertificateResponse>
      provideECertificateInternalUseCase(ECertificateInternalModule instance, ECertificateUseCase useCase) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null binding fails here rather than where it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideECertificateInternalUseCase(useCase));
  }
}
