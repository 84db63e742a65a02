/*
 * Describes an account shown on a playlist and is the Parcelable leaf that Collaborate and
 * CollaborateGroupList nest inside themselves. Gson maps the snake_case JSON keys onto it through
 * SerializedName. writeToParcel and createFromParcel move the six nullable properties to and from
 * a Parcel in the same order.
 */
package com.talsazo.hrd.data.model.response.success.learningplaylist

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** An account shown on a playlist: owner, creator or collaborator. */
data class PlaylistAccount(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("middle_name") var middleName: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("position") var position: String? = null
) : Parcelable {
    /**
     * Every property may be null; writeValue tags each slot, so a missing name or image comes back
     * as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(firstName)
        dest.writeValue(middleName)
        dest.writeValue(lastName)
        dest.writeValue(image)
        dest.writeValue(position)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<PlaylistAccount> {
        /**
         * This loader is passed to each readValue, including when a parent object rebuilds this
         * account as a nested value.
         */
        private val loader = PlaylistAccount::class.java.classLoader
        override fun createFromParcel(source: Parcel) = PlaylistAccount(
            source.readValue(loader) as Int?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?
        )
        override fun newArray(size: Int) = arrayOfNulls<PlaylistAccount>(size)
    }
}
