/*
 * Gson TypeToken subclass carrying the exam Section type, so JSON can be parsed into it.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.exam.Section
import com.google.gson.reflect.TypeToken

class CallLearningPathScheduleSectionExamSectionDetailType : TypeToken<Section>() {
}
