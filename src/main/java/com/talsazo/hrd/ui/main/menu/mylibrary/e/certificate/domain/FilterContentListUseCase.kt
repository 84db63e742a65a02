/*
 * Fetches the content types offered as certificate filters. The request carries nothing, so
 * createObservable just forwards to the data source.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain

import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.ECertificateDataSource
import io.reactivex.Observable

/**
 * The content types certificates can be filtered by.
 */
class FilterContentListUseCase(
    private val dataSource: ECertificateDataSource
) : UseCase<Unit, ArrayList<BaseContentType>>() {

    /**
     * Callers pass Unit, since this query takes no values.
     */
    override fun createObservable(request: Unit): Observable<ArrayList<BaseContentType>> =
        dataSource.requestFilterContentType()
}
