/*
 * Captures BaseResponse<ErrorLoginModel> as a runtime type so Gson fills the payload as an
 * ErrorLoginModel.
 */
package com.talsazo.hrd.ui.login.old

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.error.ErrorLoginModel
import com.google.gson.reflect.TypeToken

class HandleErrorBaseResponseType3 : TypeToken<BaseResponse<ErrorLoginModel>>()
