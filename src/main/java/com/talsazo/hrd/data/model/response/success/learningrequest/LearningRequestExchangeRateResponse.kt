/*
 * Holds one exchange-rate record that Gson fills from JSON, and can be passed between Android
 * components as a Parcelable. The fields without @SerializedName (sectionId, botRate, botDate,
 * source) are matched by Gson under their Kotlin names. writeToParcel and the Parcel constructor
 * share one fixed field order. Each nullable number, boolean or User is preceded by an int flag: 0
 * means null and 1 means a value follows.
 */
package com.talsazo.hrd.data.model.response.success.learningrequest

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LearningRequestExchangeRateResponse(
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("exchange_date")
    var exchangeDate: String? = null,
    @SerializedName("exchange_rate")
    var exchangeRate: Double? = 0.0,
    @SerializedName("is_bot")
    var isBOT: Boolean? = null,
    @SerializedName("is_edit")
    val isEdit: Boolean? = null,
    @SerializedName("edit_by_id")
    val editById: Int? = null,
    @SerializedName("edit_by")
    val editBy: User? = null,
    var sectionId: Int? = null,
    val botRate: Double? = null,
    val botDate: String? = null,
    val source: String? = null
) : Parcelable {
    /**
     * True only when currency and date are set and the rate is above zero. A null rate counts as
     * 0.0, so a rate of null or 0.0 gives false, while 35.2 with both strings set gives true.
     */
    fun hasAnswer(): Boolean {
        return  (currency != null
                && exchangeDate != null
                && (exchangeRate ?: 0.0) > 0.0)
    }

    /**
     * Reads the values in the same order writeToParcel writes them, reading each flag before its
     * value. Reordering only one side shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcelableCreator<User>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeString(exchangeDate)
        if (exchangeRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // exchangeRate is a var, so Kotlin cannot smart-cast it after the null check, which is
            // why the !! is needed.
            parcel.writeDouble(exchangeRate!!)
        }
        if (isBOT == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBOT == true) 1 else 0)
        }
        if (isEdit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEdit == true) 1 else 0)
        }
        if (editById == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(editById)
        }
        if (editBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            editBy.writeToParcel(parcel, flags)
        }
        if (sectionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sectionId!!)
        }
        if (botRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(botRate)
        }
        // Plain strings take no flag, because Parcel's writeString and readString carry null
        // themselves.
        parcel.writeString(botDate)
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses CREATOR to rebuild instances, and newArray returns a null-filled array of the
     * requested size.
     */
    companion object CREATOR : Parcelable.Creator<LearningRequestExchangeRateResponse> {
        override fun createFromParcel(parcel: Parcel): LearningRequestExchangeRateResponse {
            return LearningRequestExchangeRateResponse(parcel)
        }

        override fun newArray(size: Int): Array<LearningRequestExchangeRateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
