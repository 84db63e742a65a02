package com.talsazo.hrd.data.model.response.success.material

import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus

/** A slot reduced to its id, name and identity check. */
data class SlotLite(
    var id: Int? = null,
    var name: String? = null,
    var identification: IdentifyStatus? = null
)
