/*
 * Carries a learning path with its sections, instructors, tags, pricing, progress and flags, and
 * is Parcelable so screens can pass it whole. writeToParcel writes all 45 properties with
 * writeValue in declaration order. createFromParcel hands the values it reads to the constructor
 * by position. The write list, the read list and the constructor order must therefore match;
 * adding a field in only one place shifts every later value and makes a cast fail. Each nested
 * model object must be a kind that Parcel.writeValue accepts, or writing throws.
 */
package com.talsazo.hrd.data.model.response.success.learningpath

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.base.BaseContentPeriod
import com.talsazo.hrd.data.model.response.base.BaseEnrollCondition
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseProgressSnap
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.base.BaseThemeConfig
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.course.ReviewScore
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.talsazo.hrd.data.model.response.success.transaction.Transaction

/** A learning path with its sections, as read from the server and passed between screens. */
data class LearningPath(
    var id: Int = 0,
    var code: String? = null,
    var name: String? = null,
    var desc: String? = null,
    var condition: String? = null,
    var contact: String? = null,
    var image: String? = null,
    var category: Category? = null,
    var provider: ContentProvider? = null,
    var content_type: BaseContentType? = null,
    var content_level: Category? = null,
    var label: String? = null,
    var type_learning_path: Int? = null,
    var theme_config: BaseThemeConfig? = null,
    var datetime_start: String? = null,
    var datetime_end: String? = null,
    var datetime_expire: String? = null,
    var duration: Int? = null,
    var duration_expire: Float? = null,
    var price: Float? = null,
    var discount_price: Float? = null,
    var capacity: Int? = null,
    var point: Int? = null,
    var count_item: Int? = null,
    var count_survey: Int? = null,
    var count_view: Int? = null,
    var count_section: Int? = null,
    var count_content: Int? = null,
    var count_transaction: Int? = null,
    var section_list: ArrayList<Material>? = null,
    var instructor_list: ArrayList<Instructor>? = null,
    var tag_list: ArrayList<BaseTagType.TagContent>? = null,
    var transaction: Transaction? = null,
    var enroll_condition: BaseEnrollCondition? = null,
    var content_period_enroll: BaseContentPeriod? = null,
    var progress: BaseProgress? = null,
    var progress_snap: BaseProgressSnap? = null,
    var review: ReviewScore? = null,
    var is_certificate: Boolean? = null,
    var is_allow_cancel: Boolean? = null,
    var is_coniclex: Boolean = false,
    var is_added_playlist: Boolean = false,
    var is_requested: Boolean = false,
    var is_recommended: Boolean = false,
    var content_count_list: ArrayList<Onboard.Content> = arrayListOf()
) : Parcelable {
    // flags is ignored here and is not passed on to nested values.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(code)
        dest.writeValue(name)
        dest.writeValue(desc)
        dest.writeValue(condition)
        dest.writeValue(contact)
        dest.writeValue(image)
        // From here on, model objects go through writeValue's generic path. The matching reads
        // need a class loader that can see these types, which is why createFromParcel passes
        // loader to every read.
        dest.writeValue(category)
        dest.writeValue(provider)
        dest.writeValue(content_type)
        dest.writeValue(content_level)
        dest.writeValue(label)
        dest.writeValue(type_learning_path)
        dest.writeValue(theme_config)
        dest.writeValue(datetime_start)
        dest.writeValue(datetime_end)
        dest.writeValue(datetime_expire)
        dest.writeValue(duration)
        dest.writeValue(duration_expire)
        // Order dependence, worked through: if one Int were written just before price but not
        // read, the price slot would return that Int, and the Float? cast would throw
        // ClassCastException.
        dest.writeValue(price)
        dest.writeValue(discount_price)
        dest.writeValue(capacity)
        dest.writeValue(point)
        dest.writeValue(count_item)
        dest.writeValue(count_survey)
        dest.writeValue(count_view)
        dest.writeValue(count_section)
        dest.writeValue(count_content)
        dest.writeValue(count_transaction)
        // Lists are written element by element, each with its own tag, and come back as ArrayList.
        // The unchecked casts on read rely on this order, not on any runtime check of the
        // elements.
        dest.writeValue(section_list)
        dest.writeValue(instructor_list)
        dest.writeValue(tag_list)
        dest.writeValue(transaction)
        dest.writeValue(enroll_condition)
        dest.writeValue(content_period_enroll)
        dest.writeValue(progress)
        dest.writeValue(progress_snap)
        dest.writeValue(review)
        dest.writeValue(is_certificate)
        dest.writeValue(is_allow_cancel)
        // These four non-null flags are always written as Booleans, which is what lets
        // createFromParcel cast them without a null fallback.
        dest.writeValue(is_coniclex)
        dest.writeValue(is_added_playlist)
        dest.writeValue(is_requested)
        dest.writeValue(is_recommended)
        // content_count_list defaults to an empty list and is never null, so it is always written
        // as a list; an empty list comes back as an empty ArrayList.
        dest.writeValue(content_count_list)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<LearningPath> {
        /**
         * This is the class loader of LearningPath, used to resolve the nested model classes when
         * they are read back.
         */
        private val loader = LearningPath::class.java.classLoader
        /**
         * Arguments are positional: the nth readValue feeds the nth constructor parameter, which
         * must be the nth value written.
         */
        override fun createFromParcel(source: Parcel) = LearningPath(
            source.readValue(loader) as Int,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as Category?,
            source.readValue(loader) as ContentProvider?,
            source.readValue(loader) as BaseContentType?,
            source.readValue(loader) as Category?,
            source.readValue(loader) as String?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as BaseThemeConfig?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as String?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Float?,
            source.readValue(loader) as Float?,
            source.readValue(loader) as Float?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as ArrayList<Material>?,
            source.readValue(loader) as ArrayList<Instructor>?,
            source.readValue(loader) as ArrayList<BaseTagType.TagContent>?,
            source.readValue(loader) as Transaction?,
            source.readValue(loader) as BaseEnrollCondition?,
            source.readValue(loader) as BaseContentPeriod?,
            source.readValue(loader) as BaseProgress?,
            source.readValue(loader) as BaseProgressSnap?,
            source.readValue(loader) as ReviewScore?,
            source.readValue(loader) as Boolean?,
            source.readValue(loader) as Boolean?,
            source.readValue(loader) as Boolean,
            source.readValue(loader) as Boolean,
            source.readValue(loader) as Boolean,
            source.readValue(loader) as Boolean,
            source.readValue(loader) as ArrayList<Onboard.Content>
        )
        override fun newArray(size: Int) = arrayOfNulls<LearningPath>(size)
    }
}
