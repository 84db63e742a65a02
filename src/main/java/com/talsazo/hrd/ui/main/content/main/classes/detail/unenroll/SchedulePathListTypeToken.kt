/*
 * Gives Gson the full generic type of a SchedulePath list for argument parsing.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll

import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.google.gson.reflect.TypeToken

class SchedulePathListTypeToken : TypeToken<ArrayList<SchedulePath>>() {
}
