/*
 * Gson TypeToken subclass carrying the Classes type, so JSON can be parsed into it.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.google.gson.reflect.TypeToken

class CallLearningPathScheduleSectionEventProgramEventDetailType : TypeToken<Classes>() {
}
