/*
 * Captures ArrayList<Material> as a Gson TypeToken so a JSON array deserializes into that list
 * type.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo

import com.talsazo.hrd.data.model.response.success.material.Material
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class MaterialSectionListType : TypeToken<ArrayList<Material>>() {}
