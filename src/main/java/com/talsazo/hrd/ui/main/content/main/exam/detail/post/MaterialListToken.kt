/*
 * Keeps the full ArrayList<Material> type, which erasure would lose, for Gson.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.post

import com.talsazo.hrd.data.model.response.success.material.Material
import com.google.gson.reflect.TypeToken

class MaterialListToken : TypeToken<ArrayList<Material>>()
