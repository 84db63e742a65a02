/*
 * Holds one learning-material record deserialized from JSON by Gson, with each property bound to a
 * snake_case key through @SerializedName, and lets it be passed between Android components as a
 * Parcelable. writeToParcel flattens the properties into a Parcel in declaration order. The
 * secondary constructor, reached through CREATOR.createFromParcel, reads them back in exactly the
 * same order, so the two lists must always change together. Nullable Ints travel as a presence
 * flag followed by the value, Booleans as 1 or 0, and Strings as Parcel strings.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.domain

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Only uuid and the Booleans are non-null; every other property is nullable, with content
 * defaulting to null and the rest to 0 or an empty string.
 */
data class MaterialCreateResponse(
    @SerializedName("capacity")
    val capacity: Int? = 0,
    @SerializedName("code")
    val code: String? ="",
    @SerializedName("created_by")
    val createdBy: Int? = 0,
    @SerializedName("created_from")
    val createdFrom: Int? = 0,
    @SerializedName("datetime_create")
    val datetimeCreate: String? = "",
    @SerializedName("datetime_publish")
    val datetimePublish: String? = "",
    @SerializedName("datetime_update")
    val datetimeUpdate: String? = "",
    @SerializedName("desc")
    val desc: String? = "",
    @SerializedName("duration")
    val duration: String? = "",
    @SerializedName("enrollment_required")
    val enrollmentRequired: Boolean = false,
    @SerializedName("external_id")
    val externalId: Int? = 0,
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("image")
    val image: String? = "",
    @SerializedName("is_allow_download")
    val isAllowDownload: Boolean = false,
    @SerializedName("is_approved")
    val isApproved: Boolean = false,
    @SerializedName("is_coniclex")
    val isConiclex: Boolean = false,
    @SerializedName("is_display")
    val isDisplay: Boolean = false,
    @SerializedName("is_permission")
    val isPermission: Boolean = false,
    @SerializedName("is_standalone")
    val isStandalone: Boolean = false,
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("name_content")
    val nameContent: String? = "",
    @SerializedName("page")
    val page: Int? = 0,
    @SerializedName("percent_complete")
    val percentComplete: Int? = 0,
    @SerializedName("status")
    val status: Int? = 0,
    @SerializedName("step")
    val step: Int? = 0,
    @SerializedName("step_complete")
    val stepComplete: Int? = 0,
    @SerializedName("type_access")
    val typeAccess: Int? = 0,
    @SerializedName("type_complete")
    val typeComplete: Int? = 0,
    @SerializedName("type_waiting")
    val typeWaiting: Int? = 0,
    @SerializedName("usage_permission_list")
    val usagePermissionList: String? ="",
    @SerializedName("usage_type")
    val usageType: Int? = 0,
    @SerializedName("uuid")
    val uuid: String = "",
    @SerializedName("content")
    val content: String?=null
):Parcelable {
    // Rebuilds an instance positionally: each argument consumes the next values from the parcel,
    // so the argument order is the wire format. For a nullable Int the first readInt is the flag,
    // and a 0 flag yields null without consuming a value. For example, the ints 1, 5 give 5, while
    // a lone 0 gives null. uuid is asserted non-null with !!, which holds for parcels produced by
    // writeToParcel because uuid is never null there.
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString()!!,
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag precedes each nullable Int so that null and a real 0 stay distinct. capacity =
        // null writes just 0, capacity = 0 writes 1 then 0, and capacity = 5 writes 1 then 5. The
        // same pattern repeats for every nullable Int below.
        if (capacity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(capacity)
        }
        // Nullable Strings are written directly; Parcel.readString returns null for a string
        // written as null, so code and the other String? fields round-trip including null.
        parcel.writeString(code)
        if (createdBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(createdBy)
        }
        if (createdFrom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(createdFrom)
        }
        parcel.writeString(datetimeCreate)
        parcel.writeString(datetimePublish)
        parcel.writeString(datetimeUpdate)
        parcel.writeString(desc)
        parcel.writeString(duration)
        // Each Boolean takes one int, 1 for true and 0 for false, and the constructor treats any
        // non-zero value as true.
        parcel.writeInt(if (enrollmentRequired) 1 else 0)
        if (externalId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(externalId)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(image)
        parcel.writeInt(if (isAllowDownload) 1 else 0)
        parcel.writeInt(if (isApproved) 1 else 0)
        parcel.writeInt(if (isConiclex) 1 else 0)
        parcel.writeInt(if (isDisplay) 1 else 0)
        parcel.writeInt(if (isPermission) 1 else 0)
        parcel.writeInt(if (isStandalone) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(nameContent)
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(page)
        }
        if (percentComplete == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(percentComplete)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        if (step == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(step)
        }
        if (stepComplete == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stepComplete)
        }
        if (typeAccess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typeAccess)
        }
        if (typeComplete == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typeComplete)
        }
        if (typeWaiting == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typeWaiting)
        }
        parcel.writeString(usagePermissionList)
        if (usageType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(usageType)
        }
        // uuid must stay second to last, because the constructor reads it as its second-to-last
        // argument and applies !! to it; content follows as the final value.
        parcel.writeString(uuid)
        parcel.writeString(content)
    }

    // Returns 0 because no property holds a file descriptor, so no special-content flags apply.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Android's
    // Parcelable machinery looks up to rebuild instances of this class.
    companion object CREATOR : Parcelable.Creator<MaterialCreateResponse> {
        /**
         * Delegates to the Parcel constructor, which assumes the parcel is positioned at data
         * written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): MaterialCreateResponse {
            return MaterialCreateResponse(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for callers that unpack
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<MaterialCreateResponse?> {
            return arrayOfNulls(size)
        }
    }

}
