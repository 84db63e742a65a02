/*
 * Holds BaseResponseList as a runtime TypeToken for Gson to deserialize JSON into.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.google.gson.reflect.TypeToken

class CallStickerListType : TypeToken<BaseResponseList>()
