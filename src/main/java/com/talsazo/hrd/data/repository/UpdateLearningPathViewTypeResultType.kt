/*
 * Gson type token that exposes the Unit type for response deserialization.
 */
package com.talsazo.hrd.data.repository

import com.google.gson.reflect.TypeToken

class UpdateLearningPathViewTypeResultType : TypeToken<Unit>()
