/*
 * Turns a possibly null choice response into a Parcelable UI model through from. A missing
 * response or missing field becomes id -1 or an empty name, while currency stays nullable.
 */
package com.talsazo.hrd.data.model.ui.learningrequest

import android.os.Parcel
import android.os.Parcelable

import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestChoiceResponse

data class LearningRequestChoiceModel(
    val id: Int = -1,
    val name: String = "",
    val currency: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        fun from(response: LearningRequestChoiceResponse?) = LearningRequestChoiceModel(
            id = response?.id ?: -1,
            name = response?.name ?: "",
            currency = response?.currency
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<LearningRequestChoiceModel> {
            override fun createFromParcel(parcel: Parcel): LearningRequestChoiceModel {
                return LearningRequestChoiceModel(parcel)
            }

            override fun newArray(size: Int): Array<LearningRequestChoiceModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
