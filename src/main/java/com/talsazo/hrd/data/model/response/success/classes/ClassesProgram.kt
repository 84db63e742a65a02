/*
 * Parcels a class program record and, separately, an Extra record of school, cluster and event
 * type tags, and rebuilds both in the same field order. Each nullable Int is written as a flag int
 * (0 absent, 1 present) followed by the value only when present. Extra writes its TagContent
 * children inline through their own writeToParcel, and its CREATOR reads them back with
 * TagContent.CREATOR. ClassesProgram's fields do not include Extra, so each travels as its own
 * Parcelable. Every reader must consume values in exactly the order the matching writer produced
 * them.
 */
package com.talsazo.hrd.data.model.response.success.classes

import android.os.Parcel
import android.os.Parcelable

data class ClassesProgram(
    val id: Int,
    val name: String?,
    val code: String?,
    val label: String?,
    val datetime_start: String?,
    val capacity:Int?,
    val count_transaction:Int?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(label)
        parcel.writeString(datetime_start)
        // capacity 30 writes 1 then 30, while null writes only 0, so the reader must check the
        // flag before reading a second int.
        if (capacity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(capacity)
        }
        if (count_transaction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count_transaction)
        }

    }


    /**
     * Holds the optional school and cluster tags and a non-null list of event type tags.
     */
    data class Extra(
        val tag_content_school: TagContent?,
        val tag_content_cluster: TagContent?,
        val tag_event_type_list: List<TagContent>
    ): Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The tags are written inline with no class name before them, so the reader must know
            // to use TagContent.CREATOR; a 0 flag means nothing else follows for that tag.
            if (tag_content_school == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                tag_content_school.writeToParcel(parcel, flags)
            }
            if (tag_content_cluster == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                tag_content_cluster.writeToParcel(parcel, flags)
            }

            // The count comes first so createFromParcel knows how many TagContent blocks follow;
            // an empty list writes just 0.
            parcel.writeInt(tag_event_type_list.size)
            tag_event_type_list.forEach {
                it.writeToParcel(parcel, flags)
            }

        }

        data class TagContent(
            val name:String?,
            val id: Int?,
            val code:String?
        ): Parcelable{
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
                // writeInt returns Unit, so let yields a non-null value and the elvis branch runs
                // only when id is null, giving the same flag-then-value layout.
                id?.let {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } ?: parcel.writeInt(0)
                parcel.writeString(code)
            }

            companion object CREATOR : Parcelable.Creator<TagContent> {
                override fun createFromParcel(parcel: Parcel): TagContent {
                    // Arguments evaluate left to right, so the reads run name, flag, optional id,
                    // code, matching writeToParcel.
                    return TagContent(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<TagContent?> {
                    return arrayOfNulls(size)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Extra> {
            override fun createFromParcel(parcel: Parcel): Extra {
                // The school flag is read before the cluster flag, mirroring the write order; the
                // two checks are phrased differently, but both treat 0 as absent.
                val school = if (parcel.readInt() == 0) null else TagContent.CREATOR.createFromParcel(parcel)
                val cluster = if (parcel.readInt() != 0) TagContent.CREATOR.createFromParcel(parcel) else null
                val size = parcel.readInt()
                // The loop reads exactly size blocks, e.g. size 2 consumes two name/flag/id/code
                // runs.
                val list = ArrayList<TagContent>(size)
                for (i in 0 until size) {
                    list.add(TagContent.CREATOR.createFromParcel(parcel))
                }
                return Extra(school, cluster, list)
            }

            override fun newArray(size: Int): Array<Extra?> {
                return arrayOfNulls(size)
            }
        }



    }





    /**
     * Android looks up this CREATOR field to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ClassesProgram> {
        override fun createFromParcel(parcel: Parcel): ClassesProgram {
            // Reads id and the four strings, then capacity and count_transaction each as a flag
            // plus an optional int.
            return ClassesProgram(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<ClassesProgram?> {
            return arrayOfNulls(size)
        }
    }



}
