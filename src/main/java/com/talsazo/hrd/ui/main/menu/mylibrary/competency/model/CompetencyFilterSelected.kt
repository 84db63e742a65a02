/*
 * Holds the filter choices for a competency listing and lets them pass between Android components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly
 * the same order: three ItemListDetail parcelables, the group id list, competencyType, two date
 * strings, competencySet, then contentType. Nullable fields that have no direct null-aware Parcel
 * write use a leading int flag, 1 for present and 0 for null.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.app.ItemListDetail

data class CompetencyFilterSelected(
    var proficiencyType: ItemListDetail? = null,
    var proficiencyLevel: ItemListDetail? = null,
    var competencyGroup: ItemListDetail? = null,
    var competencyGroupIdList: ArrayList<Int>? = null,
    var competencyType: ItemListDetail? = null,
    var dateStart: String? = null,
    var dateEnd: String? = null,
    var competencySet: Int? = null,
    var contentType: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.proficiencyType, flags)
        dest.writeParcelable(this.proficiencyLevel, flags)
        dest.writeParcelable(this.competencyGroup, flags)

        val competencyGroupList = this.competencyGroupIdList
        // The list is written as a presence flag, then its size, then each id. For example, [4, 7]
        // writes 1, 2, 4, 7, while null writes only 0.
        if (competencyGroupList != null) {
            dest.writeInt(1)
            dest.writeInt(competencyGroupList.size)
            for (value in competencyGroupList) {
                dest.writeInt(value)
            }
        } else {
            dest.writeInt(0)
        }

        dest.writeParcelable(this.competencyType, flags)
        dest.writeString(dateStart)
        dest.writeString(dateEnd)
        val competencySetValue = this.competencySet
        // writeInt cannot carry null, so the flag tells null apart from a real value. 5 writes 1,
        // 5, and null writes just 0.
        if (competencySetValue != null) {
            dest.writeInt(1)
            dest.writeInt(competencySetValue)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(contentType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CompetencyFilterSelected> {
            override fun createFromParcel(source: Parcel): CompetencyFilterSelected {
                // The class loader of this class is passed so the Parcel can find ItemListDetail's
                // creator when unmarshalling.
                val proficiencyType = source.readParcelable<ItemListDetail>(CompetencyFilterSelected::class.java.classLoader)
                val proficiencyLevel = source.readParcelable<ItemListDetail>(CompetencyFilterSelected::class.java.classLoader)
                val competencyGroup = source.readParcelable<ItemListDetail>(CompetencyFilterSelected::class.java.classLoader)
                // Any non-zero flag counts as present, so an empty list written as 1, 0 reads back
                // as an empty list rather than null.
                val competencyGroupIdList = if (source.readInt() != 0) {
                    val size = source.readInt()
                    val list = arrayListOf<Int>()
                    for (index in 0 until size) {
                        list.add(source.readInt())
                    }
                    list
                } else {
                    null
                }
                val competencyType = source.readParcelable<ItemListDetail>(CompetencyFilterSelected::class.java.classLoader)
                val dateStart = source.readString()
                val dateEnd = source.readString()
                // Reads the second int only when the flag is set, mirroring the write side.
                val competencySet = if (source.readInt() != 0) source.readInt() else null
                val contentType = source.readString()
                return CompetencyFilterSelected(
                    proficiencyType = proficiencyType,
                    proficiencyLevel = proficiencyLevel,
                    competencyGroup = competencyGroup,
                    competencyGroupIdList = competencyGroupIdList,
                    competencyType = competencyType,
                    dateStart = dateStart,
                    dateEnd = dateEnd,
                    competencySet = competencySet,
                    contentType = contentType,
                )
            }

            override fun newArray(size: Int): Array<CompetencyFilterSelected?> = arrayOfNulls(size)
        }
    }
}
