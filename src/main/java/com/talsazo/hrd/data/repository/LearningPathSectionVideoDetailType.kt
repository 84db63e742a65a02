/*
 * Gson type token that exposes the LearningMaterial type for deserializing responses.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.google.gson.reflect.TypeToken

class LearningPathSectionVideoDetailType : TypeToken<LearningMaterial>()
