/*
 * Subclasses Gson's TypeToken to carry the LearningMaterial type, so JSON can be parsed into it.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.google.gson.reflect.TypeToken

class CallLearningPathScheduleSectionFlashCardDetailType : TypeToken<LearningMaterial>() {
}
