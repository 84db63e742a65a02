/*
 * Subclasses Gson's TypeToken so ArrayList<Dependency> keeps its element type at runtime for
 * parsing.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.google.gson.reflect.TypeToken

class CallLearningPathScheduleSectionFlashCardDependencyType: TypeToken<ArrayList<Dependency>>() {
}
