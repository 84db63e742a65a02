package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the full generic type, so Gson can read a JSON array into
 * ArrayList<SchedulePath> despite type erasure.
 */
class SchedulePathListType : TypeToken<ArrayList<SchedulePath>>() {
}
