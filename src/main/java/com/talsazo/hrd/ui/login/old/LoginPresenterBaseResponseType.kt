/*
 * Gson TypeToken that keeps the full generic type BaseResponse<ErrorLoginModel?>, which erasure
 * would otherwise lose.
 */
package com.talsazo.hrd.ui.login.old

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.error.ErrorLoginModel
import com.google.gson.reflect.TypeToken

class LoginPresenterBaseResponseType : TypeToken<BaseResponse<ErrorLoginModel?>?>() {

}
