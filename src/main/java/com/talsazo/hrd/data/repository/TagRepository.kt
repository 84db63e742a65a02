/*
 * Declares the paged fetch of material-type tags.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.base.BaseResponseList
import io.reactivex.Single
import retrofit2.Response

interface TagRepository {
    fun callMaterialTypeTagList(page_index:Int): Single<Response<BaseResponseList>>
}
