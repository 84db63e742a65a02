/*
 * Provides the Function that unwraps a Retrofit Response holding an ArrayList of Filter.Option
 * into the list itself. get pulls a FilterContentProviderMapper from the stored provider and hands
 * it to the module's provideMapperFilterContentProvider, whose result is checked for null before
 * it is returned. No qualifier is recorded, so the full generic type is the binding key. Injection
 * points must declare exactly Function<Response<ArrayList<Filter.Option>>,
 * ArrayList<Filter.Option>> to receive it.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource;

import com.talsazo.core.model.filter.Filter;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.network.FilterContentProviderMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.functions.Function;

import java.util.ArrayList;

import retrofit2.Response;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ECertificateDataSourceModule_ProvideMapperFilterContentProviderFactory implements Factory<Function<Response<ArrayList<Filter.Option>>, ArrayList<Filter.Option>>> {
  private final ECertificateDataSourceModule module;

  /**
   * Holds a Provider rather than a mapper, so the mapper is looked up on each get instead of once
   * at construction.
   */
  private final Provider<FilterContentProviderMapper> mapperFilterContentProvider;

  private ECertificateDataSourceModule_ProvideMapperFilterContentProviderFactory(
      ECertificateDataSourceModule module,
      Provider<FilterContentProviderMapper> mapperFilterContentProvider) {
    this.module = module;
    this.mapperFilterContentProvider = mapperFilterContentProvider;
  }

  @Override
  public Function<Response<ArrayList<Filter.Option>>, ArrayList<Filter.Option>> get() {
    return provideMapperFilterContentProvider(module, mapperFilterContentProvider.get());
  }

  public static ECertificateDataSourceModule_ProvideMapperFilterContentProviderFactory create(
      ECertificateDataSourceModule module,
      Provider<FilterContentProviderMapper> mapperFilterContentProvider) {
    return new ECertificateDataSourceModule_ProvideMapperFilterContentProviderFactory(module, mapperFilterContentProvider);
  }

  public static Function<Response<ArrayList<Filter.Option>>, ArrayList<Filter.Option>> provideMapperFilterContentProvider(
      ECertificateDataSourceModule instance, FilterContentProviderMapper mapperFilterContentProvider) {
    // A NullPointerException is thrown here if the module returns null; otherwise the module's
    // function is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideMapperFilterContentProvider(mapperFilterContentProvider));
  }
}
