/*
 * Maps the provider-list Response to its body, throwing RemoteException with the HTTP code and
 * message when the status is not exactly 200 or the body is null. For example, a 404 becomes
 * RemoteException(404, message). A 204 is also rejected, even though HTTP counts it as success.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.network

import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.core.exception.RemoteException
import io.reactivex.functions.Function
import retrofit2.Response

class FilterContentProviderMapper : Function<Response<ArrayList<Filter.Option>>, ArrayList<Filter.Option>> {

    override fun apply(response: Response<ArrayList<Filter.Option>>): ArrayList<Filter.Option> {

        if (response.code() != 200) {
            throw RemoteException(response.code(), response.message())
        }

        return getResponse(response)
    }

    private fun getResponse(response: Response<ArrayList<Filter.Option>>): ArrayList<Filter.Option> {
        if (response.body() == null) {
            throw RemoteException(response.code(), response.message())
        }

        return if (response.body() != null) response.body()!!
        else throw RemoteException(response.code(), response.message())
    }
}
