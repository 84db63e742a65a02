/*
 * Holds one course record as read from a JSON response and carries it between Android components
 * by turning it into a Parcel and back. writeToParcel writes every constructor value in
 * declaration order, and createFromParcel reads them back in exactly that order before calling the
 * constructor with positional arguments. Most nullable values get an int presence flag written
 * ahead of them, while nested records and list elements are written inline through their own
 * writeToParcel and read back through their own CREATOR. The parcel has no field names or markers,
 * so any change to a field's position, type or nullability must be made in both methods.
 */
package com.talsazo.hrd.data.model.response.success.course

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.base.BaseContentPeriod
import com.talsazo.hrd.data.model.response.base.BaseEnrollCondition
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseProgressSnap
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.MaterialCount
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.google.gson.annotations.SerializedName

/**
 * Constructor parameters are the data-class fields, so equals, hashCode and copy cover all of
 * them. Defaults such as capacity = 0 or identification_is_verify = true only apply when Kotlin
 * code leaves those arguments out, because createFromParcel passes every value explicitly.
 * section_list and isImprove are var, so their current values at write time are what get parceled.
 * sectionResume takes its JSON value from the "section_resume" key through its Gson annotation.
 */
data class Course(
    val id: Int,
    val code: String?,
    val name: String?,
    val overview: String?,
    val desc: String?,
    val condition: String?,
    val contact: String?,
    val image: String?,
    val category: Category?,
    val provider: ContentProvider?,
    val content_period_enroll: BaseContentPeriod?,
    val type_access: Int?,
    val type_enroll: Int?,
    val price: Float?,
    val total_price: Double?,
    val discount_price: Float?,
    val capacity: Int = 0,
    val is_display: Boolean?,
    val duration: Number?,
    val duration_expire: Int?,
    val transaction: Transaction?,
    var section_list: ArrayList<Material>?,
    val instructor_list: ArrayList<Instructor>?,
    val is_access_content: Boolean?,
    val is_allow_cancel: Boolean?,
    val is_dependency: Boolean?,
    val is_discussion: Boolean?,
    val source: String?,
    val is_review: Boolean = false,
    val is_review_submit: Boolean?,
    val review: ReviewScore?,
    val material_count_list: List<MaterialCount>?,
    val count_view: Int?,
    val count_survey: Int?,
    val count_additional: Int?,
    val count_section: Int?,
    val count_material: Int?,
    val count_material_required: Int?,
    val count_material_optional: Int?,
    val count_transaction: Int?,
    val is_certificate: Boolean?,
    val progress: BaseProgress?,
    val tag_list: ArrayList<BaseTagType.TagContent>?,
    val label: String?,
    val content_type: BaseContentType?,
    val datetime_create: String?,
    val is_messenger: Boolean = false,
    val extra: BaseTagType?,
    val identification: IdentifyStatus?,
    val enroll_condition: BaseEnrollCondition?,
    val count_discussions: Int?,
    val progress_snap: BaseProgressSnap?,
    val is_added_playlist: Boolean = false,
    val is_recommended: Boolean = false,
    val is_requested: Boolean = false,
    val identification_is_verify: Boolean = true,
    val is_mandatory: Boolean? = false,
    val is_coniclex: Boolean = false,

    @SerializedName(value = "section_resume")
    val sectionResume: Int?,
    var isImprove: Boolean = false,
    val currency_total_price: String?
) : Parcelable {
    // Nullable values use a two-slot scheme: 0 alone for null, or 1 followed by the value. For
    // example, type_access = 3 writes 1 then 3, while a null type_access writes only 0. Strings
    // and the few non-null values take no flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString gives it back as null, so the string fields need
        // no presence flag of their own.
        dest.writeInt(id)
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(overview)
        dest.writeString(desc)
        dest.writeString(condition)
        dest.writeString(contact)
        dest.writeString(image)
        // A nested record is written inline with its own writeToParcel rather than
        // writeParcelable, so no class name goes into the parcel. The reader must therefore call
        // the matching CREATOR, here Category.CREATOR, directly after reading the flag.
        if (category == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            category.writeToParcel(dest, flags)
        }
        if (provider == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            provider.writeToParcel(dest, flags)
        }
        if (content_period_enroll == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            content_period_enroll.writeToParcel(dest, flags)
        }
        // Nullable Int: flag, then the raw int. The reader at the matching place treats any
        // nonzero flag as present.
        if (type_access == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type_access)
        }
        if (type_enroll == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type_enroll)
        }
        // price and discount_price are written as floats and total_price as a double. Reading one
        // with the wrong width would shift every value that follows it.
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(price)
        }
        if (total_price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(total_price)
        }
        if (discount_price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(discount_price)
        }
        // capacity is non-null Int, so it is a single int with no flag. The reader must not expect
        // one here.
        dest.writeInt(capacity)
        // A nullable Boolean costs two ints. For example, false writes 1 then 0, true writes 1
        // then 1, and null writes only 0.
        if (is_display == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_display) 1 else 0)
        }
        // duration is a Number, so it goes through Java serialization. This handles null itself
        // and keeps the concrete boxed type, such as Integer or Double, that the reader gets back.
        dest.writeSerializable(duration)
        if (duration_expire == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(duration_expire)
        }
        if (transaction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            transaction.writeToParcel(dest, flags)
        }
        // section_list is a var, so Kotlin cannot smart-cast it after the null check, and !! is
        // used instead. A list writes the flag, then its size, then each element inline. For
        // example, two sections write 1, 2, then section A's fields, then section B's. An empty
        // list writes 1, 0 and so stays distinct from null.
        if (section_list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(section_list!!.size)
            for (section_list_ in section_list!!) {
                section_list_.writeToParcel(dest, flags)
            }
        }
        // instructor_list is a val, so the null check smart-casts it and no !! is needed. The
        // layout is the same flag, size and elements as section_list.
        if (instructor_list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(instructor_list.size)
            for (instructor_list_ in instructor_list) {
                instructor_list_.writeToParcel(dest, flags)
            }
        }
        if (is_access_content == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_access_content) 1 else 0)
        }
        if (is_allow_cancel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_allow_cancel) 1 else 0)
        }
        if (is_dependency == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_dependency) 1 else 0)
        }
        if (is_discussion == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_discussion) 1 else 0)
        }
        // source sits between the four nullable booleans and is_review. Its position matters
        // because nothing marks field boundaries.
        dest.writeString(source)
        // is_review is non-null and defaults to false, so it is one int with no flag.
        dest.writeInt(if (is_review) 1 else 0)
        if (is_review_submit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_review_submit) 1 else 0)
        }
        // review is a ReviewScore from this same package, written inline after its flag and read
        // back with ReviewScore.CREATOR.
        if (review == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            review.writeToParcel(dest, flags)
        }
        // material_count_list is declared as a List, but the reader rebuilds it as an ArrayList.
        // Only the contents and their order survive the round trip.
        if (material_count_list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(material_count_list.size)
            for (material_count_list_ in material_count_list) {
                material_count_list_.writeToParcel(dest, flags)
            }
        }
        if (count_view == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count_view)
        }
        if (count_survey == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count_survey)
        }
        if (count_additional == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count_additional)
        }
        if (count_section == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count_section)
        }
        if (count_material == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count_material)
        }
        if (count_material_required == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count_material_required)
        }
        if (count_material_optional == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count_material_optional)
        }
        if (count_transaction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count_transaction)
        }
        if (is_certificate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_certificate) 1 else 0)
        }
        if (progress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            progress.writeToParcel(dest, flags)
        }
        // tag_list elements are BaseTagType.TagContent records, each written with its own
        // writeToParcel after the size.
        if (tag_list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tag_list.size)
            for (tag_list_ in tag_list) {
                tag_list_.writeToParcel(dest, flags)
            }
        }
        // label is a plain nullable string, and datetime_create below it is the same kind of
        // value.
        dest.writeString(label)
        // content_type uses writeParcelable, which records the class name and handles null itself.
        // That is why the reader passes a class loader instead of reading a flag.
        dest.writeParcelable(content_type, flags)
        dest.writeString(datetime_create)
        // is_messenger is non-null, so it is a single int holding 1 or 0.
        dest.writeInt(if (is_messenger) 1 else 0)
        // extra, identification, enroll_condition and progress_snap each use the flag followed by
        // the record written inline through its own writeToParcel.
        if (extra == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            extra.writeToParcel(dest, flags)
        }
        if (identification == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            identification.writeToParcel(dest, flags)
        }
        if (enroll_condition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            enroll_condition.writeToParcel(dest, flags)
        }
        if (count_discussions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count_discussions)
        }
        if (progress_snap == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            progress_snap.writeToParcel(dest, flags)
        }
        // These four Booleans are non-null, so each is one int. The reader takes them in this
        // order, and since they share a type, swapping two would go unnoticed.
        dest.writeInt(if (is_added_playlist) 1 else 0)
        dest.writeInt(if (is_recommended) 1 else 0)
        dest.writeInt(if (is_requested) 1 else 0)
        dest.writeInt(if (identification_is_verify) 1 else 0)
        // is_mandatory is nullable even though it defaults to false, so it still gets a flag.
        if (is_mandatory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_mandatory) 1 else 0)
        }
        dest.writeInt(if (is_coniclex) 1 else 0)
        // sectionResume is written under its Kotlin name. The reader stores it in a local named
        // section_resume, which is fine because the constructor call is positional.
        if (sectionResume == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sectionResume)
        }
        // isImprove is a var, so whatever value it holds at write time is what the receiving side
        // sees.
        dest.writeInt(if (isImprove) 1 else 0)
        dest.writeString(currency_total_price)
    }

    // Returning 0 declares that no file descriptors are among the parceled contents.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR makes it the static CREATOR field that the Android Parcel
    // machinery looks up to rebuild a Course.
    companion object CREATOR : Parcelable.Creator<Course> {
        /**
         * Each value is read into a local in the same order writeToParcel wrote it. A readInt() ==
         * 0 check consumes the presence flag, and a nonzero flag means the value follows.
         */
        override fun createFromParcel(parcel: Parcel): Course {
            // The first eight reads mirror the first eight writes: id as a bare int, then seven
            // strings that may come back null.
            val id: Int = parcel.readInt()
            val code: String? = parcel.readString()
            val name: String? = parcel.readString()
            val overview: String? = parcel.readString()
            val desc: String? = parcel.readString()
            val condition: String? = parcel.readString()
            val contact: String? = parcel.readString()
            val image: String? = parcel.readString()
            // Each flag test and the value read that follows it must stay together. Reading the
            // value without consuming its flag first would misalign everything after it.
            val category: Category?
            if (parcel.readInt() == 0) {
                category = null
            } else {
                category = Category.CREATOR.createFromParcel(parcel)
            }
            val provider: ContentProvider?
            if (parcel.readInt() == 0) {
                provider = null
            } else {
                provider = ContentProvider.CREATOR.createFromParcel(parcel)
            }
            val content_period_enroll: BaseContentPeriod?
            if (parcel.readInt() == 0) {
                content_period_enroll = null
            } else {
                content_period_enroll = BaseContentPeriod.CREATOR.createFromParcel(parcel)
            }
            val type_access: Int?
            if (parcel.readInt() == 0) {
                type_access = null
            } else {
                type_access = parcel.readInt()
            }
            val type_enroll: Int?
            if (parcel.readInt() == 0) {
                type_enroll = null
            } else {
                type_enroll = parcel.readInt()
            }
            val price: Float?
            if (parcel.readInt() == 0) {
                price = null
            } else {
                price = parcel.readFloat()
            }
            val total_price: Double?
            if (parcel.readInt() == 0) {
                total_price = null
            } else {
                total_price = parcel.readDouble()
            }
            val discount_price: Float?
            if (parcel.readInt() == 0) {
                discount_price = null
            } else {
                discount_price = parcel.readFloat()
            }
            // capacity has no flag because it was written as a plain int.
            val capacity: Int = parcel.readInt()
            // For example, the pair 1, 0 becomes false, and a lone 0 becomes null without
            // consuming a second int.
            val is_display: Boolean?
            if (parcel.readInt() == 0) {
                is_display = null
            } else {
                is_display = parcel.readInt() != 0
            }
            // readSerializable returns the serialized Number, or null, and the cast to Number?
            // accepts both.
            val duration: Number? = parcel.readSerializable() as Number?
            val duration_expire: Int?
            if (parcel.readInt() == 0) {
                duration_expire = null
            } else {
                duration_expire = parcel.readInt()
            }
            val transaction: Transaction?
            if (parcel.readInt() == 0) {
                transaction = null
            } else {
                transaction = Transaction.CREATOR.createFromParcel(parcel)
            }
            // The size is read before the elements, and the ArrayList is created with that
            // capacity. For example, the ints 1, 2 lead to two Material.CREATOR calls, while 1, 0
            // yields an empty list.
            val section_list: ArrayList<Material>?
            if (parcel.readInt() == 0) {
                section_list = null
            } else {
                val section_list_size: Int = parcel.readInt()
                section_list = ArrayList(section_list_size)
                for (i in 0 until section_list_size) {
                    section_list.add(Material.CREATOR.createFromParcel(parcel))
                }
            }
            val instructor_list: ArrayList<Instructor>?
            if (parcel.readInt() == 0) {
                instructor_list = null
            } else {
                val instructor_list_size: Int = parcel.readInt()
                instructor_list = ArrayList(instructor_list_size)
                for (i in 0 until instructor_list_size) {
                    instructor_list.add(Instructor.CREATOR.createFromParcel(parcel))
                }
            }
            val is_access_content: Boolean?
            if (parcel.readInt() == 0) {
                is_access_content = null
            } else {
                is_access_content = parcel.readInt() != 0
            }
            val is_allow_cancel: Boolean?
            if (parcel.readInt() == 0) {
                is_allow_cancel = null
            } else {
                is_allow_cancel = parcel.readInt() != 0
            }
            val is_dependency: Boolean?
            if (parcel.readInt() == 0) {
                is_dependency = null
            } else {
                is_dependency = parcel.readInt() != 0
            }
            val is_discussion: Boolean?
            if (parcel.readInt() == 0) {
                is_discussion = null
            } else {
                is_discussion = parcel.readInt() != 0
            }
            val source: String? = parcel.readString()
            // is_review, is_messenger and the later non-null booleans turn any nonzero int into
            // true.
            val is_review: Boolean = parcel.readInt() != 0
            val is_review_submit: Boolean?
            if (parcel.readInt() == 0) {
                is_review_submit = null
            } else {
                is_review_submit = parcel.readInt() != 0
            }
            val review: ReviewScore?
            if (parcel.readInt() == 0) {
                review = null
            } else {
                review = ReviewScore.CREATOR.createFromParcel(parcel)
            }
            // The list is built as an ArrayList here and then passed to the List-typed constructor
            // parameter.
            val material_count_list: ArrayList<MaterialCount>?
            if (parcel.readInt() == 0) {
                material_count_list = null
            } else {
                val material_count_list_size: Int = parcel.readInt()
                material_count_list = ArrayList(material_count_list_size)
                for (i in 0 until material_count_list_size) {
                    material_count_list.add(MaterialCount.CREATOR.createFromParcel(parcel))
                }
            }
            val count_view: Int?
            if (parcel.readInt() == 0) {
                count_view = null
            } else {
                count_view = parcel.readInt()
            }
            val count_survey: Int?
            if (parcel.readInt() == 0) {
                count_survey = null
            } else {
                count_survey = parcel.readInt()
            }
            val count_additional: Int?
            if (parcel.readInt() == 0) {
                count_additional = null
            } else {
                count_additional = parcel.readInt()
            }
            val count_section: Int?
            if (parcel.readInt() == 0) {
                count_section = null
            } else {
                count_section = parcel.readInt()
            }
            val count_material: Int?
            if (parcel.readInt() == 0) {
                count_material = null
            } else {
                count_material = parcel.readInt()
            }
            val count_material_required: Int?
            if (parcel.readInt() == 0) {
                count_material_required = null
            } else {
                count_material_required = parcel.readInt()
            }
            val count_material_optional: Int?
            if (parcel.readInt() == 0) {
                count_material_optional = null
            } else {
                count_material_optional = parcel.readInt()
            }
            val count_transaction: Int?
            if (parcel.readInt() == 0) {
                count_transaction = null
            } else {
                count_transaction = parcel.readInt()
            }
            val is_certificate: Boolean?
            if (parcel.readInt() == 0) {
                is_certificate = null
            } else {
                is_certificate = parcel.readInt() != 0
            }
            val progress: BaseProgress?
            if (parcel.readInt() == 0) {
                progress = null
            } else {
                progress = BaseProgress.CREATOR.createFromParcel(parcel)
            }
            val tag_list: ArrayList<BaseTagType.TagContent>?
            if (parcel.readInt() == 0) {
                tag_list = null
            } else {
                val tag_list_size: Int = parcel.readInt()
                tag_list = ArrayList(tag_list_size)
                for (i in 0 until tag_list_size) {
                    tag_list.add(BaseTagType.TagContent.CREATOR.createFromParcel(parcel))
                }
            }
            val label: String? = parcel.readString()
            // The Course class loader resolves the class name that writeParcelable stored, so the
            // BaseContentType class must be visible to that loader.
            val content_type: BaseContentType? = parcel.readParcelable(Course::class.java.classLoader)
            val datetime_create: String? = parcel.readString()
            val is_messenger: Boolean = parcel.readInt() != 0
            val extra: BaseTagType?
            if (parcel.readInt() == 0) {
                extra = null
            } else {
                extra = BaseTagType.CREATOR.createFromParcel(parcel)
            }
            val identification: IdentifyStatus?
            if (parcel.readInt() == 0) {
                identification = null
            } else {
                identification = IdentifyStatus.CREATOR.createFromParcel(parcel)
            }
            val enroll_condition: BaseEnrollCondition?
            if (parcel.readInt() == 0) {
                enroll_condition = null
            } else {
                enroll_condition = BaseEnrollCondition.CREATOR.createFromParcel(parcel)
            }
            val count_discussions: Int?
            if (parcel.readInt() == 0) {
                count_discussions = null
            } else {
                count_discussions = parcel.readInt()
            }
            val progress_snap: BaseProgressSnap?
            if (parcel.readInt() == 0) {
                progress_snap = null
            } else {
                progress_snap = BaseProgressSnap.CREATOR.createFromParcel(parcel)
            }
            // These four reads must stay in the same order as the four single-int writes, since
            // all four are plain Boolean ints.
            val is_added_playlist: Boolean = parcel.readInt() != 0
            val is_recommended: Boolean = parcel.readInt() != 0
            val is_requested: Boolean = parcel.readInt() != 0
            val identification_is_verify: Boolean = parcel.readInt() != 0
            val is_mandatory: Boolean?
            if (parcel.readInt() == 0) {
                is_mandatory = null
            } else {
                is_mandatory = parcel.readInt() != 0
            }
            val is_coniclex: Boolean = parcel.readInt() != 0
            // section_resume here feeds the sectionResume parameter by position.
            val section_resume: Int?
            if (parcel.readInt() == 0) {
                section_resume = null
            } else {
                section_resume = parcel.readInt()
            }
            val is_improve: Boolean = parcel.readInt() != 0
            // currency_total_price is the last value written, so reading it here consumes the
            // whole Course from the parcel.
            val currency_total_price: String? = parcel.readString()
            // All constructor arguments are positional and every one is supplied, so their order
            // must match the constructor declaration exactly. Adjacent values of the same type,
            // such as the Boolean run near the end, would compile even if swapped.
            return Course(
                id,
                code,
                name,
                overview,
                desc,
                condition,
                contact,
                image,
                category,
                provider,
                content_period_enroll,
                type_access,
                type_enroll,
                price,
                total_price,
                discount_price,
                capacity,
                is_display,
                duration,
                duration_expire,
                transaction,
                section_list,
                instructor_list,
                is_access_content,
                is_allow_cancel,
                is_dependency,
                is_discussion,
                source,
                is_review,
                is_review_submit,
                review,
                material_count_list,
                count_view,
                count_survey,
                count_additional,
                count_section,
                count_material,
                count_material_required,
                count_material_optional,
                count_transaction,
                is_certificate,
                progress,
                tag_list,
                label,
                content_type,
                datetime_create,
                is_messenger,
                extra,
                identification,
                enroll_condition,
                count_discussions,
                progress_snap,
                is_added_playlist,
                is_recommended,
                is_requested,
                identification_is_verify,
                is_mandatory,
                is_coniclex,
                section_resume,
                is_improve,
                currency_total_price
            )
        }

        /**
         * newArray returns an array of nulls of the given size, for the Parcel code to fill when
         * reading Course arrays.
         */
        override fun newArray(size: Int): Array<Course?> {
            return arrayOfNulls(size)
        }
    }
}
