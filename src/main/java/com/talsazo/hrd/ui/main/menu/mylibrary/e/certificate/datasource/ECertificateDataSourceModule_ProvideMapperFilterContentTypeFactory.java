/*
 * Provides the Function that unwraps a Retrofit Response of an ArrayList of BaseContentType into
 * the list. create fixes the module and the FilterContentTypeMapper provider. Each get resolves
 * the mapper, passes it to provideMapperFilterContentType and returns the null-checked result. No
 * qualifier or scope is recorded, so the binding is matched by its full generic type alone and is
 * rebuilt on every get.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource;

import com.talsazo.core.model.BaseContentType;
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.network.FilterContentTypeMapper;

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
public final class ECertificateDataSourceModule_ProvideMapperFilterContentTypeFactory implements Factory<Function<Response<ArrayList<BaseContentType>>, ArrayList<BaseContentType>>> {
  private final ECertificateDataSourceModule module;

  /**
   * Read once per get; the mapper it returns is passed straight on and not kept in the factory.
   */
  private final Provider<FilterContentTypeMapper> mapperFilterContentTypeProvider;

  private ECertificateDataSourceModule_ProvideMapperFilterContentTypeFactory(
      ECertificateDataSourceModule module,
      Provider<FilterContentTypeMapper> mapperFilterContentTypeProvider) {
    this.module = module;
    this.mapperFilterContentTypeProvider = mapperFilterContentTypeProvider;
  }

  @Override
  public Function<Response<ArrayList<BaseContentType>>, ArrayList<BaseContentType>> get() {
    return provideMapperFilterContentType(module, mapperFilterContentTypeProvider.get());
  }

  public static ECertificateDataSourceModule_ProvideMapperFilterContentTypeFactory create(
      ECertificateDataSourceModule module,
      Provider<FilterContentTypeMapper> mapperFilterContentTypeProvider) {
    return new ECertificateDataSourceModule_ProvideMapperFilterContentTypeFactory(module, mapperFilterContentTypeProvider);
  }

  public static Function<Response<ArrayList<BaseContentType>>, ArrayList<BaseContentType>> provideMapperFilterContentType(
      ECertificateDataSourceModule instance,
      FilterContentTypeMapper mapperFilterContentTypeProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapperFilterContentType(mapperFilterContentTypeProvider));
  }
}
