/*
 * Holds an optional chat room id, parsed by Gson and passed between Android components as a
 * Parcelable.
 */
package com.talsazo.hrd.data.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CoordinatorResponse(
    @SerializedName("chat_room_id")
    var chatRoomId: Int? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CoordinatorResponse> {
        override fun createFromParcel(parcel: Parcel): CoordinatorResponse {
            return CoordinatorResponse(parcel)
        }

        override fun newArray(size: Int): Array<CoordinatorResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads a presence flag first, where 0 means null and any other value means the next int is
     * the id.
     */
    private constructor(parcel: Parcel) : this(
        chatRoomId = if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null id is written as a single 0, and 42 is written as the ints 1 and 42, which is the
     * layout the constructor expects.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (chatRoomId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(chatRoomId!!)
        }
    }
}
