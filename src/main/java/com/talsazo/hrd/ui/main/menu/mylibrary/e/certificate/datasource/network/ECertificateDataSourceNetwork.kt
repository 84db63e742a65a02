/*
 * Network-backed ECertificateDataSource that turns the raw Retrofit calls into domain Observables.
 * Search and upload flatMap each BaseResponse through mapObservableResponse, passing a Gson
 * TypeToken of the target type. The two filter lists map their Response through the injected
 * mappers. As the module wires them, those mappers throw RemoteException on a non-200 code or a
 * null body, which ends the stream with an error.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.network

import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.filter.Filter
import com.talsazo.core.model.mapper.mapObservableResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.ECertificateDataSource
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.UploadECertificateRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.UploadECertificateResponse
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.functions.Function
import retrofit2.Response

class ECertificateDataSourceNetwork(
    private val api: ECertificateApi,
    private val mapperFilterContentProvider : Function<Response<ArrayList<Filter.Option>>, ArrayList<Filter.Option>>,
    private val mapperFilterContentType : Function<Response<ArrayList<BaseContentType>>, ArrayList<BaseContentType>>,
) : ECertificateDataSource {

    override fun requestECertificateInternal(
        type: String,
        keyword: String,
        filter : HashMap<String, Any>
    ): Observable<ECertificateResponse> {
        return api.requestECertificateInternal(type, keyword, filter)
            .flatMap {
                // The anonymous TypeToken subclass captures the full runtime Type of
                // ECertificateResponse for Gson.
                it.mapObservableResponse(object : TypeToken<ECertificateResponse>() {}.type)
            }
    }

    override fun requestFilterProvider(): Observable<ArrayList<Filter.Option>> {
        // An exception thrown inside map is delivered as onError, so subscribers receive the
        // RemoteException instead of a list.
        return api.requestFilterProvider().map(mapperFilterContentProvider)
    }

    override fun requestFilterContentType(): Observable<ArrayList<BaseContentType>> {
        return  api.requestFilterContentType().map(mapperFilterContentType)
    }

    override fun requestUploadECertificate(
        name: String,
        contentName: String,
        desc: String,
        externalUploadType: Int,
        data: String
    ): Observable<UploadECertificateResponse> {
        // The arguments go positionally into UploadECertificateRequest, so their order must match
        // that class's constructor.
        val param = UploadECertificateRequest(name, contentName, desc, externalUploadType, data)
        return api.requestUploadECertificate(param)
            .flatMap {
                it.mapObservableResponse(object : TypeToken<UploadECertificateResponse>() {}.type)
            }
    }
}
