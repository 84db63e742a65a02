/*
 * Holds a suggested search phrase with an optional id, type and image, and parcels the four
 * nullable fields by hand, phrase first.
 */
package com.talsazo.hrd.data.model.response.success.search

import android.os.Parcel
import android.os.Parcelable

/** A search phrase suggested to the learner. */
data class SearchSuggestion(
    var phrase: String? = null,
    var id: Int? = null,
    var type: String? = null,
    var image: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(phrase)
        dest.writeValue(id)
        dest.writeValue(type)
        dest.writeValue(image)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<SearchSuggestion> {
        private val loader = SearchSuggestion::class.java.classLoader
        /**
         * Reads phrase, id, type and image in write order. phrase, type and image are all String?,
         * so reordering them would pass the casts and mix up the values.
         */
        override fun createFromParcel(source: Parcel) = SearchSuggestion(
            source.readValue(loader) as String?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?
        )
        override fun newArray(size: Int) = arrayOfNulls<SearchSuggestion>(size)
    }
}
