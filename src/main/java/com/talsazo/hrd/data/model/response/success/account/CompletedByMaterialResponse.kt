/*
 * Wraps a CompletedByMaterial result with the api name, count and update timestamps; no field has
 * a default, so Kotlin callers must pass every argument.
 */
package com.talsazo.hrd.data.model.response.success.account

import com.talsazo.hrd.data.model.response.home5.FilterUpdate

data class CompletedByMaterialResponse(
        val api: String,
        val config_datetime_update: String,
        val count: Int,
        val datetime_update: String,
        val dict_datetime_update: String,
        val filter_update: FilterUpdate,
        val results: CompletedByMaterial
)
