/*
 * Gson TypeToken subclass that carries the ExamSlot type for JSON parsing.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.google.gson.reflect.TypeToken

class CallLearningPathScheduleSectionExamSlotDetailType : TypeToken<ExamSlot>() {
}
