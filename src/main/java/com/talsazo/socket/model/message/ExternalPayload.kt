/*
 * Holds a socket message payload that Gson fills from the JSON keys named in @SerializedName, and
 * that Android can pass between components as a Parcelable. Each class writes its fields to a
 * Parcel in a fixed order in writeToParcel and reads them back in that same order in its Parcel
 * constructor, so the two methods must change together. Nullable numbers, lists and nested objects
 * are preceded by an int presence flag, 1 for present and 0 for null, while strings rely on
 * writeString's own null handling. The nested types use the same scheme, and the outer writer
 * calls their writeToParcel directly, so their fields sit inline in the outer stream without a
 * class name.
 */
package com.talsazo.socket.model.message

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.talsazo.socket.model.receiver.ReceiverPayload
import com.google.gson.annotations.SerializedName

/**
 * Only type is non-null and has no default, so Gson input and callers must supply at least that.
 * The var fields (method, pinType, messagePayload, senderType, receiverType, accountList, uri) can
 * be reassigned after parsing, and every field, including those, is written to and read back from
 * the Parcel.
 */
data class ExternalPayload(
    @SerializedName("type")
    val type: Int,
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("length")
    val length: Double? = null,
    @SerializedName("file_name")
    val fileName: String? = null,
    @SerializedName("size")
    val size: Long? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("sub_title")
    val subTitle: String? = null,
    @SerializedName("target")
    val target: ReceiverPayload? = null,
    @SerializedName("content_id")
    val contentId: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("provider")
    val provider: String? = null,
    @SerializedName("content_type")
    val contentType: String? = null,
    @SerializedName("sender_id_list")
    val senderIdList: List<Int>? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("collection_id")
    val collectionId: Int? = null,
    @SerializedName("datetime_created")
    val datetimeCreated: String? = null,
    @SerializedName("method")
    var method: Int? = null,
    @SerializedName("pin_type")
    var pinType: Int? = null,
    @SerializedName("datetime_pin")
    val datetimePin: String? = null,
    @SerializedName("message_payload")
    var messagePayload: MessagePayload? = null,
    @SerializedName("send_timestamp")
    val sendTimestamp: String? = null,
    @SerializedName("unsend_timestamp")
    val unsendTimestamp: String? = null,
    @SerializedName("sender_type")
    var senderType: Int? = null,
    @SerializedName("receiver_type")
    var receiverType: Int? = null,
    @SerializedName("account_id_list")
    val accountIdList: List<Int>? = null,
    @SerializedName("account_list")
    var accountList: List<Account>? = null,
    @SerializedName("media")
    val media: MediaResponse? = null,
    @SerializedName("image")
    val image: Content? = null,
    @SerializedName("image_list")
    val imageList: List<MediaListResponse>? = null,
    @Transient
    var uri: Uri? = null
): Parcelable {

    // Every readInt() == 0 test consumes the presence flag that writeToParcel wrote, so a read out
    // of order shifts every later field. A null field is read as just that 0, and a present one as
    // 1 followed by its value.
    constructor(parcel: Parcel) : this(
        parcel.readInt() ,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ReceiverPayload.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // Reads the element count written after the flag, then calls the lambda that many
            // times in order; for example the ints 1, 2, 7, 9 become listOf(7, 9), while 1, 0
            // becomes an empty list, which is kept distinct from null.
            List(parcel.readInt()) { parcel.readInt() }
        },
        if (parcel.readInt() == 0) { null } else { parcel.readInt() },
        if (parcel.readInt() == 0) { null } else { parcel.readInt() },
        parcel.readString(),
        if (parcel.readInt() == 0) { null } else { parcel.readInt() },
        if (parcel.readInt() == 0) { null } else { parcel.readInt() },
        parcel.readString(),
        if (parcel.readInt() == 0) null else MessagePayload.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) { null } else { parcel.readInt() },
        if (parcel.readInt() == 0) { null } else { parcel.readInt() },
        if (parcel.readInt() == 0) null else {
            // Same count-then-values layout as senderIdList, matching the accountIdList writer.
            List(parcel.readInt()) { parcel.readInt() }
        },
        if (parcel.readInt() == 0) null else {
            // Each Account is read inline through its companion CREATOR, one per counted element,
            // mirroring the writer, which calls each account's writeToParcel after the count.
            List(parcel.readInt()) {
                Account.createFromParcel(parcel)
            }
        },
        if (parcel.readInt() == 0) null else {
            // MediaResponse reads its own two flagged FileResponse entries, so this call consumes
            // a variable number of values.
            MediaResponse.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else {
            Content.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else {
            List(parcel.readInt()) {
                MediaListResponse.createFromParcel(parcel)
            }
        },
        parcel.readParcelable(ExternalPayload::class.java.classLoader)
    ) {
    }

    // The statement order here is the wire format that the Parcel constructor above reads back one
    // step at a time.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(key)
        parcel.writeString(url)
        // The elvis branch runs only when length is null, because the let block ends in writeInt
        // and so returns Unit rather than null. For example, 12.5 writes the int 1 and then the
        // double 12.5, while null writes only 0.
        length?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
        parcel.writeString(fileName)
        size?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        // target is written inline with its own writer and no class name, which is why the reader
        // calls ReceiverPayload.CREATOR directly instead of readParcelable.
        target?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        contentId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(name)
        parcel.writeString(provider)
        parcel.writeString(contentType)
        // A list writes the flag, then its size, then each element; forEach returns Unit, so ?:
        // writes 0 only for a null list.
        senderIdList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { parcel.writeInt(it) }
        } ?: parcel.writeInt(0)
        id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        collectionId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(datetimeCreated)
        method?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        pinType?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(datetimePin)
        // messagePayload is a var, so the value written is whatever it holds at the moment of
        // parceling.
        messagePayload?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        parcel.writeString(sendTimestamp)
        parcel.writeString(unsendTimestamp)
        senderType?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        receiverType?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        accountIdList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            // The closing brace shares the line with forEach here, but the layout is the same
            // flag, size and elements as senderIdList.
            it.forEach { parcel.writeInt(it) } } ?: parcel.writeInt(0)
        accountList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { it.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        // Both media and image are flagged and written inline, so their readers must consume
        // exactly what these writers emit.
        media?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        image?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        imageList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { it.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        // uri is @Transient for Gson only; it is still written here and restored at the end of the
        // Parcel constructor.
        parcel.writeParcelable(uri, flags)
    }

    // Returns 0 because the written values include no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives the outer class the static CREATOR field that the Android
    // framework looks up when it unparcels this type.
    companion object CREATOR : Parcelable.Creator<ExternalPayload> {

        override fun createFromParcel(parcel: Parcel): ExternalPayload {
            return ExternalPayload(parcel)
        }

        override fun newArray(size: Int): Array<ExternalPayload?> {
            // The framework calls this to get a typed array that it then fills with
            // createFromParcel results.
            return arrayOfNulls(size)
        }
    }

    // Both fields are nullable strings, so no presence flags are needed; the constructor reads
    // code and then externalCode, in write order.
    data class ContentType(
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("external_code")
        val externalCode: String? = null
    ): Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(externalCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ContentType> {
            override fun createFromParcel(parcel: Parcel): ContentType {
                return ContentType(parcel)
            }

            override fun newArray(size: Int): Array<ContentType?> {
                return arrayOfNulls(size)
            }
        }
    }


    // accountId is a non-null Int written with a plain writeInt and no flag; the four optional
    // strings follow in declaration order.
    data class Account(
            @SerializedName("account_id")
            val accountId: Int,
            @SerializedName("name")
            val name: String? = null,
            @SerializedName("image")
            val image: String? = null,
            @SerializedName("image_url")
            val imageUrl: String? = null,
            @SerializedName("position")
            val position: String? = null,
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(accountId)
            parcel.writeString(name)
            parcel.writeString(image)
            parcel.writeString(imageUrl)
            parcel.writeString(position)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Account> {
            override fun createFromParcel(parcel: Parcel): Account {
                return Account(parcel)
            }

            override fun newArray(size: Int): Array<Account?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Unlike the outer class, uri here carries no @Transient, but it is parceled the same way,
    // with writeParcelable after the three strings.
    data class Content(
        @SerializedName("file_name")
        val fileName: String? = null,
        @SerializedName("key")
        val key: String? = null,
        @SerializedName("url")
        val url: String? = null,
        var uri: Uri? = null
    ): Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(Content::class.java.classLoader)) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(fileName)
            parcel.writeString(key)
            parcel.writeString(url)
            parcel.writeParcelable(uri, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Content> {
            override fun createFromParcel(parcel: Parcel): Content {
                return Content(parcel)
            }

            override fun newArray(size: Int): Array<Content?> {
                return arrayOfNulls(size)
            }
        }
    }

    // The layout interleaves flagged ints with strings and the Uri. For example, height null and
    // width 640 write fileName, 0, key, uri, url, 1, 640.
    data class FileResponse(
        @SerializedName("file_name")
        val fileName: String? = null,
        @SerializedName("height")
        val height: Int? = null,
        @SerializedName("key")
        val key: String? = null,
        @Transient
        var uri: Uri? = null,
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("width")
        val width: Int? = null,
    ) : Parcelable {

        /**
         * Mirrors writeToParcel step by step, reading the Uri with readParcelable at the same
         * position it was written.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readParcelable(FileResponse::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
        ) {}

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(fileName)
            height?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
            parcel.writeString(key)
            parcel.writeParcelable(uri, flags)
            parcel.writeString(url)
            width?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FileResponse> {
            override fun createFromParcel(parcel: Parcel): FileResponse {
                return FileResponse(parcel)
            }

            override fun newArray(size: Int): Array<FileResponse?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Each FileResponse is flagged and written inline. For example, with only a thumbnail the
    // stream is 0, then 1, then the thumbnail's FileResponse fields.
    data class MediaResponse(
        @SerializedName("original")
        val original: FileResponse? = null,
        @SerializedName("thumbnail")
        val thumbnail: FileResponse? = null
    ): Parcelable {

        /**
         * Arguments are evaluated left to right, so the original's flag and fields are consumed
         * before the thumbnail's.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else FileResponse.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else FileResponse.createFromParcel(parcel)
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            original?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
            thumbnail?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MediaResponse> {
            override fun createFromParcel(parcel: Parcel): MediaResponse {
                return MediaResponse(parcel)
            }

            override fun newArray(size: Int): Array<MediaResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Wraps a single optional MediaResponse, written as a presence flag followed by its inline
    // fields; the outer imageList stores a counted list of these.
    data class MediaListResponse(
        @SerializedName("media")
        val media: MediaResponse? = null,
    ): Parcelable {

        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else MediaResponse.createFromParcel(parcel)
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            media?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MediaListResponse> {
            override fun createFromParcel(parcel: Parcel): MediaListResponse {
                return MediaListResponse(parcel)
            }

            override fun newArray(size: Int): Array<MediaListResponse?> {
                return arrayOfNulls(size)
            }
        }


    }
}
