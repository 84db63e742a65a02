/*
 * A content category, parcelled by hand: writeToParcel writes id, name, image and count in order,
 * and CREATOR rebuilds it from reads in that order.
 */
package com.talsazo.hrd.data.model.response.success.category

import android.os.Parcel
import android.os.Parcelable

/** A content category. */
data class Category(
    var id: Int = 0,
    var name: String? = null,
    var image: String? = null,
    var count: Int? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(name)
        dest.writeValue(image)
        dest.writeValue(count)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<Category> {
        private val loader = Category::class.java.classLoader
        /**
         * id is a non-null Int, so it is always written as an Integer and the plain Int cast
         * holds. Example: Category(3, null, null, 12) reads back as an equal Category.
         */
        override fun createFromParcel(source: Parcel) = Category(
            source.readValue(loader) as Int,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as Int?
        )
        override fun newArray(size: Int) = arrayOfNulls<Category>(size)
    }
}
