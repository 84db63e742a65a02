/*
 * Parcelable discussion comment payload whose optional parent field defaults to null.
 */
package com.talsazo.hrd.data.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DiscussionRequest(
    val body : String,
    val comment_type: Int,
    val parent: Int? = null
) : Parcelable
