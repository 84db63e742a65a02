/*
 * Holds a survey placed in a content section with its section data, required flag and progress,
 * and parcels it by hand. It treats progress status 30 as complete. The mapToComplete extension
 * copies a slot with that status set, so isComplete returns true for the copy whenever progress is
 * present; when progress is null the copy keeps null.
 */
package com.talsazo.hrd.data.model.response.success.survey

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.base.BaseContentPeriod
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.success.survey.Survey

/** A survey placed in a section of a content. */
data class SurveySlot(
    var id: Int = 0,
    var name: String? = null,
    val content: Survey,
    var section_content_id: Int = 0,
    val section_content_type: BaseContentType? = null,
    val content_period_doing: BaseContentPeriod? = null,
    var is_required: Boolean? = null,
    var progress: BaseProgress? = null
) : Parcelable {
    /**
     * Returns false when progress is null, because the ?. call yields null and null never equals
     * 30.
     */
    fun isComplete() = progress?.status == 30
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(name)
        dest.writeValue(content)
        dest.writeValue(section_content_id)
        dest.writeValue(section_content_type)
        dest.writeValue(content_period_doing)
        dest.writeValue(is_required)
        dest.writeValue(progress)
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<SurveySlot> {
        private val loader = SurveySlot::class.java.classLoader
        /**
         * id, content and section_content_id are cast to non-null types, matching their non-null
         * properties. content comes back as a Survey instance built through the class loader.
         */
        override fun createFromParcel(source: Parcel) = SurveySlot(
            source.readValue(loader) as Int,
            source.readValue(loader) as String?,
            source.readValue(loader) as Survey,
            source.readValue(loader) as Int,
            source.readValue(loader) as BaseContentType?,
            source.readValue(loader) as BaseContentPeriod?,
            source.readValue(loader) as Boolean?,
            source.readValue(loader) as BaseProgress?
        )
        override fun newArray(size: Int) = arrayOfNulls<SurveySlot>(size)
    }
}

/** An entry of the survey history, shown as done: its progress is marked complete. */
fun SurveySlot.mapToComplete(): SurveySlot = copy(progress = progress?.copy(status = 30))
