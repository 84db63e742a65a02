/*
 * Holds one exchange-rate entry from the JSON response and makes it Parcelable, with every rate
 * kept as a nullable string. The Parcel constructor reads nine strings in exactly the order
 * writeToParcel writes them, so reordering, adding or removing a field on only one side shifts
 * every later value. BOTExchangeRateResponse calls writeToParcel and createFromParcel directly for
 * each non-null element of its list.
 */
package com.talsazo.hrd.data.model.response.success.learningrequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BotExchangeRate(
    @SerializedName("buying_sight")
    val buyingSight: String? = null,
    @SerializedName("buying_transfer")
    val buyingTransfer: String? = null,
    @SerializedName("currency_id")
    val currencyId: String? = null,
    @SerializedName("currency_name_eng")
    val currencyNameEng: String? = null,
    @SerializedName("currency_name_th")
    val currencyNameTh: String? = null,
    @SerializedName("mid_rate")
    val midRate: String? = null,
    @SerializedName("period")
    val period: String? = null,
    @SerializedName("selling")
    val selling: String? = null,
    @SerializedName("source")
    val source: String? = null
): Parcelable {
    /**
     * A field written as null reads back as null from readString, so absent JSON fields stay null
     * after a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Order must match the constructor, from buyingSight first to source last.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(buyingSight)
        dest.writeString(buyingTransfer)
        dest.writeString(currencyId)
        dest.writeString(currencyNameEng)
        dest.writeString(currencyNameTh)
        dest.writeString(midRate)
        dest.writeString(period)
        dest.writeString(selling)
        dest.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * BOTExchangeRateResponse calls createFromParcel in the middle of a larger parcel, so it must
     * consume exactly the nine strings.
     */
    companion object CREATOR : Parcelable.Creator<BotExchangeRate> {
        override fun createFromParcel(parcel: Parcel): BotExchangeRate {
            return BotExchangeRate(parcel)
        }

        override fun newArray(size: Int): Array<BotExchangeRate?> {
            return arrayOfNulls(size)
        }
    }
}
