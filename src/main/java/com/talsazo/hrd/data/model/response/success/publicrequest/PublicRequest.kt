/*
 * Carries one request record between Android components by flattening it into a Parcel by hand.
 * The record holds its content, owner profile, status, approval progress, form, dates and price.
 * Each type writes its fields in writeToParcel and reads them back in its Parcel constructor in
 * the same order. The Parcel holds no field names, so the two sides must match field for field.
 * Nested Content, ProgressStep, Progress, RequestForm and EventProgram are written inline after a
 * presence int and rebuilt through their CREATOR, while Profile, OmProfile and BaseContentType
 * values go through writeParcelable and readParcelable.
 */
package com.talsazo.hrd.data.model.response.success.publicrequest

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.response.Profile
import java.util.ArrayList

/**
 * Every constructor parameter, the mutable index included, is written to the parcel. Adding,
 * removing or reordering a field means changing writeToParcel and the Parcel constructor together,
 * at the matching position, or every later field is read from the wrong bytes.
 */
data class PublicRequest(
    val id: Int,
    val code: String?,
    val content: Content?,
    val account: Profile?,
    val content_type: BaseContentType?,
    val location_label: String?,
    val status: Int?,
    val status_label: String?,
    val progress_step: ProgressStep?,
    val progress: Progress?,
    val datetime_create: String?,
    val datetime_update: String?,
    val date_list: ArrayList<String>?,
    val price: Double?,
    val is_cancelable: Boolean?,
    val is_learner: Boolean,
    val count_survey_required: Int?,
    val type_rule: Int?,
    val request_form: RequestForm?,
    val last_status: Int?,
    var index: Int? = null
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Content.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(PublicRequest::class.java.classLoader),
        parcel.readParcelable(PublicRequest::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ProgressStep.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Progress.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else RequestForm.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
                ) {
    }

    /**
     * The write order here is the wire format that the Parcel constructor consumes. For example,
     * status = 3 becomes the ints 1, 3, and a null status becomes the single int 0, so the reader
     * takes one or two ints depending on the flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        // Content is written without its class name, so the reader must already know to call
        // Content.CREATOR; the 0/1 flag only says whether any Content bytes follow.
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            content.writeToParcel(parcel, flags)
        }
        // writeParcelable records the object's class name and handles null itself, so account and
        // content_type need no presence flag; the reader passes this class's loader so that class
        // can be found.
        parcel.writeParcelable(account, flags)
        parcel.writeParcelable(content_type, flags)
        parcel.writeString(location_label)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(status_label)
        if (progress_step == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            progress_step.writeToParcel(parcel, flags)
        }
        if (progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            progress.writeToParcel(parcel, flags)
        }
        parcel.writeString(datetime_create)
        parcel.writeString(datetime_update)
        // writeStringList handles null, and createStringArrayList on the reading side returns a
        // new ArrayList of the strings, or null when null was written.
        parcel.writeStringList(date_list)
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        // A nullable Boolean takes one or two ints: null is written as 0, false as 1, 0 and true
        // as 1, 1. The reader turns the second int back into a Boolean with != 0.
        if (is_cancelable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_cancelable) 1 else 0)
        }
        // is_learner is non-null, so it is a bare 1 or 0 with no presence flag, and the reader
        // takes exactly one int for it.
        parcel.writeInt(if (is_learner) 1 else 0)
        if (count_survey_required == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count_survey_required)
        }
        if (type_rule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type_rule)
        }
        if (request_form == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request_form.writeToParcel(parcel, flags)
        }
        if (last_status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(last_status)
        }
        // index is a var, so Kotlin cannot smart-cast the property after a null check; copying it
        // into a local lets writeInt take a non-null Int.
        val index = this.index
        if (index == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(index)
        }
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors; each nested type returns
     * the same.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PublicRequest> {
            override fun createFromParcel(parcel: Parcel): PublicRequest {
                return PublicRequest(parcel)
            }

            // Used when arrays of this type are read; the slots start as null and are filled in
            // afterwards.
            override fun newArray(size: Int): Array<PublicRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Describes the item a request refers to. content_type goes through writeParcelable, while
     * event_program is written inline behind a presence flag.
     */
    data class Content(
        val id: Int?,
        val name: String?,
        val name_content: String?,
        val image: String?,
        val code: String?,
        val source: String?,
        val url: String?,
        val uuid: String?,
        val type: Int?,
        val content_type: BaseContentType?,
        val event_program: EventProgram?,
    ) : Parcelable {
        /**
         * Reads in the exact order writeToParcel writes. The last check uses != 0 rather than ==
         * 0, but it reads the same 0/1 flag.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readParcelable(Content::class.java.classLoader),
            if (parcel.readInt() != 0) EventProgram.CREATOR.createFromParcel(parcel) else null
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(name)
            parcel.writeString(name_content)
            parcel.writeString(image)
            parcel.writeString(code)
            parcel.writeString(source)
            parcel.writeString(url)
            parcel.writeString(uuid)
            if (type == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(type)
            }
            parcel.writeParcelable(content_type, flags)
            // event_program is written after content_type, so its inline fields are the final
            // bytes of a Content inside the outer parcel.
            if (event_program == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                event_program.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Content> {
                override fun createFromParcel(parcel: Parcel): Content {
                    return Content(parcel)
                }

                override fun newArray(size: Int): Array<Content?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * One approval step, parcelled both inside PublicRequest.progress_step and as an element of
     * Progress.progress_step_list. account_approve and accountApprove are separate fields of
     * different profile types, and both are written with writeParcelable.
     */
    data class ProgressStep(
        val id: Int?,
        val step: Int?,
        val status: Int?,
        val status_label: String?,
        val datetime_start: String?,
        val datetime_end: String?,
        val datetime_complete: String?,
        val account_approve: Profile?,
        val count_approver: Int?,
        val is_approvable: Boolean?,
        val message: String?,
        val is_auto: Boolean?,
        var accountApprove: OmProfile? = null,
        var position: Int? = null,
    ) : Parcelable {
        /**
         * Both profile fields are read with this class's loader. Nullable ints and Booleans use
         * the flag-then-value pattern, and the trailing position checks the flag with != 0.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(ProgressStep::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readParcelable(ProgressStep::class.java.classLoader),
            if (parcel.readInt() != 0) parcel.readInt() else null,
        ) {
        }

        /**
         * Order on the wire: id, step and status behind flags, four strings, account_approve,
         * count_approver, is_approvable, message, is_auto, accountApprove, then position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            if (step == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(step)
            }
            if (status == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(status)
            }
            parcel.writeString(status_label)
            parcel.writeString(datetime_start)
            parcel.writeString(datetime_end)
            parcel.writeString(datetime_complete)
            parcel.writeParcelable(account_approve, flags)
            if (count_approver == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(count_approver)
            }
            if (is_approvable == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (is_approvable) 1 else 0)
            }
            parcel.writeString(message)
            if (is_auto == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (is_auto) 1 else 0)
            }
            // accountApprove may be null; writeParcelable stores that without a separate flag,
            // matching readParcelable in the constructor.
            parcel.writeParcelable(accountApprove, flags)
            // position is a var, so it is copied to a local for the same smart-cast reason as
            // index in PublicRequest.
            val position = this.position
            if (position == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(position)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ProgressStep> {
                override fun createFromParcel(parcel: Parcel): ProgressStep {
                    return ProgressStep(parcel)
                }

                override fun newArray(size: Int): Array<ProgressStep?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * Step counts and completion percent for a request, optionally with the full list of its steps
     * and a message.
     */
    data class Progress(
        val id: Int?,
        val content_request: Int?,
        val count_step_complete: Int?,
        val count_step_reject: Int?,
        val count_step_expire: Int?,
        val count_step: Int?,
        val percent: Float?,
        val progress_step_list: ArrayList<ProgressStep>?,
        var message:String? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() != 0) {
                // The list is stored as a flag, a count, then each step's fields back to back.
                // With two steps the reader sees 1, 2, then the first step's fields followed by
                // the second's. An empty list is written as 1, 0 and comes back as an empty list,
                // not null.
                val size = parcel.readInt()
                val list = ArrayList<ProgressStep>(size)
                for (i in 0 until size) {
                    // Each element is rebuilt through ProgressStep.CREATOR because no class names
                    // were written for the elements.
                    list.add(ProgressStep.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            },
            parcel.readString(),
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            if (content_request == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(content_request)
            }
            if (count_step_complete == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(count_step_complete)
            }
            if (count_step_reject == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(count_step_reject)
            }
            if (count_step_expire == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(count_step_expire)
            }
            if (count_step == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(count_step)
            }
            // percent is a Float and goes through writeFloat and readFloat; changing its type
            // means changing both sides together.
            if (percent == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(percent)
            }
            // Elements are written with step.writeToParcel directly, not writeParcelable, so there
            // is no per-element class name or null flag. The list's element type is non-null, so
            // none is needed.
            if (progress_step_list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(progress_step_list.size)
                for (step in progress_step_list) {
                    step.writeToParcel(parcel, flags)
                }
            }
            // message is a var written last; writeString handles null, so it needs no flag.
            parcel.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Progress> {
                override fun createFromParcel(parcel: Parcel): Progress {
                    return Progress(parcel)
                }

                override fun newArray(size: Int): Array<Progress?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * The "THB" default for currency applies only when Kotlin code omits the argument. The Parcel
     * constructor always passes the value it reads.
     */
    data class RequestForm(
        val id: Int,
        val section_id: Int,
        val name: String? = null,
        val currency: String = "THB",
    ) : Parcelable {
        /**
         * currency is non-null and written with writeString, so reading a RequestForm's own output
         * yields a non-null string. The !! throws if the stream is out of step and a null string
         * appears here.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()!!
        ) {
        }

        /**
         * id and section_id are non-null Ints written with no presence flag, so each takes exactly
         * one int; name may be null and relies on writeString.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeInt(section_id)
            parcel.writeString(name)
            parcel.writeString(currency)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RequestForm> {
                override fun createFromParcel(parcel: Parcel): RequestForm {
                    return RequestForm(parcel)
                }

                override fun newArray(size: Int): Array<RequestForm?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Nested inside Content and parcelled inline after Content.content_type.
     */
    data class EventProgram(
        val id: Int?,
        val name: String?,
        val code: String?,
        val img: String?,
        val content_type: BaseContentType?,
    ): Parcelable {
        /**
         * Reads id behind a presence flag, then name, code and img as strings, then content_type
         * with this class's loader.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(EventProgram::class.java.classLoader)
        ) {
        }

        /**
         * Mirrors the constructor: flagged id, three strings, then content_type through
         * writeParcelable, which stores its class name and handles null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(name)
            parcel.writeString(code)
            parcel.writeString(img)
            parcel.writeParcelable(content_type, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EventProgram> {
                override fun createFromParcel(parcel: Parcel): EventProgram {
                    return EventProgram(parcel)
                }

                override fun newArray(size: Int): Array<EventProgram?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
