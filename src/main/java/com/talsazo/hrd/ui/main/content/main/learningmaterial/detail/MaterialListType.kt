/*
 * Keeps the generic ArrayList<Material> type at runtime for Gson deserialization.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.talsazo.hrd.data.model.response.success.material.Material
import com.google.gson.reflect.TypeToken

class MaterialListType : TypeToken<ArrayList<Material>>()
