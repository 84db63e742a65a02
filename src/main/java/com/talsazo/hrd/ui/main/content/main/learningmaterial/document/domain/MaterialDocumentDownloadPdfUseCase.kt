/*
 * Starts a PDF download as a UseCase by passing the Request's url to the data source. It returns
 * the raw Retrofit response, so the caller reads the body stream itself.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain

import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.MaterialDocumentDataSource
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response

class MaterialDocumentDownloadPdfUseCase(private val dataSource: MaterialDocumentDataSource) :
    UseCase<MaterialDocumentDownloadPdfUseCase.Request, Response<ResponseBody>>() {
    override fun createObservable(request: Request): Observable<Response<ResponseBody>> {
        return dataSource.requestDownloadPdf(request.url)
    }

    data class Request(val url: String)
}
