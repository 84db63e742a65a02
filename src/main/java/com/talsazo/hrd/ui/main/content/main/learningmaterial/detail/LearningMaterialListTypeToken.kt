/*
 * Gson type token that keeps the full Collection<LearningMaterial> type despite erasure.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.google.gson.reflect.TypeToken

class LearningMaterialListTypeToken : TypeToken<Collection<LearningMaterial>>() {
}
