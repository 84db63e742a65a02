/*
 * Gson TypeToken subclass that carries the Exam type for JSON parsing.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.google.gson.reflect.TypeToken

class CallLearningPathScheduleSectionExamDetailType : TypeToken<Exam>() {
}
