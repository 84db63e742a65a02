package com.talsazo.hrd.data.model.response.success.material

import com.talsazo.hrd.data.model.response.success.classes.SessionMaterial

/** The sessions of a content with their material counts. */
data class SlotList(
    var material_data2: SessionMaterial,
    var material_count_list: List<MaterialCount>? = null
)
