/*
 * A category tree node whose child_list nests further SubCategory nodes; @Parcelize parcels the
 * whole tree, and Data wraps a results list.
 */
package com.talsazo.hrd.data.model.response.success.category

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A category with its child categories. */
@Parcelize
data class SubCategory(
    var id: Int = 0,
    var name: String? = null,
    var count: Int? = null,
    var child_list: ArrayList<SubCategory>? = null
) : Parcelable {

    @Parcelize
    data class Data(
        var results: ArrayList<SubCategory>? = null
    ) : Parcelable
}
