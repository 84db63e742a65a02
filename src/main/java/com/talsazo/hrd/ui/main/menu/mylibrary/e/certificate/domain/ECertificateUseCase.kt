/*
 * Turns a certificate list request into one data-source call, folding the page number into the
 * filter map.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain

import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.ECertificateDataSource
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateResponse
import io.reactivex.Observable

/**
 * One page of certificates of one type; the page travels with the other query values.
 */
class ECertificateUseCase(
    private val dataSource: ECertificateDataSource
) : UseCase<ECertificateUseCase.Request, ECertificateResponse>() {

    data class Request(
        val type: String,
        val keyword: String,
        val page: Int,
        val options: HashMap<String, Any>
    )

    /**
     * A copy of options receives "page", so the caller's map stays unchanged and any "page" key
     * already in options is overwritten. For example, options {sort=new} with page 2 becomes the
     * filter {sort=new, page=2}.
     */
    override fun createObservable(request: Request): Observable<ECertificateResponse> =
        dataSource.requestECertificateInternal(
            type = request.type,
            keyword = request.keyword,
            filter = HashMap(request.options).apply { put("page", request.page) }
        )
}
