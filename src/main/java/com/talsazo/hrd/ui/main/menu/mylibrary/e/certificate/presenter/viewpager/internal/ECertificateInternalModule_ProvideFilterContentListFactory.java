/*
 * Exposes FilterContentListUseCase as a UseCase that takes Unit and yields an ArrayList of
 * BaseContentType, by delegating to ECertificateInternalModule. get() fetches the concrete use
 * case from its provider, hands it to the module's provideFilterContentList, and returns the
 * result after a null check. With Unit as the input type, callers pass no meaningful argument.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal;

import com.talsazo.core.model.BaseContentType;
import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain.FilterContentListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.ArrayList;

import kotlin.Unit;

@ScopeMetadata
@QualifierMetadata("com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.ECertificateInternalModule.FilterContentListQualifier")
@DaggerGenerated
public final class ECertificateInternalModule_ProvideFilterContentListFactory implements Factory<UseCase<Unit, ArrayList<BaseContentType>>> {
  private final ECertificateInternalModule module;

  private final Provider<FilterContentListUseCase> useCaseProvider;

  private ECertificateInternalModule_ProvideFilterContentListFactory(
      ECertificateInternalModule module, Provider<FilterContentListUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase<Unit, ArrayList<BaseContentType>> get() {
    // The provider is consulted on every call; the module method then decides what object is
    // returned.
    return provideFilterContentList(module, useCaseProvider.get());
  }

  public static ECertificateInternalModule_ProvideFilterContentListFactory create(
      ECertificateInternalModule module, Provider<FilterContentListUseCase> useCaseProvider) {
    return new ECertificateInternalModule_ProvideFilterContentListFactory(module, useCaseProvider);
  }

  public static UseCase<Unit, ArrayList<BaseContentType>> provideFilterContentList(
      ECertificateInternalModule instance, FilterContentListUseCase useCase) {
    // A null from the module method raises NullPointerException here instead of reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterContentList(useCase));
  }
}
