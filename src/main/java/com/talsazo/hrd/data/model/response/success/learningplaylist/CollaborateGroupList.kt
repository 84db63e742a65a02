/*
 * Groups a playlist's collaborators under one role string, together with an account, and makes the
 * group Parcelable. Group, list and account are written and read in the same order.
 */
package com.talsazo.hrd.data.model.response.success.learningplaylist

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Collaborators of a playlist grouped by role. */
data class CollaborateGroupList(
    @SerializedName("group") var group: String? = null,
    @SerializedName("collaborate_list") var collaborateList: ArrayList<Collaborate>? = null,
    @SerializedName("account") var account: PlaylistAccount = PlaylistAccount()
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(group)
        // The list and every Collaborate in it are tagged and written here, so this one call
        // flattens the whole group, including each collaborator's account.
        dest.writeValue(collaborateList)
        dest.writeValue(account)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<CollaborateGroupList> {
        private val loader = CollaborateGroupList::class.java.classLoader
        /**
         * account defaults to an empty PlaylistAccount and is always written, so the non-null cast
         * on read holds.
         */
        override fun createFromParcel(source: Parcel) = CollaborateGroupList(
            source.readValue(loader) as String?,
            source.readValue(loader) as ArrayList<Collaborate>?,
            source.readValue(loader) as PlaylistAccount
        )
        override fun newArray(size: Int) = arrayOfNulls<CollaborateGroupList>(size)
    }
}
