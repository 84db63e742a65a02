package com.talsazo.hrd.ui.main.content.minor.survey.detail

import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

// Gson type token for reading a list of schedule paths from the intent extras
class SchedulePathListType : TypeToken<ArrayList<SchedulePath>>()
