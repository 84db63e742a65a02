/*
 * Subclasses Gson's TypeToken so the full generic type ArrayList<Dependency> stays available at
 * runtime for parsing.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.google.gson.reflect.TypeToken

class CallLearningPathScheduleSectionDocumentDependencyType: TypeToken<ArrayList<Dependency>>() {
}
