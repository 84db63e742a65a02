/*
 * Captures the full generic type BaseResponse<Any> at runtime so Gson can deserialize into it.
 */
package com.talsazo.hrd.ui.login.old

import com.talsazo.core.model.BaseResponse
import com.google.gson.reflect.TypeToken

class HandleErrorBaseResponseType1 : TypeToken<BaseResponse<Any>>()
