/*
 * Mutable holder pairing a numeric content id with its content code.
 */
package com.talsazo.hrd.data.model.response.success.pathway

data class PathwayContentModel(
    var contentId: Int,
    var contentCode: String
)
