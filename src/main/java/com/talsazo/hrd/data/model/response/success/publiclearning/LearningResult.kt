/*
 * Holds one learning item's result, including attachments, answers, surveys, progress counts, an
 * optional certificate and a progress snapshot, so that it can travel between Android components
 * through a Parcel. writeToParcel flattens the fields into a fixed sequence. The Parcel
 * constructor reads that same sequence back, and CREATOR exposes that constructor to the
 * framework. Nested attachment, survey, certificate and snapshot objects write and read their own
 * sections in line with the surrounding fields.
 */
package com.talsazo.hrd.data.model.response.success.publiclearning

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseProgressSnap
import com.talsazo.hrd.data.model.response.success.survey.SurveySlot

/**
 * Four fields are non-null: answer_list, require_answer_list, survey_list and
 * is_show_submit_button. They are serialized without the presence flag that every other non-string
 * field carries. The string fields rely on the Parcel's own null support.
 */
data class LearningResult(
    val id: Int?,
    val name: String? = "",
    val is_attachment: Boolean?,
    val is_comment: Boolean?,
    val is_learning_status: Boolean?,
    val is_instructor: Boolean?,
    val note: String?,
    val percent: Float?,
    val status: Int?,
    val status_label: String?,
    val upload_list: ArrayList<BaseAttachment>?,
    val instructor: String?,
    val count_survey_required: Int?,
    val count_unsubmit_survey_required: Int?,
    val answer_list: ArrayList<String>,
    val require_answer_list: ArrayList<String>,
    val learning_status: Int?,
    val survey_list: ArrayList<SurveySlot>,
    val count_completed: Int?,
    val count_survey: Int?,
    val count_total: Int?,
    val is_show_submit_button: Boolean,
    var certificate: CertificateDetail?,
    val progress_snap: BaseProgressSnap?
) : Parcelable {
    // Nullable values are preceded by an int flag: 0 for null, 1 for present.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<BaseAttachment>(size).apply {
                repeat(size) { add(BaseAttachment.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt().let { size ->
            ArrayList<SurveySlot>(size).apply {
                // Because survey_list cannot be null, the first int here is already the count. For
                // example, 2 is followed directly by two SurveySlot records.
                repeat(size) { add(SurveySlot.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else CertificateDetail.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BaseProgressSnap.CREATOR.createFromParcel(parcel)
    )

    /**
     * Fields must be written in exactly the order the Parcel constructor reads them. Adding,
     * removing or moving a field on one side only shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        if (is_attachment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // If is_attachment is false, this writes 1 then 0, and the reader sees flag 1 and then
            // 0 != 0, giving false. A null value writes only the single 0 flag.
            parcel.writeInt(if (is_attachment) 1 else 0)
        }
        if (is_comment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_comment) 1 else 0)
        }
        if (is_learning_status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_learning_status) 1 else 0)
        }
        if (is_instructor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_instructor) 1 else 0)
        }

        parcel.writeString(note)
        if (percent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(percent)
        }

        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }

        parcel.writeString(status_label)
        // A null list writes a single 0, while an empty list writes 1 followed by a size of 0. The
        // reader therefore restores null and empty as different values.
        if (upload_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(upload_list.size)
            upload_list.forEach { it.writeToParcel(parcel, flags) }
        }

        parcel.writeString(instructor)
        if (count_survey_required == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count_survey_required)
        }

        if (count_unsubmit_survey_required == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count_unsubmit_survey_required)
        }

        // writeStringList writes a size followed by the strings. These lists are non-null, so
        // createStringArrayList on the read side returns a list and the !! there holds.
        parcel.writeStringList(answer_list)
        parcel.writeStringList(require_answer_list)

        if (learning_status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(learning_status)
        }

        parcel.writeInt(survey_list.size)
        survey_list.forEach { it.writeToParcel(parcel, flags) }

        if (count_completed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count_completed)
        }

        if (count_survey == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count_survey)
        }

        if (count_total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count_total)
        }

        // This value is non-null, so it is written as a bare 1 or 0 with no presence flag.
        parcel.writeInt(if (is_show_submit_button) 1 else 0)

        if (certificate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // certificate is a var, so the compiler cannot smart-cast it after the null check
            // above. The safe call reads it again instead.
            certificate?.let { it.writeToParcel(parcel, flags) }
        }

        if (progress_snap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            progress_snap.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 reports that no file descriptors or other special objects are written into the
     * parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework locates this companion through the name CREATOR when it rebuilds
     * LearningResult objects. createFromParcel simply delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<LearningResult> {
        override fun createFromParcel(parcel: Parcel): LearningResult {
            return LearningResult(parcel)
        }

        /**
         * Supplies a typed array for the framework to fill. Every slot is null until the framework
         * stores a value there.
         */
        override fun newArray(size: Int): Array<LearningResult?> {
            return arrayOfNulls(size)
        }
    }

}
