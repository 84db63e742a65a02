/*
 * Holds one exchange-rate record from JSON and makes it Parcelable. Every nullable non-string
 * field, including the nested EditBy, goes to the parcel behind an int presence flag, with 0
 * meaning null and 1 meaning a value follows. Strings go straight through writeString and
 * readString. The constructor's reads mirror writeToParcel's writes one for one, so adding,
 * removing or reordering a field means changing both places in the same position.
 */
package com.talsazo.hrd.data.model.ui.learningrequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExchangeRate(@SerializedName("currency") val currency: String?,
                        @SerializedName("edit_by") val editBy: EditBy?,
                        @SerializedName("edit_by_id") val editById: Int?,
                        @SerializedName("exchange_date") val exchangeDate: String?,
                        @SerializedName("exchange_rate") val exchangeRate: Double?,
                        @SerializedName("is_bot") val isBot: Boolean?,
                        @SerializedName("is_edit") val isEdit: Boolean?,
                        @SerializedName("source") val source: String? = null) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else EditBy.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        if (editBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its fields straight into this parcel with no wrapper, so it
            // must be read back through EditBy.createFromParcel at this exact point.
            editBy.writeToParcel(parcel, flags)
        }
        if (editById == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(editById)
        }
        parcel.writeString(exchangeDate)
        if (exchangeRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(exchangeRate)
        }
        if (isBot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBot) 1 else 0)
        }
        if (isEdit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEdit) 1 else 0)
        }
        // Source is the last field written, matching the final readString in the constructor.
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExchangeRate> {
        override fun createFromParcel(parcel: Parcel): ExchangeRate {
            return ExchangeRate(parcel)
        }

        override fun newArray(size: Int): Array<ExchangeRate?> {
            return arrayOfNulls(size)
        }
    }
}
