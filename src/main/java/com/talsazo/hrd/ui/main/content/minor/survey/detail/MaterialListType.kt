package com.talsazo.hrd.ui.main.content.minor.survey.detail

import com.talsazo.hrd.data.model.response.success.material.Material
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

// Gson type token for reading a list of materials from the intent extras
class MaterialListType : TypeToken<ArrayList<Material>>()
