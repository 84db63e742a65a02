/*
 * Keeps ArrayList<SchedulePath> as a full generic type at runtime for Gson.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.google.gson.reflect.TypeToken

class SchedulePathListType : TypeToken<ArrayList<SchedulePath>>()
