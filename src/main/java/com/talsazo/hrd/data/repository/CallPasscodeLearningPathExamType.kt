/*
 * Gson TypeToken subclass that carries the PassScoreStatus type for JSON parsing.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.exam.PassScoreStatus
import com.google.gson.reflect.TypeToken

class CallPasscodeLearningPathExamType : TypeToken<PassScoreStatus>() {
}
