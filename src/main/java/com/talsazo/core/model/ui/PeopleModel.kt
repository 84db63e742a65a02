/*
 * Carries one person for display and parcels it by hand: writeToParcel emits fields in a fixed
 * order and Creator reads them back in exactly that order, so both must change together. Only
 * constructor values travel through the parcel.
 */
package com.talsazo.core.model.ui

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.receiver.Role

data class PeopleModel(
    val id: Int? = null,
    val name: String? = null,
    val image: String? = null,
    val key: String? = null,
    val position: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val department: String? = null,
    val roles: List<Role>? = null,
) : Parcelable {
    /**
     * These body flags are outside equals, hashCode, copy and the parcel, so a recreated instance
     * gets these defaults.
     */
    var isSelect: Boolean = false
    var isHeader: Boolean = false
    var isOnline: Boolean = false
    var isEnabled: Boolean = true

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(name)
        dest.writeString(image)
        dest.writeString(key)
        dest.writeString(position)
        dest.writeString(email)
        dest.writeString(phone)
        dest.writeString(department)
        // Roles go out as flag, count, then each Role's own data; an empty list writes 1 then 0.
        if (roles == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(roles.size)
        for (role in roles) {
            role.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<PeopleModel> {
        override fun createFromParcel(source: Parcel): PeopleModel {
            // The id int is read only when the presence flag was 1, which keeps later reads
            // aligned.
            val id = if (source.readInt() == 0) null else source.readInt()
            val name = source.readString()
            val image = source.readString()
            val key = source.readString()
            val position = source.readString()
            val email = source.readString()
            val phone = source.readString()
            val department = source.readString()

            var roles: ArrayList<Role>? = null
            if (source.readInt() != 0) {
                val size = source.readInt()
                roles = ArrayList(size)
                for (i in 0 until size) {
                    // Role.CREATOR must consume exactly what role.writeToParcel wrote, or every
                    // following read shifts.
                    roles.add(Role.CREATOR.createFromParcel(source))
                }
            }

            return PeopleModel(
                id, name, image, key, position, email, phone, department, roles
            )
        }

        override fun newArray(size: Int): Array<PeopleModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PeopleModel> = Creator()

        const val HEADER = 0
        const val PEOPLE = 1
    }

}
