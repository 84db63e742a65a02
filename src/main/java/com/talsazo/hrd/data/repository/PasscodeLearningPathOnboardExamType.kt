/*
 * Subclassing Gson's TypeToken captures PassScoreStatus as a runtime Type for deserialization.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.exam.PassScoreStatus
import com.google.gson.reflect.TypeToken

class PasscodeLearningPathOnboardExamType: TypeToken<PassScoreStatus>()
