/*
 * Anonymous-free TypeToken subclass whose generic supertype carries BaseResponse<Any> for Gson
 * parsing.
 */
package com.talsazo.hrd.ui.login.old

import com.talsazo.core.model.BaseResponse
import com.google.gson.reflect.TypeToken

class HandleErrorBaseResponseType4 : TypeToken<BaseResponse<Any>>()
