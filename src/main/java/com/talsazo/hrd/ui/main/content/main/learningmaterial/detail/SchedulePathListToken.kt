/*
 * Gson type token that keeps the full generic type ArrayList<SchedulePath> for deserialization.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.google.gson.reflect.TypeToken

class SchedulePathListToken : TypeToken<ArrayList<SchedulePath>>() {
}
