/*
 * Holds one IDP action mapped from JSON by Gson's SerializedName names, and flattens it into a
 * Parcel. The competency list, status and content are written by their own writeToParcel and
 * rebuilt by their own createFromParcel. The nullable id, the list and the nested objects each
 * carry a leading 0/1 presence flag, while strings rely on Parcel's own null handling. The Parcel
 * holds no field names, so reads must mirror writes one for one.
 */
package com.talsazo.hrd.ui.main.idp.model

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetencyDetail
import com.google.gson.annotations.SerializedName

data class IDPActionDetail(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("desc")
    val desc: String? = null,
    @SerializedName("period_end")
    val periodEnd: String? = null,
    @SerializedName("period_start")
    val periodStart: String? = null,
    @SerializedName("competency_list")
    val competencyList: ArrayList<NewCompetencyDetail>? = null,
    @SerializedName("progress_status")
    val progressStatus: IDPStatusPlan? = IDPStatusPlan(),
    @SerializedName("content")
    val content: IDPActionDetailContent? = IDPActionDetailContent(),
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<IDPActionDetail> {
        override fun createFromParcel(parcel: Parcel): IDPActionDetail {
            // Each nullable field is preceded by a 0/1 presence flag
            return IDPActionDetail(
                parcel.let {
                    // A 0 flag means no more ints belong to this field. Otherwise the next int is
                    // the id.
                    if (it.readInt() == 0) null
                    else it.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.let {
                    if (it.readInt() == 0) null
                    else {
                        // After flag 1 comes the element count, then each competency's own record.
                        // For example, two competencies are read as 1, 2 and then two records.
                        val value = it.readInt()
                        // The count is only the initial capacity. The loop still adds each
                        // element.
                        val resultArrayList = ArrayList<NewCompetencyDetail>(value)
                        for (item in 0 until value) {
                            resultArrayList.add(NewCompetencyDetail.createFromParcel(it))
                        }
                        resultArrayList
                    }
                },
                parcel.let {
                    // Passing null here keeps an absent status null, because the IDPStatusPlan()
                    // constructor default applies only when the argument is omitted.
                    if (it.readInt() == 0) null
                    else IDPStatusPlan.createFromParcel(it)
                },
                parcel.let {
                    if (it.readInt() == 0) null
                    else IDPActionDetailContent.createFromParcel(it)
                }
            )
        }

        override fun newArray(size: Int): Array<IDPActionDetail?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            if (id == null) it.writeInt(0)
            else {
                it.writeInt(1)
                // id is a val, so it smart-casts to Int after the null check.
                it.writeInt(this.id)
            }
        }
        dest.writeString(name)
        dest.writeString(desc)
        dest.writeString(periodEnd)
        dest.writeString(periodStart)
        dest.let {
            if (competencyList == null) it.writeInt(0)
            else {
                it.writeInt(1)
                // The size goes before the elements so the reader knows how many records follow.
                it.writeInt(competencyList.size)
                // Elements are written inline into the same dest without a per-element flag, which
                // matches the loop in createFromParcel.
                competencyList.forEach { competency ->
                    competency.writeToParcel(dest, flags)
                }
            }
        }
        dest.let {
            if (progressStatus == null) it.writeInt(0)
            else {
                it.writeInt(1)
                // The nested object writes straight into dest after the flag, with the same flags
                // passed through.
                this.progressStatus.writeToParcel(dest, flags)
            }
        }
        dest.let {
            if (content == null) it.writeInt(0)
            else {
                it.writeInt(1)
                // Content is the last field written, matching the last read in createFromParcel.
                this.content.writeToParcel(dest, flags)
            }
        }
    }
}
