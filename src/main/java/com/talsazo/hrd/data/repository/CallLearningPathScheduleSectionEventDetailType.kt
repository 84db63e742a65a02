/*
 * Gson TypeToken subclass that carries the Classes type for JSON parsing.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.google.gson.reflect.TypeToken

class CallLearningPathScheduleSectionEventDetailType : TypeToken<Classes>() {
}
