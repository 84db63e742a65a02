/*
 * Builds a non-null UI form model from a possibly null form response and makes it Parcelable. The
 * from function replaces each missing value with a default, so every string field is non-null
 * afterward. The parcel layout is description, id, an isDisplay int and then name and currency,
 * and the constructor and writeToParcel must keep that order in step.
 */
package com.talsazo.hrd.data.model.ui.learningrequest

import android.os.Parcel
import android.os.Parcelable

import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestFormResponse

data class LearningRequestFormModel(
    val description: String = "",
    val id: Int = -1,
    val isDisplay: Boolean = false,
    val name: String = "",
    val currency: String = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    companion object {
        fun from(response: LearningRequestFormResponse?) = LearningRequestFormModel(
            description = response?.desc ?: "",
            id = response?.id ?: -1,
            isDisplay = response?.isDisplay ?: false,
            name = response?.name ?: "",
            currency = response?.currency ?: "THB"
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<LearningRequestFormModel> {
            override fun createFromParcel(parcel: Parcel): LearningRequestFormModel {
                return LearningRequestFormModel(parcel)
            }

            override fun newArray(size: Int): Array<LearningRequestFormModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeInt(id)
        parcel.writeInt(if (isDisplay) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }
}
