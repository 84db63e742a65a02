/*
 * Gson TypeToken subclass whose captured type is Kotlin's Unit rather than a model class.
 */
package com.talsazo.hrd.data.repository

import com.google.gson.reflect.TypeToken

class CallLearningPathScheduleSectionEventProgramEventEnrollType : TypeToken<Unit>() {
}
