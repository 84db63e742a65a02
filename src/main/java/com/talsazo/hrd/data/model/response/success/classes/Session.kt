/*
 * Defines the Parcelable models for a session and three nested types (QR code state, conference
 * label, parent content) so they can be passed between Android components in a Parcel. Each type
 * writes its fields in writeToParcel and reads them back in a secondary constructor that takes a
 * Parcel, in exactly the same order. A leading 1/0 int marks whether a nullable non-string value
 * follows. Nested objects delegate to their own writeToParcel and CREATOR, so the whole tree
 * becomes one sequential stream, and the explicit equals and hashCode cover every field, including
 * the mutable ones.
 */
package com.talsazo.hrd.data.model.response.success.classes

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.model.response.success.material.MaterialCount

/**
 * The var fields (live, isDisableCard, isChecked, count_reserved, capacity) can change after
 * construction. Because equals and hashCode include them, changing one alters the hash of an
 * instance already stored in a hash-based set or used as a map key.
 */
data class Session(
    val id: Int,
    val event: Classes?,
    val name: String?,
    val number: Int?,
    val image: String?,
    val location: String?,
    val room: String?,
    val desc: String?,
    val instructor_list: List<Instructor>?,
    val material_count_list: List<MaterialCount>,
    val material_data2: SessionMaterial?,
    val is_live: Boolean?,
    val type: Int?,
    val type_display: String?,
    val datetime_start: String?,
    val datetime_end: String?,
    var live: Live?,
    val is_display_qr_code: Boolean?,
    var isDisableCard: Boolean = false,
    var isChecked: Boolean = false,
    var count_reserved : Int?,
    var capacity : Int?,
    val is_selected : Boolean?,
    val overlap_session_id_list: List<Int>?,
    val is_reserved : Boolean = false,
    val is_check_in: Boolean?,
    val is_check_out: Boolean?,
    val is_enable_check_out: Boolean?,
    val url: String?,
    val session_qr_code: SessionQrcode?,
    val conference : Conference?,
    val parent_content : ParentContent?
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them. A Parcel carries no field names,
     * so any reordering, added field or skipped read on one side shifts every later value. Each
     * `readInt().takeIf { it != 0 }?.let { ... }` consumes the presence flag and reads the payload
     * only when the flag is nonzero, giving null otherwise.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().takeIf { it != 0 }?.let { Classes.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<Instructor>().apply {
            val count = parcel.readInt()
            repeat(count) {
                add(Instructor.CREATOR.createFromParcel(parcel))
            }
        },
        ArrayList<MaterialCount>().apply {
            val count = parcel.readInt()
            repeat(count) {
                add(MaterialCount.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let { SessionMaterial.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { Live.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        if (parcel.readInt() == 0) null else ArrayList<Int>().apply {
            val count = parcel.readInt()
            repeat(count) {
                add(parcel.readInt())
            }
        },
        parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { SessionQrcode.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { Conference.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { ParentContent.CREATOR.createFromParcel(parcel) },
    ) {
    }

    /**
     * Writes each field in the order the Parcel constructor reads them. Strings go through
     * writeString, which records null itself, so they carry no extra flag. Every other nullable
     * value is preceded by 1 when present and 0 when null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Nested objects are written inline after their flag, so Classes must read back exactly
        // what its writeToParcel writes, or every later session field would be misaligned.
        event?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        parcel.writeString(name)
        number?.let {
            parcel.writeInt(1) // Indicationsflagga för att markera att nummer inte är null
            parcel.writeInt(it)
        } ?: parcel.writeInt(0) // Indicationsflagga för att markera att nummer är null
        parcel.writeString(image)
        parcel.writeString(location)
        parcel.writeString(room)
        parcel.writeString(desc)

        // Writes flag, size, then each instructor. The reader relies on the size to know how many
        // Instructor records to pull.
        instructor_list?.let {
            parcel.writeInt(1) // Indicationsflagga för att markera att listan inte är null
            parcel.writeInt(it.size)
            it.forEach { instructor ->
                instructor.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0) // Indicationsflagga för att markera att listan är null
        // No flag here because the property type is non-null, so the reader goes straight to the
        // count.
        parcel.writeInt(material_count_list.size)
        material_count_list.forEach { materialCount ->
            materialCount.writeToParcel(parcel, flags)
        }
        material_data2?.let { materialData2 ->
            parcel.writeInt(1)
            materialData2.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // Skriva boolean-flagga för isLive om den inte är null
        is_live?.let {
            parcel.writeInt(1)
            // The Boolean is written as 1 or 0 after the presence flag, so false stays
            // distinguishable from null.
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        // Skriva type om den inte är null
        type?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(type_display)
        parcel.writeString(datetime_start)
        parcel.writeString(datetime_end)

        // Skriva live om den inte är null
        live?.let { live ->
            parcel.writeInt(1)
            live.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // Skriva boolean-flagga för is_display_qr_code om den inte är null
        is_display_qr_code?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        // Non-null Booleans are written as a single 1 or 0, with no presence flag.
        parcel.writeInt(if (isDisableCard) 1 else 0)
        parcel.writeInt(if (isChecked) 1 else 0)
        // Skriva nullbar Int-värde för count_reserved
        count_reserved?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        // Skriva nullbar Int-värde för capacity
        capacity?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        // Skriva nullable boolean-värde för is_selected
        is_selected?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        // Skriva lista med Int-värden för overlap_session_id_list
        overlap_session_id_list?.let {
            // Example: ids [3, 8] are written as 1,2,3,8, while a null list is a single 0.
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { id ->
                parcel.writeInt(id)
            }
        } ?: parcel.writeInt(0)

        // is_reserved defaults to false and is non-null, so it takes one int, matching the plain
        // read in the constructor.
        parcel.writeInt(if (is_reserved) 1 else 0)

        is_check_in?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        is_check_out?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        is_enable_check_out?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        // url is the last string. Each of the three nested objects after it follows the same
        // flag-then-body layout.
        parcel.writeString(url)
        session_qr_code?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        conference?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel,flags)
        } ?: parcel.writeInt(0)

        parent_content?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel,flags)
        } ?: parcel.writeInt(0)


    }

    /**
     * Returns 0, declaring that the written contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every constructor property one by one, including the mutable var fields. So two
     * sessions with the same id but a different isChecked or count_reserved are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Session) return false

        if (id != other.id) return false
        if (event != other.event) return false
        if (name != other.name) return false
        if (number != other.number) return false
        if (image != other.image) return false
        if (location != other.location) return false
        if (room != other.room) return false
        if (desc != other.desc) return false
        if (instructor_list != other.instructor_list) return false
        if (material_count_list != other.material_count_list) return false
        if (material_data2 != other.material_data2) return false
        if (is_live != other.is_live) return false
        if (type != other.type) return false
        if (type_display != other.type_display) return false
        if (datetime_start != other.datetime_start) return false
        if (datetime_end != other.datetime_end) return false
        if (live != other.live) return false
        if (is_display_qr_code != other.is_display_qr_code) return false
        if (isDisableCard != other.isDisableCard) return false
        if (isChecked != other.isChecked) return false
        if (count_reserved != other.count_reserved) return false
        if (capacity != other.capacity) return false
        if (is_selected != other.is_selected) return false
        if (overlap_session_id_list != other.overlap_session_id_list) return false
        if (is_reserved != other.is_reserved) return false
        if (is_check_in != other.is_check_in) return false
        if (is_check_out != other.is_check_out) return false
        if (is_enable_check_out != other.is_enable_check_out) return false
        if (url != other.url) return false
        if (session_qr_code != other.session_qr_code) return false
        if (conference != other.conference) return false
        if (parent_content != other.parent_content) return false

        return true
    }

    /**
     * Folds each property in as result = 31 * result + hash, with a null property contributing 0.
     * It uses the same field set as equals, so equal objects get equal hashes. Example for the
     * first two steps: id 5 and a null event give 5, then 31 * 5 + 0 = 155.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (event?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (number?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (room?.hashCode() ?: 0)
        result = 31 * result + (desc?.hashCode() ?: 0)
        result = 31 * result + (instructor_list?.hashCode() ?: 0)
        result = 31 * result + material_count_list.hashCode()
        result = 31 * result + (material_data2?.hashCode() ?: 0)
        result = 31 * result + (is_live?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (type_display?.hashCode() ?: 0)
        result = 31 * result + (datetime_start?.hashCode() ?: 0)
        result = 31 * result + (datetime_end?.hashCode() ?: 0)
        result = 31 * result + (live?.hashCode() ?: 0)
        result = 31 * result + (is_display_qr_code?.hashCode() ?: 0)
        result = 31 * result + isDisableCard.hashCode()
        result = 31 * result + isChecked.hashCode()
        result = 31 * result + (count_reserved?.hashCode() ?: 0)
        result = 31 * result + (capacity?.hashCode() ?: 0)
        result = 31 * result + (is_selected?.hashCode() ?: 0)
        result = 31 * result + (overlap_session_id_list?.hashCode() ?: 0)
        result = 31 * result + is_reserved.hashCode()
        result = 31 * result + (is_check_in?.hashCode() ?: 0)
        result = 31 * result + (is_check_out?.hashCode() ?: 0)
        result = 31 * result + (is_enable_check_out?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (session_qr_code?.hashCode() ?: 0)
        result = 31 * result + (conference?.hashCode() ?: 0)
        result = 31 * result + (parent_content?.hashCode() ?: 0)

        return result
    }

    /**
     * The framework looks up this CREATOR to rebuild a Session, and createFromParcel delegates to
     * the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Session> {
        override fun createFromParcel(parcel: Parcel): Session {
            return Session(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<Session?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Holds a session's QR code state: a nullable string followed by three nullable Booleans, each
     * Boolean written as flag then value.
     */
    data class SessionQrcode(
        val qr_code: String?,
        val is_display_qr_code: Boolean?,
        val is_check_in: Boolean?,
        val is_check_out: Boolean?
    ) : Parcelable {
        /**
         * Reads the string, then the three flagged Booleans in writeToParcel order. A null
         * is_display_qr_code consumes one int and a present one consumes two.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(qr_code)
            is_display_qr_code?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } ?: parcel.writeInt(0)
            is_check_in?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } ?: parcel.writeInt(0)
            is_check_out?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } ?: parcel.writeInt(0)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SessionQrcode) return false

            if (qr_code != other.qr_code) return false
            if (is_display_qr_code != other.is_display_qr_code) return false
            if (is_check_in != other.is_check_in) return false
            if (is_check_out != other.is_check_out) return false

            return true
        }

        /**
         * Uses the same 31-multiplier fold as Session, starting from the qr_code hash, or 0 when
         * it is null.
         */
        override fun hashCode(): Int {
            var result = qr_code?.hashCode() ?: 0
            result = 31 * result + (is_display_qr_code?.hashCode() ?: 0)
            result = 31 * result + (is_check_in?.hashCode() ?: 0)
            result = 31 * result + (is_check_out?.hashCode() ?: 0)
            return result
        }

        companion object CREATOR : Parcelable.Creator<SessionQrcode> {
            override fun createFromParcel(parcel: Parcel): SessionQrcode {
                return SessionQrcode(parcel)
            }

            override fun newArray(size: Int): Array<SessionQrcode?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * A conference entry with a non-null label and a disabled flag. No presence flags are written
     * because neither field is nullable.
     */
    data class Conference (
        val label : String,
        val is_disable : Boolean
    ) : Parcelable {
        /**
         * The `!!` throws NullPointerException if the string read is null. writeToParcel always
         * writes the non-null label, so this holds as long as reader and writer stay in step.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt() != 0,
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Conference) return false

            if (label != other.label) return false
            if(is_disable != other.is_disable) return false


            return true
        }

        override fun hashCode(): Int {
            var result = label.hashCode()
            result = 31 * result + is_disable.hashCode()
            return result
        }


        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the label, then is_disable as 1 or 0, matching the two reads in the constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label)
            parcel.writeInt(if (is_disable) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Conference> {
            override fun createFromParcel(parcel: Parcel): Conference {
                return Conference(parcel)
            }

            override fun newArray(size: Int): Array<Conference?> {
                return arrayOfNulls(size)
            }
        }


    }
    /**
     * Carries an optional id and optional name for a session's parent content.
     */
    data class ParentContent(
        val id : Int?,
        val name: String?
    ) : Parcelable {
        /**
         * Reads the id flag and, only when it is nonzero, the id itself, then the name string.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readString(),
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ParentContent) return false

            if (id != other.id) return false
            if(name != other.name) return false
            return true
        }

        override fun hashCode(): Int {
            // The Int id serves directly as the starting hash, or 0 when null. For example, id 7
            // with a null name gives 31 * 7 + 0 = 217.
            var result = id ?: 0
            result = 31 * result + (name?.hashCode() ?: 0)
            return result
        }


        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The flag precedes the id so that a null id stays distinct from an id of 0.
            id?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<ParentContent> {
            override fun createFromParcel(parcel: Parcel): ParentContent {
                return ParentContent(parcel)
            }

            override fun newArray(size: Int): Array<ParentContent?> {
                return arrayOfNulls(size)
            }
        }


    }

}
