/*
 * TypeToken subclass exposing BaseResponseList to Gson as the type to parse.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.google.gson.reflect.TypeToken

class CallShapeListType : TypeToken<BaseResponseList>()
