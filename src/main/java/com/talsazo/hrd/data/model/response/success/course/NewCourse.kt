/*
 * Turns a course record into a Parcel stream and back again. writeToParcel writes every
 * constructor property in declaration order, and the CREATOR companion rebuilds a NewCourse by
 * reading that same sequence into the constructor's positional arguments. Nullable values are
 * preceded by an int flag, 0 for null and 1 for present, and lists add their size after that flag.
 * The stream carries no field names, so the write and read sequences form one contract: adding,
 * removing or reordering a field must change both at the same position.
 */
package com.talsazo.hrd.data.model.response.success.course

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.base.BaseContentPeriod
import com.talsazo.hrd.data.model.response.base.BaseEnrollCondition
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.MaterialCount
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.talsazo.hrd.data.model.response.success.transaction.Transaction

/**
 * Most properties are nullable, and the presence flags keep a null as null through a parcel round
 * trip. Only id, capacity and is_messenger are non-null. The defaults of 0 and false apply only to
 * direct constructor calls, because createFromParcel passes every argument explicitly.
 */
data class NewCourse (
    val id: Int,
    val code: String?,
    val name: String?,
    val overview: String?,
    val desc: String?,
    val condition: String?,
    val image: String?,
    val category: Category?,
    val provider: ContentProvider?,
    val content_period_enroll: BaseContentPeriod?,
    val type_access: Int?,
    val type_enroll: Int?,
    val capacity: Int = 0,
    val is_display: Boolean?,
    val duration: String?,
    val duration_expire: Int?,
    val transaction: Transaction?,
    val section_list: ArrayList<Material>?,
    val instructor_list: ArrayList<Instructor>?,
    val is_access_content: Boolean?,
    val is_allow_cancel: Boolean?,
    val is_dependency: Boolean?,
    val source: String?,
    val is_review: Boolean?,
    val is_review_submit: Boolean?,
    val review: ReviewScore?,
    val material_count_list: List<MaterialCount>?,
    val count_view: Int?,
    val count_survey: Int?,
    val count_section: Int?,
    val count_material: Int?,
    val count_transaction: Int?,
    val is_certificate: Boolean?,
    val progress: BaseProgress?,
    val label: String?,
    val content_type: BaseContentType?,
    val datetime_create: String?,
    val is_messenger: Boolean = false,
    val enroll_condition: BaseEnrollCondition?
) : Parcelable {

    /**
     * Nested objects are written inline through their own writeToParcel rather than
     * writeParcelable, so no class name goes into the stream. The reader must therefore call the
     * matching CREATOR for each nested object, in the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(overview)
        parcel.writeString(desc)
        parcel.writeString(condition)
        parcel.writeString(image)
        // This is the presence-flag pattern for nullable objects. A lone 0 means null, and 1 is
        // followed by the object's own fields. createFromParcel checks this flag before deciding
        // whether to call Category.CREATOR.
        if(category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        }
        if(provider == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            provider.writeToParcel(parcel, flags)
        }
        if(content_period_enroll == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            content_period_enroll.writeToParcel(parcel, flags)
        }
        // A present nullable int takes two slots. For example, type_access = 3 writes 1 then 3,
        // while null writes only 0. This way a stored value of 0 is never confused with null.
        if(type_access == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type_access)
        }
        if(type_enroll == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type_enroll)
        }
        // capacity is non-null, so it is written bare with no flag, and the reader takes it back
        // with a single readInt.
        parcel.writeInt(capacity)
        // Nullable booleans become ints. Null writes 0, false writes 1 then 0, and true writes 1
        // then 1. The reader maps the second int back with != 0.
        if(is_display == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if(is_display) 1 else 0)
        }
        parcel.writeString(duration)
        if(duration_expire == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(duration_expire)
        }
        if(transaction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            transaction.writeToParcel(parcel, flags)
        }
        // Lists write the flag, then the size, then each element in iteration order. A list of
        // three sections writes 1, 3 and three Material records. An empty list writes 1 then 0, so
        // it comes back empty rather than null.
        if(section_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(section_list.size)
            section_list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if(instructor_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(instructor_list.size)
            instructor_list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if(is_access_content == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if(is_access_content) 1 else 0)
        }
        if(is_allow_cancel == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if(is_allow_cancel) 1 else 0)
        }
        if(is_dependency == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if(is_dependency) 1 else 0)
        }
        // Strings need no flag, because writeString records a null itself and readString returns
        // it as null.
        parcel.writeString(source)
        if(is_review == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if(is_review) 1 else 0)
        }
        if(is_review_submit == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if(is_review_submit) 1 else 0)
        }
        if(review == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            review.writeToParcel(parcel, flags)
        }
        // This property is declared as List but is read back as an ArrayList, so after a round
        // trip it is always an ArrayList whatever implementation was written.
        if(material_count_list == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(material_count_list.size)
            material_count_list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // The five counters below share the nullable-int pattern. They must keep this order,
        // because createFromParcel reads them positionally into count_view through
        // count_transaction.
        if(count_view == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(count_view)
        }
        if(count_survey == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(count_survey)
        }
        if(count_section == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(count_section)
        }
        if(count_material == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(count_material)
        }
        if(count_transaction == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(count_transaction)
        }
        if(is_certificate == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_certificate) 1 else 0)
        }
        if(progress == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            progress.writeToParcel(parcel, flags)
        }
        parcel.writeString(label)
        // Only content_type goes through writeParcelable, which stores the class name and handles
        // null on its own, so no flag is written. On the read side, readParcelable resolves that
        // class name with the class loader that loaded NewCourse.
        parcel.writeParcelable(content_type, flags)
        parcel.writeString(datetime_create)
        // is_messenger is non-null, so it takes exactly one int with no presence flag.
        parcel.writeInt(if(is_messenger)1 else 0)
        if(enroll_condition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            enroll_condition.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because none of the values written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to unparcel a NewCourse.
     */
    companion object CREATOR : Parcelable.Creator<NewCourse> {
        /**
         * Kotlin evaluates the arguments left to right, which keeps each read aligned with
         * writeToParcel. Each nullable argument consumes its flag first and reads the value only
         * when the flag is non-zero. For lists, List(parcel.readInt()) only repeats its block size
         * times; each pass adds one parcel-created element to the ArrayList, and the List it
         * builds is discarded.
         */
        override fun createFromParcel(parcel: Parcel): NewCourse {
            return NewCourse(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ContentProvider.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BaseContentPeriod.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else Transaction.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else arrayListOf<Material>().apply { List(parcel.readInt()) { add(Material.CREATOR.createFromParcel(parcel)) } },
                if (parcel.readInt() == 0) null else arrayListOf<Instructor>().apply { List(parcel.readInt()) { add(Instructor.CREATOR.createFromParcel(parcel)) } },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ReviewScore.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else arrayListOf<MaterialCount>().apply { List(parcel.readInt()) { add(MaterialCount.CREATOR.createFromParcel(parcel)) } },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else BaseProgress.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readParcelable(NewCourse::class.java.classLoader),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else BaseEnrollCondition.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires
         * for reading arrays of NewCourse.
         */
        override fun newArray(size: Int): Array<NewCourse?> {
            return arrayOfNulls(size)
        }
    }
}
