/*
 * Content holds one exam content record that Gson fills from the JSON keys named in each
 * @SerializedName, and it is Parcelable so it can be passed through Android Parcels. writeToParcel
 * and the Parcel constructor must handle the fields in exactly the same order, because a Parcel is
 * read back by position, not by name. Nullable numbers, booleans, the content type and both lists
 * are preceded by an int presence flag, 0 for null and 1 for present. Strings and the provider
 * profile need no flag, since Parcel encodes their null itself. CREATOR rebuilds instances through
 * the Parcel constructor.
 */
package com.talsazo.hrd.data.model.response.success.exam

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.commo.model.ui.OmProfile
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle null for any field. The order of these
 * parameters is also the order in which the Parcel constructor passes its decoded values.
 */
data class Content(
    @SerializedName("category")
    val category: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("content_type")
    val contentType: ContentType?,
    @SerializedName("count_view")
    val countView: Int?,
    @SerializedName("datetime_create")
    val datetimeCreate: String?,
    @SerializedName("datetime_publish")
    val datetimePublish: String?,
    @SerializedName("datetime_update")
    val datetimeUpdate: String?,
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("enrollment_required")
    val enrollmentRequired: Boolean?,
    @SerializedName("external_video_url")
    val externalVideoUrl: String?,
    @SerializedName("has_content_usage")
    val hasContentUsage: Boolean?,
    @SerializedName("has_perm_discussion")
    val hasPermDiscussion: Boolean?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("image_key")
    val imageKey: String?,
    @SerializedName("instructor_list")
    val instructorList: List<OmProfile>?,
    @SerializedName("is_discussion")
    val isDiscussion: Boolean?,
    @SerializedName("is_standalone")
    val isStandalone: Boolean?,
    @SerializedName("is_usage_permission_all")
    val isUsagePermissionAll: Boolean?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("name_content")
    val nameContent: String?,
    @SerializedName("provider")
    val provider: OmProfile?,
    @SerializedName("source")
    val source: Int?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("status_display")
    val statusDisplay: String?,
    @SerializedName("step")
    val step: Int?,
    @SerializedName("step_complete")
    val stepComplete: Int?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("usage_permission_list")
    val usagePermissionList: List<UsagePermission>?,
    @SerializedName("usage_type")
    val usageType: Int?,
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("preview_url")
    val previewUrl: String?
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null), mirroring writeToParcel
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ContentType.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The list size comes right after the presence flag, matching the size that
            // writeToParcel writes before the items.
            val size = parcel.readInt()
            val list = ArrayList<OmProfile?>(size)
            repeat(size) {
                // readParcelable uses this class's loader to resolve each profile's class. An item
                // that was written as null comes back as null.
                list.add(parcel.readParcelable(Content::class.java.classLoader))
            }
            // The cast is unchecked, so null items read above stay in the list even though its
            // type says List<OmProfile>.
            @Suppress("UNCHECKED_CAST")
            list as List<OmProfile>
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Content::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The usage permission list uses the same flag-then-size layout as the instructor
            // list.
            val size = parcel.readInt()
            val list = ArrayList<UsagePermission?>(size)
            repeat(size) {
                // Each permission has its own presence flag before its fields, mirroring the
                // per-item check in writeToParcel.
                list.add(if (parcel.readInt() == 0) null else UsagePermission.CREATOR.createFromParcel(parcel))
            }
            @Suppress("UNCHECKED_CAST")
            list as List<UsagePermission>
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    // Every write here must line up one to one with a read in the Parcel constructor. Adding,
    // removing or reordering a field on only one side shifts every later value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(code)
        // A null contentType writes only a 0, so the reader skips ContentType.CREATOR. Otherwise a
        // 1 is followed by ContentType's own fields.
        if (contentType == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            contentType.writeToParcel(parcel, flags)
        }
        if (countView == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // For example, countView = 42 writes 1 and then 42, and the reader returns 42. A null
            // writes only 0.
            parcel.writeInt(countView)
        }
        parcel.writeString(datetimeCreate)
        parcel.writeString(datetimePublish)
        parcel.writeString(datetimeUpdate)
        parcel.writeString(duration)
        if (enrollmentRequired == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Booleans take a second int. For example, false writes 1 and then 0, and the reader's
            // readInt() != 0 turns that back into false.
            parcel.writeInt(if (enrollmentRequired) 1 else 0)
        }
        parcel.writeString(externalVideoUrl)
        if (hasContentUsage == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasContentUsage) 1 else 0)
        }
        if (hasPermDiscussion == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasPermDiscussion) 1 else 0)
        }
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(image)
        parcel.writeString(imageKey)
        if (instructorList == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // For example, two instructors write 1, then 2, then two parcelables, and the reader
            // loops twice.
            parcel.writeInt(instructorList.size)
            for (item in instructorList) {
                // Unlike the usage permission list, items get no separate flag here.
                // writeParcelable records each item's class and handles null on its own.
                parcel.writeParcelable(item, flags)
            }
        }
        if (isDiscussion == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDiscussion) 1 else 0)
        }
        if (isStandalone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isStandalone) 1 else 0)
        }
        if (isUsagePermissionAll == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isUsagePermissionAll) 1 else 0)
        }
        parcel.writeString(name)
        parcel.writeString(nameContent)
        // Like the instructor items, the provider relies on writeParcelable's own null handling,
        // so it has no presence flag. This matches the bare readParcelable in the constructor.
        parcel.writeParcelable(provider, flags)
        if (source == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(source)
        }
        if (status == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(statusDisplay)
        if (step == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(step)
        }
        if (stepComplete == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(stepComplete)
        }
        if (type == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(url)
        if (usagePermissionList == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(usagePermissionList.size)
            for (item in usagePermissionList) {
                // This per-item flag lets the reader decide whether to call
                // UsagePermission.CREATOR for each position.
                if (item == null) parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        if (usageType == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(usageType)
        }
        parcel.writeString(uuid)
        // previewUrl is the last value written, which matches the final readString in the
        // constructor.
        parcel.writeString(previewUrl)
    }

    // Returns 0 because nothing written here is flagged as a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds the creator through a static field named CREATOR, which is why the companion
    // object has this name.
    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            return Content(parcel)
        }

        /**
         * Used when an array of Content is unparcelled. Its slots start as null until they are
         * filled.
         */
        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }

}
