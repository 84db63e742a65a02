/*
 * Describes one slot of material data as a Parcelable record. Only id is non-null. It nests
 * Content, a period, progress, identification status, a review and a dependency_list of further
 * Slot objects, so one slot can carry a recursive tree.
 */
package com.talsazo.hrd.data.model.response.success.material

import android.os.Parcelable
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.base.BaseContentPeriod
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, so every new field must be a
 * parcel-supported type. material_background_image is the only field with a default value.
 */
@Parcelize
data class Slot(
        val id: Int,
        val section_content_type: BaseContentType?,
        val section_content_id: Int?,
        val name: String?,
        val sort: Int?,
        val is_display: Boolean?,
        val is_preview: Boolean?,
        val is_dependency: Boolean?,
        val app_label: String?,
        val model: String?,
        val content: Content?,
        val content_period_doing: BaseContentPeriod?,
        val progress: BaseProgress?,
        val attempt: Int?,
        val dependency_list: ArrayList<Slot>?,
        val is_required: Boolean?,
        val identification: IdentifyStatus?,
        val is_identification: Boolean?,
        val datetime_expire: String?,
        val material_background_image: String? = null,
        val is_new: Boolean?,
        val review:Content.Review?
): Parcelable
