/*
 * Holds one user's competency record, read by Gson from the JSON keys named in the SerializedName
 * annotations, and lets it move between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order. The nested competency
 * and proficiency objects are written by their own writeToParcel and read back by their CREATORs.
 * mapToUserCompetencyDetail then converts the nullable response into a UserCompetencyDetail, with
 * defaults in place of nulls.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserCompetencyDetailResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("competency")
    val competency: NewCompetencyDetail,
    @SerializedName("target_proficiency_level")
    val targetProficiencyLevel: ProficiencyDetail,
    @SerializedName("current_proficiency_level")
    val currentProficiencyLevel: ProficiencyDetail,
    @SerializedName("datetime_updated")
    val datetimeUpdated: String? = null,
    @SerializedName("reviewing_datetime_updated")
    val reviewingTimeUpdated: String? = null,
    @SerializedName("is_review")
    val isReview: Boolean? = null,
    @SerializedName("is_require")
    val isRequired: Boolean? = null,
    @SerializedName("is_evaluate")
    val isViewEvaluateIsEnable: Boolean? = false,
    @SerializedName("progress")
    val progress: Int? = null
) : Parcelable {
    /**
     * Reads fields back in the order writeToParcel wrote them, so any change to the order or the
     * flag encoding on one side shifts every later read on the other.
     */
    class Creator : Parcelable.Creator<UserCompetencyDetailResponse> {
        override fun createFromParcel(parcel: Parcel): UserCompetencyDetailResponse {
            // Nullable values are stored as a presence flag followed by the value
            return UserCompetencyDetailResponse(
                parcel.readInt(),
                NewCompetencyDetail.CREATOR.createFromParcel(parcel),
                ProficiencyDetail.CREATOR.createFromParcel(parcel),
                ProficiencyDetail.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<UserCompetencyDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserCompetencyDetailResponse> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        competency.writeToParcel(parcel, flags)
        targetProficiencyLevel.writeToParcel(parcel, flags)
        currentProficiencyLevel.writeToParcel(parcel, flags)
        // writeString accepts null and readString returns it as null, so the two date strings need
        // no presence flag.
        parcel.writeString(datetimeUpdated)
        parcel.writeString(reviewingTimeUpdated)
        // For example, isReview = true writes 1 then 1, while null writes only 0 and the reader
        // then reads no value for it.
        if (isReview == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isReview.let { if (it) 1 else 0 })
        }
        if (isRequired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isRequired.let { if (it) 1 else 0 })
        }
        if (isViewEvaluateIsEnable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isViewEvaluateIsEnable.let { if (it) 1 else 0 })
        }
        // A null progress stays null across the parcel; it becomes 0 only in the mapper below.
        if (progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(progress)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}

/**
 * Passes false for each null flag and 0 for a null progress, and copies every other field
 * unchanged.
 */
fun UserCompetencyDetailResponse.mapToUserCompetencyDetail() = UserCompetencyDetail(
    id = id,
    competency = competency,
    targetProficiencyLevel = targetProficiencyLevel,
    currentProficiencyLevel = currentProficiencyLevel,
    datetimeUpdated = datetimeUpdated,
    reviewingTimeUpdated = reviewingTimeUpdated,
    isReview = isReview ?: false,
    isRequired = isRequired ?: false,
    progress = progress ?: 0,
    isViewEvaluateIsEnable = isViewEvaluateIsEnable ?: false
)
