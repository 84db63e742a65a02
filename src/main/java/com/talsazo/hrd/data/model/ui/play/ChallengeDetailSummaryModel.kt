/*
 * Holds one challenge summary (current and total counts for achievements, badges, challenges and
 * points, plus two flags) and lets it travel in a Parcel. writeToParcel writes the eight doubles
 * and then the two booleans, and Creator.createFromParcel reads them back in that same order. Any
 * change to the fields must be made to both methods together.
 */
package com.talsazo.hrd.data.model.ui.play

import android.os.Parcel
import android.os.Parcelable

class ChallengeDetailSummaryModel(
    val currentAchievement: Double,
    val currentBadge: Double,
    val currentChallenge: Double,
    val currentPoint: Double,
    val totalAchievement: Double,
    val totalBadge: Double,
    val totalChallenge: Double,
    val totalPoint: Double,
    val isEnrolled: Boolean,
    val hasChallenge: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(currentAchievement)
        dest.writeDouble(currentBadge)
        dest.writeDouble(currentChallenge)
        dest.writeDouble(currentPoint)
        dest.writeDouble(totalAchievement)
        dest.writeDouble(totalBadge)
        dest.writeDouble(totalChallenge)
        dest.writeDouble(totalPoint)
        // Booleans go out as the ints 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isEnrolled) 1 else 0)
        dest.writeInt(if (hasChallenge) 1 else 0)
    }

    class Creator : Parcelable.Creator<ChallengeDetailSummaryModel> {
        override fun createFromParcel(parcel: Parcel): ChallengeDetailSummaryModel {
            // Values are read by position, so the first eight doubles fill the Double parameters
            // in declaration order, and a reordered write would swap values without any error.
            return ChallengeDetailSummaryModel(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ChallengeDetailSummaryModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeDetailSummaryModel> = Creator()
    }
}
