/*
 * Builds ECertificateDataSourceNetwork objects for Dagger from three providers: one for
 * ECertificateApi, and two for RxJava Function mappers that turn a retrofit2 Response wrapping an
 * ArrayList of Filter.Option or of BaseContentType into the bare list. The static create call only
 * stores the providers. Each get call then reads every provider and passes the three values, in
 * constructor order, to newInstance. A new data source results from every get, while whether the
 * api and mappers are shared depends on the providers given to create.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.network;

import com.talsazo.core.model.BaseContentType;
import com.talsazo.core.model.filter.Filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.functions.Function;

import java.util.ArrayList;

import retrofit2.Response;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ECertificateDataSourceNetwork_Factory implements Factory<ECertificateDataSourceNetwork> {
  private final Provider<ECertificateApi> apiProvider;

  // Mapper for option lists; its input and output types differ from the next field's only in the
  // list element type, so the two must not be swapped.
  private final Provider<Function<Response<ArrayList<Filter.Option>>, ArrayList<Filter.Option>>> mapperFilterContentProvider;

  private final Provider<Function<Response<ArrayList<BaseContentType>>, ArrayList<BaseContentType>>> mapperFilterContentTypeProvider;

  private ECertificateDataSourceNetwork_Factory(Provider<ECertificateApi> apiProvider,
      Provider<Function<Response<ArrayList<Filter.Option>>, ArrayList<Filter.Option>>> mapperFilterContentProvider,
      Provider<Function<Response<ArrayList<BaseContentType>>, ArrayList<BaseContentType>>> mapperFilterContentTypeProvider) {
    this.apiProvider = apiProvider;
    this.mapperFilterContentProvider = mapperFilterContentProvider;
    this.mapperFilterContentTypeProvider = mapperFilterContentTypeProvider;
  }

  @Override
  public ECertificateDataSourceNetwork get() {
    // Providers are read on each call, not when the factory is built, so a provider's own scope
    // decides whether data sources share one api or mapper.
    return newInstance(apiProvider.get(), mapperFilterContentProvider.get(), mapperFilterContentTypeProvider.get());
  }

  // The three providers must be passed in the same order as the fields; nothing here checks them
  // for null.
  public static ECertificateDataSourceNetwork_Factory create(Provider<ECertificateApi> apiProvider,
      Provider<Function<Response<ArrayList<Filter.Option>>, ArrayList<Filter.Option>>> mapperFilterContentProvider,
      Provider<Function<Response<ArrayList<BaseContentType>>, ArrayList<BaseContentType>>> mapperFilterContentTypeProvider) {
    return new ECertificateDataSourceNetwork_Factory(apiProvider, mapperFilterContentProvider, mapperFilterContentTypeProvider);
  }

  // Builds the data source straight from ready values without any provider, with arguments in the
  // same order as the constructor.
  public static ECertificateDataSourceNetwork newInstance(ECertificateApi api,
      Function<Response<ArrayList<Filter.Option>>, ArrayList<Filter.Option>> mapperFilterContent,
      Function<Response<ArrayList<BaseContentType>>, ArrayList<BaseContentType>> mapperFilterContentType) {
    return new ECertificateDataSourceNetwork(api, mapperFilterContent, mapperFilterContentType);
  }
}
