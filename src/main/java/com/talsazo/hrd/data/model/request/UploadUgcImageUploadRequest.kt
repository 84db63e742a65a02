/*
 * Wraps one nullable image string, which has no default and must be passed explicitly.
 */
package com.talsazo.hrd.data.model.request

data class UploadUgcImageUploadRequest (
    val image: String?
)
