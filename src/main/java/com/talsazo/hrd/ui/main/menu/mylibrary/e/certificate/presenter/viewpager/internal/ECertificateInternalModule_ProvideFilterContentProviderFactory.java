/*
 * Exposes FilterContentProviderUseCase as a UseCase that takes Unit and yields an ArrayList of
 * Filter.Option, by delegating to ECertificateInternalModule. get() resolves the concrete use
 * case, passes it with the held module to provideFilterContentProvider, and checks the result for
 * null. Its qualifier separates it from the content-list binding, which also takes Unit but
 * returns a different list type.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal;

import com.talsazo.core.model.filter.Filter;
import com.talsazo.hrd.core.UseCase;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain.FilterContentProviderUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.ArrayList;

import kotlin.Unit;

@ScopeMetadata
@QualifierMetadata("com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.ECertificateInternalModule.FilterContentProviderQualifier")
@DaggerGenerated
public final class ECertificateInternalModule_ProvideFilterContentProviderFactory implements Factory<UseCase<Unit, ArrayList<Filter.Option>>> {
  private final ECertificateInternalModule module;

  private final Provider<FilterContentProviderUseCase> useCaseProvider;

  private ECertificateInternalModule_ProvideFilterContentProviderFactory(
      ECertificateInternalModule module, Provider<FilterContentProviderUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UseCase<Unit, ArrayList<Filter.Option>> get() {
    // The use case is resolved before the module method runs. A failure in that provider means the
    // module is never called.
    return provideFilterContentProvider(module, useCaseProvider.get());
  }

  public static ECertificateInternalModule_ProvideFilterContentProviderFactory create(
      ECertificateInternalModule module,
      Provider<FilterContentProviderUseCase> useCaseProvider) {
    return new ECertificateInternalModule_ProvideFilterContentProviderFactory(
        module, useCaseProvider);
  }

  public static UseCase<Unit, ArrayList<Filter.Option>> provideFilterContentProvider(
      ECertificateInternalModule instance, FilterContentProviderUseCase useCase) {
    // NullPointerException is thrown if the module returns null, so consumers never receive a null
    // UseCase from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterContentProvider(useCase));
  }
}
