/*
 * Pairs a collaborator id and a role-group string with the account they belong to. The three
 * values are written to a Parcel in order and read back in that same order.
 */
package com.talsazo.hrd.data.model.response.success.learningplaylist

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** An account that works on a playlist, with its role group. */
data class Collaborate(
    @SerializedName("collaborate_id") var collaborateId: Int? = null,
    @SerializedName("account") var account: PlaylistAccount,
    @SerializedName("group") var groupString: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(collaborateId)
        // account is a PlaylistAccount, which is itself Parcelable. writeValue nests it, and
        // createFromParcel rebuilds it through PlaylistAccount's CREATOR using loader.
        dest.writeValue(account)
        dest.writeValue(groupString)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<Collaborate> {
        private val loader = Collaborate::class.java.classLoader
        override fun createFromParcel(source: Parcel) = Collaborate(
            source.readValue(loader) as Int?,
            source.readValue(loader) as PlaylistAccount,
            source.readValue(loader) as String?
        )
        override fun newArray(size: Int) = arrayOfNulls<Collaborate>(size)
    }
}
