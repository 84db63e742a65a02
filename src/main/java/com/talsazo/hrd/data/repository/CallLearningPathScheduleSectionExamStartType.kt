/*
 * Gson TypeToken subclass that carries the ExamStart type for JSON parsing.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.google.gson.reflect.TypeToken

class CallLearningPathScheduleSectionExamStartType : TypeToken<ExamStart>() {
}
