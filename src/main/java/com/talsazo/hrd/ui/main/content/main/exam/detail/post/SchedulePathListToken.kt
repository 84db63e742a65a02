/*
 * Keeps the full ArrayList<SchedulePath> type, which erasure would lose, for Gson.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.post

import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.google.gson.reflect.TypeToken

class SchedulePathListToken : TypeToken<ArrayList<SchedulePath>>()
