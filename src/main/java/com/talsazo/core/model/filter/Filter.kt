package com.talsazo.core.model.filter

import android.os.Parcelable
import com.talsazo.core.model.BaseContentType
import kotlinx.parcelize.Parcelize

/** A filter group of a list screen with its options. */
@Parcelize
data class Filter(
    var id: Int? = null,
    var name: String? = null,
    var param: String? = null,
    var key: String? = null,
    var keyword: String? = null,
    var label: String? = null,
    var option_list: ArrayList<Option>? = null,
    var option_filter: ArrayList<OptionFilter>? = null,
    var option_content: ArrayList<BaseContentType>? = null,
    var options: List<Option>? = null,
    var itemQuantity: List<OptionFilter>? = null
) : Parcelable {
    // Some list screens write a filter's name and options as keyword (or key) and options; the filter screen reads param and option_list.
    init { param = param ?: keyword ?: key; option_list = option_list ?: options?.let { ArrayList(it) } }

    @Parcelize
    data class Option(
        var id: Int? = null,
        var idBoolean: Boolean? = null,
        var commonValue: Int? = null,
        var name: String? = null,
        var value: Int? = null,
        var isDefault: Boolean? = null,
        var request: String? = null
    ) : Parcelable

    @Parcelize
    data class OptionFilter(
        var id: Int? = null,
        var value: String? = null,
        var name: String? = null,
        var count: Int? = null
    ) : Parcelable
}
