/*
 * Fetches the content providers offered as certificate filters, as Filter.Option values. The
 * request is Unit and createObservable only forwards to the data source.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain

import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.ECertificateDataSource
import io.reactivex.Observable

/**
 * The content providers certificates can be filtered by.
 */
class FilterContentProviderUseCase(
    private val dataSource: ECertificateDataSource
) : UseCase<Unit, ArrayList<Filter.Option>>() {

    override fun createObservable(request: Unit): Observable<ArrayList<Filter.Option>> =
        dataSource.requestFilterProvider()
}
