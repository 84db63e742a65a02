/*
 * Wraps the list read from the JSON field bot_exchange_rate_list and makes it Parcelable. The
 * Parcel constructor must read exactly what writeToParcel writes: a presence flag, then the size,
 * then for each element a flag followed by that element's own fields written by BotExchangeRate.
 */
package com.talsazo.hrd.data.model.response.success.learningrequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BOTExchangeRateResponse(
    @SerializedName("bot_exchange_rate_list")
    val botExchangeRateList: List<BotExchangeRate?>? = null
): Parcelable {
    // A presence flag precedes the list; each element carries its own presence flag.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<BotExchangeRate?>(size).apply {
                for (i in 0 until size) {
                    // A 0 flag restores a null entry in place, so list positions and size survive
                    // the round trip.
                    add(if (parcel.readInt() == 0) null else BotExchangeRate.createFromParcel(parcel))
                }
            }
        } else {
            null
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val list = botExchangeRateList
        if (list == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        // For example, [rate, null] writes 1, 2, 1, the rate's nine strings, then 0.
        dest.writeInt(list.size)
        for (rate in list) {
            if (rate == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                rate.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BOTExchangeRateResponse> {
        override fun createFromParcel(parcel: Parcel): BOTExchangeRateResponse {
            return BOTExchangeRateResponse(parcel)
        }

        override fun newArray(size: Int): Array<BOTExchangeRateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
