/*
 * Holds a receiver record that Gson decodes from JSON, with the annotated names mapping snake_case
 * keys onto nullable fields, and lets Android carry it in a Parcel. writeToParcel emits the fields
 * in constructor order. Creator.createFromParcel reads them back by position in that same order,
 * so the two must change together. Nullable numbers, the role list and media each carry a 0/1
 * presence flag, while strings rely on writeString's own null handling. The companion CREATOR is
 * where Android rebuilds instances.
 */
package com.talsazo.socket.model.receiver

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.receiver.Role
import com.talsazo.socket.model.message.ExternalPayload
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so Gson and callers may omit any of them; url is the only var and
 * can be reassigned after construction.
 */
data class ReceiverPayload(

    @SerializedName("om_id")
    val omId: Int? = null,

    @SerializedName("type")
    val type: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("key")
    val key: String? = null,

    @SerializedName("url")
    var url : String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("position_name")
    val positionName: String? = null,

    @SerializedName("organization_name")
    val organizationName: String? = null,

    @SerializedName("phone_number")
    val phoneNumber: String? = null,

    @SerializedName("content_id")
    val contentId: Int? = null,

    @SerializedName("content_type")
    val contentType: String? = null,

    @SerializedName("account_roles")
    val accountRoles: MutableList<Role>? = null,

    @SerializedName("action_type")
    val actionType: Int? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("coordinator_name")
    val coordinatorName: String? = null,

    @SerializedName("coordinator_image")
    val coordinatorImage: String? = null,

    @SerializedName("coordinator_image_url")
    val coordinatorImageUrl: String? = null,

    @SerializedName("content_provider_name")
    val contentProviderName: String? = null,

    @SerializedName("media")
    val media: ExternalPayload.MediaResponse? = null,

) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, omId = 5 writes 1 then 5, while null writes only 0; on reading, a 0 yields
        // null without consuming a second int.
        if (omId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.omId)
        }
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.type)
        }
        // Strings are written without a flag because Parcel.writeString records null itself.
        dest.writeString(this.name)
        dest.writeString(this.code)
        dest.writeString(this.key)
        dest.writeString(this.url)
        dest.writeString(this.email)
        dest.writeString(this.positionName)
        dest.writeString(this.organizationName)
        dest.writeString(this.phoneNumber)
        if (contentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.contentId)
        }
        dest.writeString(this.contentType)
        if (accountRoles == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count comes before the elements so the reader knows how many readParcelable
            // calls to make; an empty list writes 1 then 0 and reads back as an empty list, not
            // null.
            dest.writeInt(this.accountRoles.size)
            for (objectList in accountRoles) {
                // writeParcelable also records each element's class name, which readParcelable
                // needs to find the Role creator.
                dest.writeParcelable(objectList, flags)
            }
        }
        if (actionType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.actionType)
        }
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.id)
        }
        dest.writeString(this.coordinatorName)
        dest.writeString(this.coordinatorImage)
        dest.writeString(this.coordinatorImageUrl)
        dest.writeString(this.contentProviderName)
        if (media == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Media is written inline with no class name, so the reader must call
            // MediaResponse.CREATOR directly rather than readParcelable.
            media.writeToParcel(dest, flags)
        }

    }

    class Creator : Parcelable.Creator<ReceiverPayload>{
        /**
         * The suppression covers the cast of the ArrayList of nullable Role to MutableList<Role>,
         * which generic erasure leaves unchecked at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ReceiverPayload = ReceiverPayload(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // Elements are added as read, without a null check
                ArrayList<Role?>(size).apply {
                    repeat(size) {
                        // ReceiverPayload's class loader resolves the Role class named in the
                        // parcel.
                        this.add(parcel.readParcelable(ReceiverPayload::class.java.classLoader))
                    }
                } as MutableList<Role>
            },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ExternalPayload.MediaResponse.CREATOR.createFromParcel(parcel),
        )

        /**
         * Supplies arrays of nulls sized for Parcel's typed array reads.
         */
        override fun newArray(size: Int): Array<ReceiverPayload?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiverPayload> = Creator()
    }
}
