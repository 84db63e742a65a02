/*
 * Dagger module that wires the e-certificate data layer. It supplies a Retrofit-generated
 * ECertificateApi and the repository exposed as ECertificateDataSource. It also binds the response
 * mappers to RxJava Function types so constructors can ask for them by signature. None of the
 * methods is scoped, so Dagger calls each one again wherever its type is injected.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource

import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.network.ECertificateApi
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.network.ECertificateDataSourceNetwork
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.network.ECertificateMapper
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.network.FilterContentProviderMapper
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.network.FilterContentTypeMapper
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.network.UploadECertificateMapper
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.UploadECertificateResponse
import dagger.Module
import dagger.Provides
import io.reactivex.functions.Function
import retrofit2.Response
import retrofit2.Retrofit

@Module
class ECertificateDataSourceModule {

    /**
     * Callers that inject ECertificateDataSource get the repository, which delegates every call to
     * the network implementation passed in here.
     */
    @Provides
    fun provideDataSource(dataSourceNetwork: ECertificateDataSourceNetwork): ECertificateDataSource {
        return ECertificateRepository(dataSourceNetwork)
    }

    @Provides
    fun provideApi(retrofit: Retrofit): ECertificateApi {
        // Retrofit builds the implementation from the interface's annotations; the base URL and
        // converters come from the injected Retrofit instance.
        return retrofit.create(ECertificateApi::class.java)
    }

    @Provides
    fun provideMapper(mapper: ECertificateMapper): Function<Response<ECertificateResponse>, ECertificateResponse> {
        return mapper
    }

    /**
     * Binding the concrete mapper to its Function signature lets ECertificateDataSourceNetwork
     * receive it without depending on the class. The generic types must match the constructor
     * parameter exactly for Dagger to resolve it.
     */
    @Provides
    fun provideMapperFilterContentType(mapperFilterContentType : FilterContentTypeMapper): Function<Response<ArrayList<BaseContentType>>, ArrayList<BaseContentType>> {
        return mapperFilterContentType
    }

    @Provides
    fun provideMapperFilterContentProvider(mapperFilterContentProvider : FilterContentProviderMapper): Function<Response<ArrayList<Filter.Option>>, ArrayList<Filter.Option>> {
        return mapperFilterContentProvider
    }

    @Provides
    fun provideMapperUploadECertificate(mapper : UploadECertificateMapper): Function<Response<UploadECertificateResponse>, UploadECertificateResponse> {
        return mapper
    }
}
