/*
 * Captures BaseResponseList as a TypeToken so Gson can deserialize into it.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.google.gson.reflect.TypeToken

class CallGetAnswerQuizType : TypeToken<BaseResponseList>()
