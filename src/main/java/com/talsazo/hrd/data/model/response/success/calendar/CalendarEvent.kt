/*
 * Holds one calendar event and turns it into an Android Parcel and back, so it can be passed
 * between components. writeToParcel and the Parcel constructor must handle the fields in exactly
 * the same order. Nested EventProgram and Instructor values are written inline through their own
 * writeToParcel and read back through their CREATORs.
 */
package com.talsazo.hrd.data.model.response.success.calendar

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class CalendarEvent(
    val id: Int,
    val code: String,
    val name: String,
    val color: String,
    val room: String,
    val location: Any?,
    val datetime_start: Date,
    val event_program: EventProgram,
    val datetime_end: Date?,
    val content_request_id: Int?,
    val is_schedule: Boolean? = false,
    val learning_path_section_id: Int? = 0,
    val learning_path_id: Int? = 0,
    val instructor_list: List<Instructor>? = emptyList(),
    val content_provider: Instructor? = null

) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel wrote them. Each nullable field after
     * datetime_end starts with a presence flag: 0 yields null and no value is read, and any other
     * flag reads the value that follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readValue(CalendarEvent::class.java.classLoader),
        parcel.readSerializable() as Date,
        EventProgram.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as Date?,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let {
            // A present list is stored as the flag, then the count, then each record; for example
            // 1, 2 and then two Instructor records.
            if (it == 0) null else {
                val size = parcel.readInt()
                ArrayList<Instructor>(size).apply {
                    repeat(size) {
                        add(Instructor.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readInt().let {
            if (it == 0) null else Instructor.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(code)
            writeString(name)
            writeString(color)
            writeString(room)
            // location has no fixed type, so it goes through writeValue, which the reader undoes
            // with readValue and this class's class loader.
            writeValue(location)
            writeSerializable(datetime_start)
            event_program.writeToParcel(parcel, flags)
            writeSerializable(datetime_end)
            // Nullable ints are written as flag 1 plus the value, or as a lone 0. For example, 42
            // writes 1, 42, while null writes only 0. A null here reads back as null, not as the
            // constructor default of 0.
            content_request_id?.let {
                writeInt(1)
                writeInt(content_request_id)
            } ?: writeInt(0)
            // The Boolean takes two ints: the flag, then 1 for true or 0 for false.
            is_schedule?.let {
                writeInt(1)
                writeInt(if (is_schedule) 1 else 0)
            } ?: writeInt(0)
            learning_path_section_id?.let {
                writeInt(1)
                writeInt(learning_path_section_id)
            } ?: writeInt(0)
            learning_path_id?.let {
                writeInt(1)
                writeInt(learning_path_id)
            } ?: writeInt(0)
            instructor_list?.let {
                writeInt(1)
                writeInt(it.size)
                it.map { instructor ->
                    instructor.writeToParcel(parcel, flags)
                }
            } ?: writeInt(0)
            content_provider?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CalendarEvent> {
        override fun createFromParcel(parcel: Parcel): CalendarEvent {
            return CalendarEvent(parcel)
        }

        override fun newArray(size: Int): Array<CalendarEvent?> {
            return arrayOfNulls(size)
        }
    }
}
