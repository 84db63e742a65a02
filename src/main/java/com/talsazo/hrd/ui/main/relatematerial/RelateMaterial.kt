/*
 * Immutable Parcelable model of a named, coded group of related tags, content-type lists and
 * results, with its Parcel code generated by Parcelize.
 */
package com.talsazo.hrd.ui.main.relatematerial

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.base.BaseTagType
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class RelateMaterial(
        val name: String? = "",
        val code: String? = "",
        val tag_relate_list: ArrayList<BaseTagType.TagContent>?,
        val content_type_results: ArrayList<BaseContentType>?,
        val filter_content_type: ArrayList<BaseContentType>?,
        val results: List<@RawValue Any>,
        val type:Int
) : Parcelable
