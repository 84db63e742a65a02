/*
 * Subclassing TypeToken keeps BaseResponse<Any> past type erasure so Gson can parse into it.
 */
package com.talsazo.hrd.ui.login.old

import com.talsazo.core.model.BaseResponse
import com.google.gson.reflect.TypeToken

class HandleErrorBaseResponseType2 : TypeToken<BaseResponse<Any>>()
