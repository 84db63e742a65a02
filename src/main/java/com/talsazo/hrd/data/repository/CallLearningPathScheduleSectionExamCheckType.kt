/*
 * Gson TypeToken subclass that carries the Check type for JSON parsing.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.exam.Check
import com.google.gson.reflect.TypeToken

class CallLearningPathScheduleSectionExamCheckType : TypeToken<Check>() {
}
