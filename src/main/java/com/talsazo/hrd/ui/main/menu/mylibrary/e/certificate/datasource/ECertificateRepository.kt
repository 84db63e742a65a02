/*
 * Presents itself as ECertificateDataSource and forwards every call unchanged to the data source
 * it wraps; as wired by the module, that is the network implementation. It adds no caching or
 * transformation, so emissions and errors from the wrapped Observables reach subscribers as they
 * are.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource

import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.UploadECertificateResponse
import io.reactivex.Observable

/**
 * Holding the interface rather than the network class means a different source can be passed in
 * without changing this class.
 */
class ECertificateRepository(private val remoteDataSource: ECertificateDataSource) : ECertificateDataSource {

    override fun requestECertificateInternal(
        type: String,
        keyword: String,
        filter : HashMap<String, Any>
    ): Observable<ECertificateResponse> {
        return remoteDataSource.requestECertificateInternal(type, keyword, filter)
    }

    override fun requestFilterProvider(): Observable<ArrayList<Filter.Option>> {
        return remoteDataSource.requestFilterProvider()
    }

    override fun requestFilterContentType(): Observable<ArrayList<BaseContentType>> {
        return remoteDataSource.requestFilterContentType()
    }

    override fun requestUploadECertificate(
        name: String,
        contentName: String,
        desc: String,
        externalUploadType: Int,
        data: String
    ): Observable<UploadECertificateResponse> {
        return remoteDataSource.requestUploadECertificate(name, contentName, desc, externalUploadType, data)
    }
}
