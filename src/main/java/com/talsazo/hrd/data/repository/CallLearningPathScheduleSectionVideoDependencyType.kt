/*
 * Captures ArrayList<Dependency> as a Gson TypeToken, keeping the list's element type at runtime.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.google.gson.reflect.TypeToken

class CallLearningPathScheduleSectionVideoDependencyType : TypeToken<ArrayList<Dependency>>() {
}
