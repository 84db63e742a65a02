/*
 * Gson type token that keeps the generic ArrayList of Dependency for deserialization.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.google.gson.reflect.TypeToken

class LearningPathSectionVideoDependencyType : TypeToken<ArrayList<Dependency>>()
