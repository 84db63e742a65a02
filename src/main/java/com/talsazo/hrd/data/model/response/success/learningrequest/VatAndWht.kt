/*
 * Holds a Gson-mapped expense breakdown with VAT and withholding-tax figures, and lets it move
 * between Android components as a Parcelable. writeToParcel and the private Parcel constructor
 * must handle the fields in the same order. The CREATOR companion is what Android calls to rebuild
 * an instance from that stream.
 */
package com.talsazo.hrd.data.model.response.success.learningrequest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VatAndWht(
        @SerializedName("total_expense")
        val totalExpense: String?,
        @SerializedName("vat_percent")
        val vatPercent: Int?,
        @SerializedName("vat_value")
        val vatValue: String?,
        @SerializedName("wht_percent")
        val whtPercent: Int?,
        @SerializedName("wht_value")
        val whtValue: String?,
        @SerializedName("net")
        val net: String?,
        @SerializedName("net_amount")
        val netAmount: String?,
        @SerializedName("net_pay_amount")
        val netPayAmount: String?
): Parcelable {
    // Nullable ints are stored as a presence flag followed by the value
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * Writes fields in declaration order, and the Parcel constructor reads them back by position,
     * so any change of order or type here must be mirrored there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(totalExpense)
        // For example, vatPercent = 7 writes 1 then 7, while null writes only 0, so the reader
        // takes one int and skips the value read.
        if (vatPercent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(vatPercent)
        }
        dest.writeString(vatValue)

        if (whtPercent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(whtPercent)
        }
        dest.writeString(whtValue)

        // The three net strings come last, so they must also be read last and in this same order.
        dest.writeString(net)
        dest.writeString(netAmount)
        dest.writeString(netPayAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this static CREATOR to rebuild the object from a Parcel, and newArray
     * returns null-filled slots for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<VatAndWht> {
        override fun createFromParcel(parcel: Parcel): VatAndWht {
            return VatAndWht(parcel)
        }

        override fun newArray(size: Int): Array<VatAndWht?> {
            return arrayOfNulls(size)
        }
    }
}
