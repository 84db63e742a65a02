/*
 * Holds a content item that Gson decodes from JSON using the @SerializedName keys, and lets it
 * pass between Android components as a Parcelable. The parcel constructor reads fields in exactly
 * the order writeToParcel writes them, and the nested ContentTypeLite, Price and AttachmentModel
 * objects are written inline. Each nullable object, and the list, is preceded by an int flag: 1
 * means present and 0 means absent. Both sides must therefore change together whenever a field is
 * added or reordered.
 */
package com.talsazo.hrd.data.model.response.base

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentLite(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("name_content")
    val nameContent: String? = "",
    @SerializedName("image")
    val image: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("content_type")
    val contentType: ContentTypeLite,
    @SerializedName("type_learning_path")
    val learningPathType: Int = 0,
    @SerializedName("type")
    val vdoType: Int = 1,
    @SerializedName("url")
    val url: String? = "",
    @SerializedName("uuid")
    val uuid: String?,
    val price: Price?,
    @SerializedName("attachment_list")
    val attachmentList: ArrayList<AttachmentModel>? = null,
) : Parcelable {
    /**
     * The amounts are nullable Doubles, so each is parcelled as a presence int, followed by the
     * double only when the value is present.
     */
    data class Price(
        @SerializedName("total_price")
        val totalPrice: Double? = null,
        val price: Double? = null,
        @SerializedName("exchange_rate")
        val exchangeRate: Double? = null,
        val currency: String? = null
    ) : Parcelable {
        /**
         * A flag of 0 yields null without consuming a double. For example, if price was null, only
         * a 0 was written for it, so the next int read is exchangeRate's flag.
         */
        constructor(parcel: Parcel) : this(
            totalPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
            price = if (parcel.readInt() == 0) null else parcel.readDouble(),
            exchangeRate = if (parcel.readInt() == 0) null else parcel.readDouble(),
            currency = parcel.readString(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (totalPrice == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeDouble(totalPrice)
            }
            if (price == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeDouble(price)
            }
            if (exchangeRate == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeDouble(exchangeRate)
            }
            parcel.writeString(currency)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android uses this CREATOR to rebuild Price from a parcel. newArray returns an array
         * filled with nulls.
         */
        companion object CREATOR : Parcelable.Creator<Price> {
            override fun createFromParcel(parcel: Parcel): Price {
                return Price(parcel)
            }

            override fun newArray(size: Int): Array<Price?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * contentType has no flag because it is non-null, so ContentTypeLite(parcel) reads its id,
     * code and externalCode directly at this point.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        name = parcel.readString(),
        nameContent = parcel.readString(),
        image = parcel.readString(),
        code = parcel.readString(),
        contentType = ContentTypeLite(parcel),
        learningPathType = parcel.readInt(),
        vdoType = parcel.readInt(),
        url = parcel.readString(),
        uuid = parcel.readString(),
        price = if (parcel.readInt() == 0) null else Price(parcel),
        attachmentList = if (parcel.readInt() != 0) {
            // The list is laid out as flag, count, then the items. An empty list writes 1 then 0
            // and reads back as an empty list, not as null.
            val length = parcel.readInt()
            ArrayList<AttachmentModel>(length).apply {
                repeat(length) {
                    // Each element is rebuilt by AttachmentModel's creator, in the same order the
                    // elements were written.
                    add(AttachmentModel.CREATOR.createFromParcel(parcel))
                }
            }
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(nameContent)
        parcel.writeString(image)
        parcel.writeString(code)
        // This is written without a presence flag, which matches the constructor reading
        // ContentTypeLite unconditionally.
        contentType.writeToParcel(parcel, flags)
        parcel.writeInt(learningPathType)
        parcel.writeInt(vdoType)
        parcel.writeString(url)
        parcel.writeString(uuid)
        // The flag goes before Price's own fields, so the reader knows whether Price(parcel)
        // should run.
        if (price != null) {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)

        if (attachmentList != null) {
            parcel.writeInt(1)
            // The size is written before the items so the reader can presize the ArrayList and
            // loop exactly that many times.
            parcel.writeInt(attachmentList.size)
            attachmentList.forEach {
                it.writeToParcel(parcel, flags)
            }
        } else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android calls createFromParcel to rebuild ContentLite. newArray returns an array filled with
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<ContentLite> {
        override fun createFromParcel(parcel: Parcel): ContentLite {
            return ContentLite(parcel)
        }

        override fun newArray(size: Int): Array<ContentLite?> {
            return arrayOfNulls(size)
        }
    }
}
