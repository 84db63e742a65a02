/*
 * Models a playlist record that Gson decodes from JSON using the SerializedName keys, and copies
 * it into an Android Parcel and back by hand. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, because the parcel holds only raw values and no field
 * names. Each nullable number, boolean, object or list is preceded by an int marker (0 for null, 1
 * for present), and each list also writes its size before its elements. Nested accounts,
 * collaborators and tags use their own parcel code, so their layouts become part of this one.
 */
package com.talsazo.hrd.data.model.response.success.learningplaylist

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.google.gson.annotations.SerializedName

data class Playlist(

    @SerializedName("id") val id: Int,

    @SerializedName("image") val image: String?,

    @SerializedName("name") val name: String?,

    @SerializedName("desc") val desc: String?,

    @SerializedName("playlist_type") val playlistType: Int = 0,

    @SerializedName("total_notification") val totalNotification: Int?,

    @SerializedName("total_content") val totalContent: Int?,

    @SerializedName("is_mixed_image") val isMixedImage: Boolean = false,

    @SerializedName("created_by") val createdBy: PlaylistAccount? = null,

    @SerializedName("owner") val owner: PlaylistAccount? = null,

    @SerializedName("already_have_the_content") val isAlreadyAdded: Boolean = false,

    @SerializedName("results") val collaborateList: List<Collaborate>? = null,

    @SerializedName("collaborators_list") val collaborateGroupListList: List<CollaborateGroupList>? = null,

    @SerializedName("tag_list") val tagList: ArrayList<BaseTagType.TagContent>?,

    @SerializedName("is_create_from") val isCreateFrom: Int?,

    @SerializedName("count_follower") val countFollower: Int?,

    @SerializedName("count_duplicator") val countDuplicator: Int?,

    @SerializedName("datetime_last_update") val datetimeLastUpdate: String?,

    @SerializedName("is_followable") val isFollowable: Boolean?,

    @SerializedName("is_duplicable") val isDuplicable: Boolean?,

    @SerializedName("follow_type") val followType: Int? = null,

    @SerializedName("content_count") val contentCount: Int?
) : Parcelable {

    /**
     * The Parcelable contract requires a static CREATOR field, and this companion object is that
     * field; it rebuilds a Playlist by reading values in exactly the order writeToParcel wrote
     * them.
     */
    companion object CREATOR : Parcelable.Creator<Playlist> {
        override fun createFromParcel(parcel: Parcel): Playlist {
            val id = parcel.readInt()
            // Strings have no marker; Parcel.readString itself returns null when writeString was
            // given null.
            val image = parcel.readString()
            val name = parcel.readString()
            val desc = parcel.readString()
            val playlistType = parcel.readInt()
            // The first readInt is the marker and the second is the value. For example,
            // totalNotification = 5 is written as 1, 5: the marker is not 0, so the next int gives
            // 5. A null is written as a single 0, so no second int is read.
            val totalNotification = if (parcel.readInt() == 0) null else parcel.readInt()
            val totalContent = if (parcel.readInt() == 0) null else parcel.readInt()
            // Non-null booleans are stored as one int, 1 for true and 0 for false, with no marker.
            val isMixedImage = parcel.readInt() != 0
            // After a marker of 1, the account's own creator reads its fields from the current
            // parcel position, so the next field's offset depends on the account's layout.
            val createdBy = if (parcel.readInt() == 0) null else PlaylistAccount.CREATOR.createFromParcel(parcel)
            val owner = if (parcel.readInt() == 0) null else PlaylistAccount.CREATOR.createFromParcel(parcel)
            val isAlreadyAdded = parcel.readInt() != 0
            // A list is a marker, then its size, then that many elements. An empty list is written
            // as 1, 0 and comes back empty, not null.
            val collaborateList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                mutableListOf<Collaborate>().apply {
                    repeat(size) {
                        add(Collaborate.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val collaborateGroupListList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                mutableListOf<CollaborateGroupList>().apply {
                    repeat(size) {
                        add(CollaborateGroupList.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // An ArrayList is built here because the tagList property is typed as ArrayList and
            // not as List.
            val tagList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                arrayListOf<BaseTagType.TagContent>().apply {
                    repeat(size) {
                        add(BaseTagType.TagContent.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val isCreateFrom = if (parcel.readInt() == 0) null else parcel.readInt()
            val countFollower = if (parcel.readInt() == 0) null else parcel.readInt()
            val countDuplicator = if (parcel.readInt() == 0) null else parcel.readInt()
            val datetimeLastUpdate = parcel.readString()
            // Nullable booleans use two ints. Null is written as 0, true as 1, 1 and false as 1,
            // 0.
            val isFollowable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isDuplicable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val followType = if (parcel.readInt() == 0) null else parcel.readInt()
            val contentCount = if (parcel.readInt() == 0) null else parcel.readInt()

            // Arguments are positional, so they must follow the constructor's parameter order;
            // swapping two fields of the same type would compile but put each value in the wrong
            // field.
            return Playlist(
                id, image, name, desc, playlistType, totalNotification, totalContent, isMixedImage, createdBy, owner,
                isAlreadyAdded, collaborateList, collaborateGroupListList, tagList, isCreateFrom, countFollower,
                countDuplicator, datetimeLastUpdate, isFollowable, isDuplicable, followType, contentCount
            )
        }

        /**
         * Parcelable needs this to create an array of nulls of the requested size.
         */
        override fun newArray(size: Int) = arrayOfNulls<Playlist>(size)
    }

    /**
     * Returns 0 because Playlist holds no file descriptors or other special objects that need
     * flagging.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the format that createFromParcel reads; adding, removing or moving a
     * field means changing both methods the same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(image)
        dest.writeString(name)
        dest.writeString(desc)
        dest.writeInt(playlistType)

        // Because these are vals, Kotlin smart-casts them after the null check, so the non-null
        // Int can be passed to writeInt directly.
        if (totalNotification == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalNotification)
        }

        if (totalContent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalContent)
        }

        dest.writeInt(if (isMixedImage) 1 else 0)

        if (createdBy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The caller's flags are passed on so nested objects are written under the same
            // conditions.
            createdBy.writeToParcel(dest, flags)
        }

        if (owner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            owner.writeToParcel(dest, flags)
        }

        dest.writeInt(if (isAlreadyAdded) 1 else 0)

        if (collaborateList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the elements so the reader knows how many times to call the
            // element creator.
            dest.writeInt(collaborateList.size)
            collaborateList.forEach { collaborate ->
                collaborate.writeToParcel(dest, flags)
            }
        }

        if (collaborateGroupListList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(collaborateGroupListList.size)
            collaborateGroupListList.forEach { collaborateGroup ->
                collaborateGroup.writeToParcel(dest, flags)
            }
        }

        if (tagList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tagList.size)
            tagList.forEach { tagContent ->
                tagContent.writeToParcel(dest, flags)
            }
        }

        if (isCreateFrom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isCreateFrom)
        }
        if (countFollower == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(countFollower)
        }
        if (countDuplicator == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(countDuplicator)
        }
        // This string sits between the counters and the boolean pairs, and must stay in that
        // position to match the read of datetimeLastUpdate.
        dest.writeString(datetimeLastUpdate)

        if (isFollowable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The inner int encodes the value only after the marker has shown it is not null.
            dest.writeInt(if (isFollowable) 1 else 0)
        }
        if (isDuplicable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDuplicable) 1 else 0)
        }
        if (followType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(followType)
        }
        if (contentCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // contentCount is the last field written, matching the last read in createFromParcel.
            dest.writeInt(contentCount)
        }
    }
}
