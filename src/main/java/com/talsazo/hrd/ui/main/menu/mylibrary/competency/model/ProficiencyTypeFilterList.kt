/*
 * Carries a selected proficiency item and an optional list of proficiency type items from JSON,
 * and parcels them for passing between components. The other models here write their parts inline,
 * but these items go through writeParcelable, which records each object's class with it, so reads
 * need a class loader.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import android.os.Parcel
import android.os.Parcelable

import com.talsazo.core.model.app.ItemListDetail
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ProficiencyTypeFilterList(
    @SerializedName("select_proficiency") val selectedProficiency: ItemListDetail? = null,
    @SerializedName("proficiency_type_list") val  proficiencyTypeList: ArrayList<ItemListDetail>? = ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null selection is written as a null marker and read back as null, so it needs no
        // separate flag.
        parcel.writeParcelable(selectedProficiency, flags)
        // The list does need a flag, so a null list reads back as null and an empty list as an
        // empty one.
        if (proficiencyTypeList == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            val listSize = proficiencyTypeList.size
            parcel.writeInt(listSize)
            for (proficiencyList in proficiencyTypeList){
               parcel.writeParcelable(proficiencyList, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProficiencyTypeFilterList> {
        override fun createFromParcel(parcel: Parcel): ProficiencyTypeFilterList {
            return ProficiencyTypeFilterList(
                parcel.readParcelable(ProficiencyTypeFilterList::class.java.classLoader),
                if (parcel.readInt() == 0) null
                else {
                    val listSize = parcel.readInt()
                    val returnList: ArrayList<ItemListDetail?> = ArrayList(listSize)
                    for (i in 0 until listSize){
                        // This class's loader lets readParcelable resolve the item class recorded
                        // on write.
                        returnList.add(parcel.readParcelable<ItemListDetail>(ProficiencyTypeFilterList::class.java.classLoader))
                    }
                    returnList as ArrayList<ItemListDetail>
                }
            )
        }

        override fun newArray(size: Int): Array<ProficiencyTypeFilterList?> {
            return arrayOfNulls(size)
        }
    }

}
