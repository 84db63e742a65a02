/*
 * Builds a continue model from a continue result, copying each field and adding a caller-supplied
 * total that falls back to 0 when null.
 */
package com.talsazo.hrd.data.model.mapper

import com.talsazo.hrd.data.model.response.home5.ContinueModel
import com.talsazo.hrd.data.model.response.home5.ContinueResult

fun ContinueResult.mapToRepository(total: Int?) = ContinueModel(
    content_type = content_type,
    id = id,
    image = image,
    name = name,
    progress = progress,
    total = total ?: 0
)
