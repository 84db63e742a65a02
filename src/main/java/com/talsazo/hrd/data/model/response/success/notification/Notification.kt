/*
 * Models a notification that Gson reads from JSON by the SerializedName keys, and lets it be
 * passed between Android components as a Parcelable. Notification writes its fields in a fixed
 * order and hands the nested NotificationContent and Payload objects to their own writeToParcel.
 * Payload in turn writes Parent, PlaylistAccount and each TrainingMatrixContent. Each CREATOR
 * reads the values back in exactly the same order. Any change to field order or to the presence
 * flags must be made in both the write and the read, or every later value is misread.
 */
package com.talsazo.hrd.data.model.response.success.notification

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistAccount
import com.google.gson.annotations.SerializedName

/**
 * Only code, redirectType, redirectTypeDisplay and redirectUrl have no default, so a Kotlin caller
 * must pass them. When built in Kotlin without arguments, content and payload start as empty
 * instances, not null. isRead is a var so the read state can be updated in place.
 */
data class Notification(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("type_body")
    val typeBody: Int? = null,
    @SerializedName("type_body_display")
    val typeBodyDisplay: String? = null,
    @SerializedName("code")
    val code: String,
    @SerializedName("content")
    val content: NotificationContent? = NotificationContent(),
    @SerializedName("is_read")
    var isRead: Boolean? = null,
    @SerializedName("is_acknowledge")
    val isAcknowledge: Boolean? = null,
    @SerializedName("payload")
    val payload: Payload? = Payload(),
    @SerializedName("datetime_create")
    val datetimeCreate: String? = null,
    @SerializedName("datetime_update")
    val datetimeUpdate: String? = null,
    @SerializedName("is_clickable")
    val isClickable: Boolean? = null,
    @SerializedName("redirect_type")
    val redirectType: Int?,
    @SerializedName("redirect_type_display")
    val redirectTypeDisplay: String?,
    @SerializedName("redirect_url")
    val redirectUrl: String?
): Parcelable{

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int costs one or two ints: id = 7 writes 1 then 7, while null writes only 0,
        // so the reader must read the value only after it sees a non-zero flag.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (typeBody == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typeBody)
        }
        // Strings get no presence flag because Parcel.writeString and readString carry null
        // themselves.
        parcel.writeString(typeBodyDisplay)
        // code is non-null, so createFromParcel reads it back with !! and would throw if this slot
        // ever held null.
        parcel.writeString(code)
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            content.writeToParcel(parcel, flags)
        }
        // The local copy is needed because isRead is a var property, and Kotlin will not
        // smart-cast a mutable property after the null check.
        val isRead = isRead
        if (isRead == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A nullable Boolean becomes two ints: true writes 1,1, false writes 1,0 and null
            // writes just 0.
            parcel.writeInt(if (isRead) 1 else 0)
        }
        if (isAcknowledge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAcknowledge) 1 else 0)
        }
        // The nested payload is written inline right after its flag, so the reader must call
        // Payload.createFromParcel immediately after reading a 1 here.
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, flags)
        }
        parcel.writeString(datetimeCreate)
        parcel.writeString(datetimeUpdate)
        if (isClickable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isClickable) 1 else 0)
        }
        if (redirectType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(redirectType)
        }
        parcel.writeString(redirectTypeDisplay)
        parcel.writeString(redirectUrl)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, which is why the companion
     * object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            // Kotlin evaluates these positional arguments left to right, so each readInt and
            // readString consumes the parcel in the same order writeToParcel produced it. Each
            // inline if reads the flag first and reads the value only when the flag is non-zero.
            return Notification(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else  NotificationContent.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else Payload.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() ,
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Creates an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Text shown for a notification. All three strings are written and read in a fixed order with
     * no flags.
     */
    data class NotificationContent(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("body")
        val body: String? = null,
        @SerializedName("image")
        val image: String? = null
    ): Parcelable{

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(body)
            parcel.writeString(image)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<NotificationContent> {
            override fun createFromParcel(parcel: Parcel): NotificationContent {
                return NotificationContent(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<NotificationContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * type is a non-null Int that defaults to 1, so it is written without a presence flag. The
     * list defaults to empty rather than null.
     */
    data class Payload(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("type")
        val type: Int = 1,
        @SerializedName("parent")
        val parent: Parent? = null,
        @SerializedName("playlist_account")
        val playlistAccount: PlaylistAccount? = null,
        @SerializedName("content_list")
        val trainingMatrixContentList: ArrayList<TrainingMatrixContent> = arrayListOf()
    ): Parcelable{

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeInt(type)
            if (parent == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parent.writeToParcel(parcel, flags)
            }
            if (playlistAccount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                playlistAccount.writeToParcel(parcel, flags)
            }
            // List size first, then each element
            parcel.writeInt(trainingMatrixContentList.size)
            // Elements follow the size back to back with no per-element flag, since the list type
            // does not allow null entries.
            for (content in trainingMatrixContentList) {
                content.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Payload> {
            override fun createFromParcel(parcel: Parcel): Payload {
                return Payload(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else Parent.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else PlaylistAccount.CREATOR.createFromParcel(parcel),
                    ArrayList<TrainingMatrixContent>().apply {
                        // The count written first drives how many elements are read. A count of 2
                        // reads two TrainingMatrixContent objects in order, and 0 yields an empty
                        // list, never null.
                        repeat(parcel.readInt()) {
                            add(TrainingMatrixContent.createFromParcel(parcel))
                        }
                    }
                )
            }

            /**
             * Creates an array of the requested size with every slot null.
             */
            override fun newArray(size: Int): Array<Payload?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One entry of the payload's content list. It holds three optional strings taken from the JSON
     * keys provider, site and type.
     */
    data class TrainingMatrixContent(
        @SerializedName("provider")
        val provider: String? = null,
        @SerializedName("site")
        val site: String? = null,
        @SerializedName("type")
        val type: String? = null,
    ): Parcelable{

        /**
         * The three strings are written in the same order the CREATOR passes them to the
         * constructor: provider, site, type.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(provider)
            parcel.writeString(site)
            parcel.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TrainingMatrixContent> {
            override fun createFromParcel(parcel: Parcel): TrainingMatrixContent {
                return TrainingMatrixContent(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TrainingMatrixContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
