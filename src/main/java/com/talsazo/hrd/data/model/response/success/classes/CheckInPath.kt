/*
 * Models a check-in response as two Progress records, each holding two counts and a list of Detail
 * entries, and makes the whole tree Parcelable by hand. Writing walks down from CheckInPath
 * through Progress to each Detail and its Session list. Each Parcel constructor reads fields back
 * in exactly the order its writeToParcel writes them, so any field added, removed or reordered on
 * one side must be mirrored on the other. Nullable Booleans and the nullable session list are
 * stored with an int presence flag ahead of the value.
 */
package com.talsazo.hrd.data.model.response.success.classes

import android.os.Parcel
import android.os.Parcelable

data class CheckInPath(
    val check_in_progress: Progress,
    val check_in_activity: Progress,
) : Parcelable {
    data class Progress(
        val user_check_in: Int,
        val count_check_in: Int,
        val check_in_list: ArrayList<Detail>,
    ) : Parcelable {
        data class Detail(
            val id: Int,
            val name: String?,
            val desc: String?,
            val group: Int,
            val group_label: String,
            val datetime_start: String?,
            val datetime_end: String?,
            val is_check_in: Boolean,
            val is_late: Boolean?,
            val session_list: List<Session>?,
            val popup_text: String?,
            val datetime_checkin: String?,
            val is_absent: Boolean?,
        ) : Parcelable {
            /**
             * Reads in the same order writeToParcel writes. group_label is forced non-null with
             * !!, so a null read there throws. Example: is_late stored as 1, 0 reads back as
             * false, while a lone 0 reads back as null without consuming a second int.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                // Nullable values are preceded by a presence flag
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt().let { size ->
                    ArrayList<Session>(size).apply {
                        // Each Session is rebuilt through Session.CREATOR, so this only works if
                        // Session writes its own fields in the order its creator reads them.
                        repeat(size) { add(Session.CREATOR.createFromParcel(parcel)) }
                    }
                } else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                parcel.writeString(name)
                parcel.writeString(desc)
                parcel.writeInt(group)
                parcel.writeString(group_label)
                parcel.writeString(datetime_start)
                parcel.writeString(datetime_end)
                parcel.writeInt(if (is_check_in) 1 else 0)
                // A null is stored as a lone 0. A value is stored as 1 followed by 1 for true or 0
                // for false, so a present flag takes two ints.
                if (is_late == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (is_late) 1 else 0)
                }
                // The layout is flag, then size, then each Session in list order. An empty
                // non-null list writes 1, 0 and reads back as an empty list, which stays distinct
                // from null.
                if (session_list == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(session_list.size)
                    for (session in session_list) {
                        session.writeToParcel(parcel, flags)
                    }
                }
                parcel.writeString(popup_text)
                parcel.writeString(datetime_checkin)
                if (is_absent == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (is_absent) 1 else 0)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Detail> {
                override fun createFromParcel(parcel: Parcel): Detail {
                    return Detail(parcel)
                }

                override fun newArray(size: Int): Array<Detail?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The list has no presence flag because check_in_list is non-null. A size is always
         * written, possibly 0, and exactly that many Details are read back.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt().let { size ->
                ArrayList<Detail>(size).apply {
                    repeat(size) { add(Detail.createFromParcel(parcel)) }
                }
            },
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(user_check_in)
            parcel.writeInt(count_check_in)
            parcel.writeInt(check_in_list.size)
            for (detail in check_in_list) {
                detail.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Progress> {
            override fun createFromParcel(parcel: Parcel): Progress {
                return Progress(parcel)
            }

            override fun newArray(size: Int): Array<Progress?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * check_in_progress is read first and check_in_activity second, matching writeToParcel.
     * Swapping the order on either side would silently exchange the two records.
     */
    constructor(parcel: Parcel) : this(Progress.createFromParcel(parcel), Progress.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        check_in_progress.writeToParcel(parcel, flags)
        check_in_activity.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckInPath> {
        override fun createFromParcel(parcel: Parcel): CheckInPath {
            return CheckInPath(parcel)
        }

        override fun newArray(size: Int): Array<CheckInPath?> {
            return arrayOfNulls(size)
        }
    }
}
