/*
 * Holds a point-balance response; point defaults to 0 yet stays nullable.
 */
package com.talsazo.hrd.data.model.response.success.pointGamification

import com.talsazo.hrd.base.BaseResponse

data class MyPoint(val data: Data) : BaseResponse() {
    data class Data(val point: Int? = 0)
}
