/*
 * Holds two lists that Gson fills from the JSON keys named in SerializedName, a list of
 * proficiency details and a list of graph plots, and makes them Parcelable. Each list is written
 * as its count followed by its items inline. The Parcel constructor reads them back in the same
 * order, so both sides must change together.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CompetencyGraphPlotListResponse(

    @SerializedName("proficiency_level_list")
    val proficiencyLevelList: ArrayList<ProficiencyDetail>,
    @SerializedName("competency_level_list")
    val competencyScoreList: ArrayList<CompetencyGraphPlot>,
) : Parcelable {
    /**
     * Each readInt count drives a loop that builds a fresh list. A count of 0 yields an empty
     * list, never null. For example, counts 2 and 1 read two ProficiencyDetail items and then one
     * CompetencyGraphPlot.
     */
    constructor(parcel: Parcel) : this(
        arrayListOf<ProficiencyDetail>().let {
            val proficiencyLevelList = it
            parcel.readInt().let {
                for (i in 0 until it) {
                    proficiencyLevelList.add(ProficiencyDetail.CREATOR.createFromParcel(parcel))
                }
            }
            proficiencyLevelList
        },
        arrayListOf<CompetencyGraphPlot>().let {
            val competencyScoreList = it
            parcel.readInt().let {
                for (i in 0 until it) {
                    competencyScoreList.add(CompetencyGraphPlot.CREATOR.createFromParcel(parcel))
                }
            }
            competencyScoreList
        }

    ) {
    }

    /**
     * Both lists are non-null by type, so no presence flag comes before the sizes, unlike the list
     * in CompetencyFilterSelected.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        proficiencyLevelList.let {
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        competencyScoreList.let {
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompetencyGraphPlotListResponse> {
        override fun createFromParcel(parcel: Parcel): CompetencyGraphPlotListResponse {
            return CompetencyGraphPlotListResponse(parcel)
        }

        override fun newArray(size: Int): Array<CompetencyGraphPlotListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
