/*
 * Captures ArrayList<SchedulePath> for Gson, since type erasure hides generic arguments at
 * runtime.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail

import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.google.gson.reflect.TypeToken

class SchedulePathListTypeToken : TypeToken<ArrayList<SchedulePath>>()
