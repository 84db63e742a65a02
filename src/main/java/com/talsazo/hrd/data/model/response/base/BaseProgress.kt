/*
 * Holds one progress record and makes it Parcelable so Android components can pass it around.
 * writeToParcel writes every field in the order the primary constructor declares them, and the
 * Parcel constructor reads them back in that same order. CREATOR lets Android call that
 * constructor through Creator. Adding, removing or reordering a property means changing the writer
 * and the reader together; if they fall out of step, every value read after the mismatch is taken
 * from the wrong slot.
 */
package com.talsazo.hrd.data.model.response.base

import android.os.Parcel
import android.os.Parcelable

/**
 * Properties that have defaults (duration_max, is_expired, has_action_log, is_accept_complete) are
 * non-null, so they go into the parcel without a presence flag. Nearly all other counts, ids and
 * percents are nullable and carry one. The exceptions are the strings and duration, whose null
 * handling is left to the Parcel calls that write them.
 */
data class BaseProgress (
        val id: Int?,
        val status: Int?,
        val count_attempt: Int?,
        val status_label: String?,
        val duration: Number?,
        val duration_resume: Int?,
        val duration_max: Int = 0,
        val percent: Float?,
        val percent_complete: Float?,
        val user_check_in: Int?,
        val count_check_in: Int?,
        val count_material: Int?,
        val count_material_complete: Int?,
        val datetime_complete: String?,
        val count_checklist: Int?,
        val count_checklist_complete: Int?,
        val count_checklist_fail: Int?,
        val datetime_create: String?,
        val datetime_update: String?,
        val count_submit: Int?,
        val max_submit: Int?,
        val is_expired: Boolean = false,
        val type: Int?,
        val content_request: Int?,
        val current_page: Int?,
        val count_unsubmit_survey_required: Int?,
        val count_submit_survey_required: Int?,
        val count_unsubmit_exam_required: Int?,
        val count_submit_exam_required: Int?,
        val count_pass_exam_required: Int?,
        val count_completed: Int?,
        val count_total_progress: Int?,
        val is_override: Boolean?,
        val transaction_id: Int?,
        val has_action_log: Boolean = false,
        val count_material_todo: Int?,
        val content_id: Int?,
        val is_accept_complete: Boolean = false,
        val slot_resume_id: Int?
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 means null).
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if(it == 0) null else parcel.readInt() },
            parcel.readInt().let { if(it == 0) null else parcel.readInt() },
            parcel.readInt().let { if(it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readSerializable() as Number?,
            parcel.readInt().let { if(it == 0) null else parcel.readInt() },
            parcel.readInt(),
            parcel.readInt().let { if(it == 0) null else parcel.readFloat() },
            parcel.readInt().let { if(it == 0) null else parcel.readFloat() },
            parcel.readInt().let { if(it == 0) null else parcel.readInt() },
            parcel.readInt().let { if(it == 0) null else parcel.readInt() },
            parcel.readInt().let { if(it == 0) null else parcel.readInt() },
            parcel.readInt().let { if(it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readInt().let { if(it == 0) null else parcel.readInt() },
            parcel.readInt().let { if(it == 0) null else parcel.readInt() },
            parcel.readInt().let { if(it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if(it == 0) null else parcel.readInt() },
            parcel.readInt().let { if(it == 0) null else parcel.readInt() },
            parcel.readInt() != 0,
            parcel.readInt().let { if(it == 0) null else parcel.readInt() },
            parcel.readInt().let { if(it == 0) null else parcel.readInt() },
            parcel.readInt().let { if(it == 0) null else parcel.readInt() },
            parcel.readInt().let { if(it == 0) null else parcel.readInt() },
            parcel.readInt().let { if(it == 0) null else parcel.readInt() },
            parcel.readInt().let { if(it == 0) null else parcel.readInt() },
            parcel.readInt().let { if(it == 0) null else parcel.readInt() },
            parcel.readInt().let { if(it == 0) null else parcel.readInt() },
            parcel.readInt().let { if(it == 0) null else parcel.readInt() },
            parcel.readInt().let { if(it == 0) null else parcel.readInt() },
            parcel.readInt().let { if(it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if(it == 0) null else parcel.readInt() },
            parcel.readInt() != 0,
            parcel.readInt().let { if(it == 0) null else parcel.readInt() },
            parcel.readInt().let { if(it == 0) null else parcel.readInt() },
            parcel.readInt() != 0,
            parcel.readInt().let { if(it == 0) null else parcel.readInt() }
    ) {
    }

    /**
     * Writes the fields in declaration order, which the Parcel constructor depends on. In each
     * `x?.apply { ... } ?: parcel.writeInt(0)`, apply returns its non-null receiver, so the elvis
     * branch runs only when x is null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: id = 42 writes the ints 1 and 42, while id = null writes only 0. The reader
        // then takes a second int only when the first one is non-zero.
        id?.apply {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } ?: parcel.writeInt(0)
        status?.apply {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } ?: parcel.writeInt(0)
        // count_attempt is the last flagged Int before status_label, so it must stay directly
        // ahead of the string write to line up with the constructor's readString.
        count_attempt?.apply {
            parcel.writeInt(1)
            parcel.writeInt(count_attempt)
        } ?: parcel.writeInt(0)
        // Strings get no presence flag because Parcel.writeString stores null itself, and
        // readString returns that null.
        parcel.writeString(status_label)
        // duration is written as a Serializable because java.lang.Number implements Serializable.
        // The constructor casts the readSerializable result back to Number?, which keeps whatever
        // concrete Number subtype was written.
        parcel.writeSerializable(duration)
        duration_resume?.apply {
            parcel.writeInt(1)
            parcel.writeInt(duration_resume)
        } ?: parcel.writeInt(0)
        // duration_max is non-null, so it is a bare int, matching the plain readInt in the
        // constructor.
        parcel.writeInt(duration_max)
        // Percent values use writeFloat after the flag, and the reader uses readFloat, so the two
        // sides agree on a four-byte float in this slot.
        percent?.apply {
            parcel.writeInt(1)
            parcel.writeFloat(percent)
        } ?: parcel.writeInt(0)
        percent_complete?.apply {
            parcel.writeInt(1)
            parcel.writeFloat(percent_complete)
        } ?: parcel.writeInt(0)
        user_check_in?.apply {
            parcel.writeInt(1)
            parcel.writeInt(user_check_in)
        } ?: parcel.writeInt(0)
        count_check_in?.apply {
            parcel.writeInt(1)
            parcel.writeInt(count_check_in)
        } ?: parcel.writeInt(0)
        count_material?.apply {
            parcel.writeInt(1)
            parcel.writeInt(count_material)
        } ?: parcel.writeInt(0)
        count_material_complete?.apply {
            parcel.writeInt(1)
            parcel.writeInt(count_material_complete)
        } ?: parcel.writeInt(0)
        // datetime_complete sits between count_material_complete and count_checklist in both the
        // writer and the reader.
        parcel.writeString(datetime_complete)
        count_checklist?.apply {
            parcel.writeInt(1)
            parcel.writeInt(count_checklist)
        } ?: parcel.writeInt(0)
        count_checklist_complete?.apply {
            parcel.writeInt(1)
            parcel.writeInt(count_checklist_complete)
        } ?: parcel.writeInt(0)
        count_checklist_fail?.apply {
            parcel.writeInt(1)
            parcel.writeInt(count_checklist_fail)
        } ?: parcel.writeInt(0)
        // The two timestamp strings are written back to back, matching the two consecutive
        // readString calls.
        parcel.writeString(datetime_create)
        parcel.writeString(datetime_update)
        count_submit?.apply {
            parcel.writeInt(1)
            parcel.writeInt(count_submit)
        } ?: parcel.writeInt(0)
        max_submit?.apply {
            parcel.writeInt(1)
            parcel.writeInt(max_submit)
        } ?: parcel.writeInt(0)
        // A non-null Boolean becomes 1 or 0 with no flag, and the reader restores it with `!= 0`.
        parcel.writeInt(if (is_expired) 1 else 0)
        type?.apply {
            parcel.writeInt(1)
            parcel.writeInt(type)
        } ?: parcel.writeInt(0)
        content_request?.apply {
            parcel.writeInt(1)
            parcel.writeInt(content_request)
        } ?: parcel.writeInt(0)
        current_page?.apply {
            parcel.writeInt(1)
            parcel.writeInt(current_page)
        } ?: parcel.writeInt(0)
        count_unsubmit_survey_required?.apply {
            parcel.writeInt(1)
            parcel.writeInt(count_unsubmit_survey_required)
        } ?: parcel.writeInt(0)
        count_submit_survey_required?.apply {
            parcel.writeInt(1)
            parcel.writeInt(count_submit_survey_required)
        } ?: parcel.writeInt(0)
        count_unsubmit_exam_required?.apply {
            parcel.writeInt(1)
            parcel.writeInt(count_unsubmit_exam_required)
        } ?: parcel.writeInt(0)
        count_submit_exam_required?.apply {
            parcel.writeInt(1)
            parcel.writeInt(count_submit_exam_required)
        } ?: parcel.writeInt(0)
        count_pass_exam_required?.apply {
            parcel.writeInt(1)
            parcel.writeInt(count_pass_exam_required)
        } ?: parcel.writeInt(0)
        count_completed?.apply {
            parcel.writeInt(1)
            parcel.writeInt(count_completed)
        } ?: parcel.writeInt(0)
        count_total_progress?.apply {
            parcel.writeInt(1)
            parcel.writeInt(count_total_progress)
        } ?: parcel.writeInt(0)
        // The nullable Boolean takes two ints: true writes 1,1, false writes 1,0, and null writes
        // only 0. The constructor turns the second int back into a Boolean with `!= 0`.
        is_override?.apply {
            parcel.writeInt(1)
            parcel.writeInt(if (is_override as Boolean) 1 else 0)
        } ?: parcel.writeInt(0)
        transaction_id?.apply {
            parcel.writeInt(1)
            parcel.writeInt(transaction_id)
        } ?: parcel.writeInt(0)
        // has_action_log uses the same bare 1/0 encoding as is_expired, with no presence flag.
        parcel.writeInt(if (has_action_log) 1 else 0)
        count_material_todo?.apply {
            parcel.writeInt(1)
            parcel.writeInt(count_material_todo)
        } ?: parcel.writeInt(0)
        content_id?.apply {
            parcel.writeInt(1)
            parcel.writeInt(content_id)
        } ?: parcel.writeInt(0)
        // is_accept_complete is also written as a bare 1/0, between the flagged content_id and
        // slot_resume_id.
        parcel.writeInt(if (is_accept_complete) 1 else 0)
        // slot_resume_id is the final value, matching the last read in the constructor; nothing is
        // written after it.
        slot_resume_id?.apply {
            parcel.writeInt(1)
            parcel.writeInt(slot_resume_id)
        } ?: parcel.writeInt(0)
    }

    /**
     * Returns 0 because no property is a file descriptor, so the parcel carries no special
     * objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The factory Android uses to rebuild instances; it simply delegates to the Parcel
     * constructor.
     */
    class Creator : Parcelable.Creator<BaseProgress> {
        /**
         * Expects the parcel to be positioned at the start of data written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): BaseProgress {
            return BaseProgress(parcel)
        }

        /**
         * Returns an array filled with nulls of the requested size, for callers that unparcel
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<BaseProgress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseProgress> = Creator()
    }


}
