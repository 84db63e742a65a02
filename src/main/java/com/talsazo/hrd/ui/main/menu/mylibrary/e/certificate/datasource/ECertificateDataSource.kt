/*
 * Declares the e-certificate data contract: a certificate search, the provider and content-type
 * lists that supply filter choices, and an upload. Each result comes back as an RxJava Observable,
 * so no work starts until a caller subscribes.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource

import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.UploadECertificateResponse
import io.reactivex.Observable

interface ECertificateDataSource {

    /**
     * The filter map carries extra search criteria alongside the type and keyword.
     */
    fun requestECertificateInternal(
        type: String,
        keyword: String,
        filter : HashMap<String, Any>
    ): Observable<ECertificateResponse>
    fun requestFilterProvider(): Observable<ArrayList<Filter.Option>>
    fun requestFilterContentType(): Observable<ArrayList<BaseContentType>>
    fun requestUploadECertificate(
        name: String,
        contentName: String,
        desc: String,
        externalUploadType: Int,
        data: String
    ): Observable<UploadECertificateResponse>
}
