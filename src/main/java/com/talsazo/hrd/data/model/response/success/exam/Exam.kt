/*
 * Defines an exam record and its nested condition, test-time, progress, submission, progress-exam,
 * section and tag records, each of which can be written into an Android Parcel and rebuilt from
 * it. Each class writes its fields in writeToParcel and reads them back in its Parcel constructor
 * in exactly the same order, because a Parcel stores values with no names. A nullable object or
 * nullable Boolean is preceded by a 1/0 presence int, and a list by its size. Nested objects write
 * themselves inline and are read back through their companion CREATOR, which is also what Android
 * uses to rebuild each class.
 */
package com.talsazo.hrd.data.model.response.success.exam

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.base.BaseContentPeriod
import com.talsazo.hrd.data.model.response.base.BaseEnrollCondition
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.google.gson.annotations.SerializedName

/**
 * Top-level exam record. The non-null String fields name and desc are read back with
 * readString()!!, so a Parcel that holds null in those slots throws on rebuild. The two booleans
 * typed Boolean? keep a three-state value (null, true, false) through the Parcel, unlike the plain
 * Boolean flags.
 */
data class Exam(
    val id: Int,
    val name: String,
    val label: String?,
    val code: String?,
    val desc: String,
    val image: String?,
    val condition: Condition,
    val instruction: String?,
    val category: Category?,
    val provider: ContentProvider?,
    val question_type_list: List<Int>,
    val tag_list: List<Tag>,
    val content_period_enroll: BaseContentPeriod?,
    val content_period_doing: BaseContentPeriod?,
    val content_period_timer: BaseContentPeriod?,
    val content_period_announcement: BaseContentPeriod?,
    val content_period_answer_key: BaseContentPeriod?,
    val transaction: Transaction?,
    val content_type: BaseContentType?,
    val count_section: Int = 0,
    val count_question: Int = 0,
    val section_list: ArrayList<Section>,
    val progress: Progress,
    val is_allow_enroll: Boolean,
    val is_dependency: Boolean?,
    val is_passcode: Boolean,
    val slot: Survey.SurveyParent?,
    val pass_condition_type: Int,
    val is_added_playlist: Boolean = false,
    val is_recommended: Boolean  = false,
    val is_requested: Boolean = false,
    val is_mandatory: Boolean? = false,
    val enroll_condition: BaseEnrollCondition
) : Parcelable {
    /**
     * Rebuilds an Exam by reading values in the same order writeToParcel wrote them. Each read
     * consumes the next slot, so adding, removing or reordering a field on one side without the
     * other shifts every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        Condition.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ContentProvider.CREATOR.createFromParcel(parcel),
        mutableListOf<Int>().apply {
            // The writer puts the element count first, so the count is read before the elements.
            // For example, [3, 5] is stored as 2, 3, 5, and a stored count of 0 gives an empty
            // list.
            val size = parcel.readInt()
            repeat(size) {
                add(parcel.readInt())
            }
        },
        mutableListOf<Tag>().apply {
            // Same size-prefixed layout as the question type list. Each Tag reads its own id, name
            // and code inline through Tag.CREATOR.
            val size = parcel.readInt()
            repeat(size) {
                add(Tag.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else BaseContentPeriod.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BaseContentPeriod.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BaseContentPeriod.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BaseContentPeriod.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BaseContentPeriod.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Transaction.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(Exam::class.java.classLoader),
        parcel.readInt(),
        parcel.readInt(),
        arrayListOf<Section>().apply {
            // Built as an ArrayList because the section_list field is declared as ArrayList, not
            // as List.
            val size = parcel.readInt()
            repeat(size) {
                add(Section.CREATOR.createFromParcel(parcel))
            }
        },
        Progress.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else Survey.SurveyParent.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        BaseEnrollCondition.CREATOR.createFromParcel(parcel)
    )

    /**
     * Returns 0 because none of these fields holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * with(dest) makes the bare writeInt and writeString calls act on dest, and the block's Unit
     * result is the method's return value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
        writeString(label)
        writeString(code)
        writeString(desc)
        writeString(image)
        // condition is non-null, so it is written inline with no presence flag. The constructor
        // reads it straight through Condition.CREATOR at the matching position.
        condition.writeToParcel(dest, flags)
        writeString(instruction)
        // Presence-flag pattern: 0 alone for null, or 1 followed by the object's own fields.
        // category is a val, so the null check smart-casts it for the writeToParcel call.
        if (category == null) writeInt(0) else {
            writeInt(1)
            category.writeToParcel(dest, flags)
        }
        if (provider == null) writeInt(0) else {
            writeInt(1)
            provider.writeToParcel(dest, flags)
        }
        // Writes the size and then each Int, which is the layout the constructor's
        // size-then-repeat loop expects.
        question_type_list.apply {
            writeInt(this.size)
            forEach {
                writeInt(it)
            }
        }
        tag_list.apply {
            writeInt(this.size)
            forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // The five content periods are written in the order enroll, doing, timer, announcement,
        // answer key. The constructor reads five BaseContentPeriod values positionally in that
        // order, so swapping any two would silently swap the periods.
        if (content_period_enroll == null) writeInt(0) else {
            writeInt(1)
            content_period_enroll.writeToParcel(dest, flags)
        }
        if (content_period_doing == null) writeInt(0) else {
            writeInt(1)
            content_period_doing.writeToParcel(dest, flags)
        }
        if (content_period_timer == null) writeInt(0) else {
            writeInt(1)
            content_period_timer.writeToParcel(dest, flags)
        }
        if (content_period_announcement == null) writeInt(0) else {
            writeInt(1)
            content_period_announcement.writeToParcel(dest, flags)
        }
        if (content_period_answer_key == null) writeInt(0) else {
            writeInt(1)
            content_period_answer_key.writeToParcel(dest, flags)
        }
        if (transaction == null) writeInt(0) else {
            writeInt(1)
            transaction.writeToParcel(dest, flags)
        }
        // Unlike the other nested objects, content_type goes through writeParcelable, which
        // records the object's class along with its data. It is read back with readParcelable
        // using Exam's class loader rather than through a known CREATOR.
        writeParcelable(content_type, flags)
        writeInt(count_section)
        writeInt(count_question)
        // Exam-level sections are written here. Progress has its own separate section_list, which
        // it writes inside progress below.
        section_list.apply {
            writeInt(this.size)
            forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // progress is non-null and is written inline, so all of Progress's fields, including its
        // nested lists, sit at this point in the stream before is_allow_enroll.
        progress.writeToParcel(dest, flags)
        writeInt(if (is_allow_enroll) 1 else 0)
        // Three-state write matching the constructor's flag-then-value read for is_dependency.
        if (is_dependency == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (is_dependency) 1 else 0)
        }
        writeInt(if (is_passcode) 1 else 0)
        if (slot == null) writeInt(0) else {
            writeInt(1)
            slot.writeToParcel(dest, flags)
        }
        // pass_condition_type is stored as a raw int with no flag, so the constructor reads it
        // with a single readInt.
        writeInt(pass_condition_type)
        writeInt(if (is_added_playlist) 1 else 0)
        writeInt(if (is_recommended) 1 else 0)
        writeInt(if (is_requested) 1 else 0)
        // is_mandatory defaults to false in Kotlin but can still be null, so it uses the same
        // flag-then-value layout as is_dependency.
        if (is_mandatory == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (is_mandatory) 1 else 0)
        }
        // Written last, and it is also the constructor's last argument. New fields can be appended
        // after it only if both sides are changed together.
        enroll_condition.writeToParcel(dest, flags)
    }

    /**
     * Scoring rules for an exam. The scores are Strings, and retest is an Int.
     */
    data class Condition(
        val full_score: String,
        val pass_score: String,
        val test_time: TestTime,
        val retest: Int
    ) : Parcelable {
        /**
         * Reads full_score and pass_score as non-null Strings, then TestTime's three values, then
         * retest, which mirrors writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            TestTime.CREATOR.createFromParcel(parcel),
            parcel.readInt()
        )

        override fun describeContents(): Int = 0


        /**
         * Time limit of the exam. duration is a Float and goes through writeFloat and readFloat,
         * so it keeps its fractional part.
         */
        data class TestTime(
            val type: Int = 0,
            val type_label: String,
            val duration: Float
        ) : Parcelable {
            /**
             * The reads follow TestTime's write order: type int, label string, then duration
             * float.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readFloat()
            ) {
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeInt(type)
                writeString(type_label)
                writeFloat(duration)
            }

            companion object CREATOR : Parcelable.Creator<TestTime> {
                override fun createFromParcel(parcel: Parcel): TestTime = TestTime(parcel)

                override fun newArray(size: Int): Array<TestTime?> = arrayOfNulls(size)
            }
        }

        /**
         * test_time is written between pass_score and retest, so TestTime's three values sit in
         * the middle of Condition's data. The constructor reads them at that same position.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(full_score)
            writeString(pass_score)
            test_time.writeToParcel(dest, flags)
            writeInt(retest)
        }

        companion object CREATOR : Parcelable.Creator<Condition> {
            override fun createFromParcel(parcel: Parcel): Condition = Condition(parcel)

            override fun newArray(size: Int): Array<Condition?> = arrayOfNulls(size)
        }
    }

    /**
     * The user's progress on the exam. The default values apply only when Kotlin code omits those
     * arguments; the Parcel constructor always passes every value explicitly, so what was written
     * is what comes back.
     */
    data class Progress(
        val count_submit: Int = 1,
        val max_submit: Int = 0,
        val is_pass: Boolean,
        val result_label: String,
        val result_status: Int = 0,
        val condition_status_label: String,
        val condition_status: Int = 0,
        val is_allow_test: Boolean,
        val user_score: String?,
        val full_score: String,
        val pass_score: String,
        val status: Int = 0,
        val status_label: String,
        val section_list: List<Section>,
        val submit_list: List<Submit>,
        val note: String?,
        val progress_exam: ProgressExam?,
        val progress_check_in: BaseProgress?,
        @SerializedName("is_display_modal") val isDisplayModal: Boolean? = true ,
        @SerializedName("progress_exam_group_id") val progressExamGroupId: Int? = null
    ) : Parcelable {
        /**
         * Reads the fields in the order Progress.writeToParcel writes them, ending with the two
         * flagged optional values isDisplayModal and progressExamGroupId.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            mutableListOf<Section>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(Section.CREATOR.createFromParcel(parcel))
                }
            },
            mutableListOf<Submit>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(Submit.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readString(),
            if (parcel.readInt() == 0) null else ProgressExam.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else BaseProgress.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            progressExamGroupId = if (parcel.readInt() != 0) parcel.readInt()  else null
        )

        override fun describeContents(): Int  = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(count_submit)
            writeInt(max_submit)
            writeInt(if (is_pass) 1 else 0)
            writeString(result_label)
            writeInt(result_status)
            writeString(condition_status_label)
            writeInt(condition_status)
            writeInt(if (is_allow_test) 1 else 0)
            writeString(user_score)
            writeString(full_score)
            writeString(pass_score)
            writeInt(status)
            writeString(status_label)
            // These sections are stored as size plus inline Section records, the same layout as
            // Exam's section_list but in a separate part of the stream.
            section_list.apply {
                writeInt(this.size)
                forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            submit_list.apply {
                writeInt(this.size)
                forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            writeString(note)
            if (progress_exam == null) writeInt(0) else {
                writeInt(1)
                progress_exam.writeToParcel(dest, flags)
            }
            if (progress_check_in == null) writeInt(0) else {
                writeInt(1)
                progress_check_in.writeToParcel(dest, flags)
            }
            // For isDisplayModal, null is stored as a lone 0, so the reader returns null rather
            // than the default true.
            if (isDisplayModal == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isDisplayModal) 1 else 0)
            }

            // let binds the nullable Int to it so the else branch can write it as a plain Int. For
            // example, 7 is stored as 1, 7 and null as 0.
            progressExamGroupId.let {
                if (it == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(it)
                }

            }

        }
        companion object CREATOR : Parcelable.Creator<Progress> {
            override fun createFromParcel(parcel: Parcel): Progress = Progress(parcel)

            override fun newArray(size: Int): Array<Progress?> = arrayOfNulls(size)
        }


        /**
         * One submission attempt. Its two optional periods use presence flags, and is_regrade is
         * the final int.
         */
        data class Submit(
            val id: Int,
            val section_id: Int = 0,
            val number_submit: Int = 0,
            val datetime_submit: String?,
            val user_score: String?,
            val full_score: String,
            val pass_score: String,
            val is_show_key: Boolean,
            val status: Int = 0,
            val status_label: String,
            val content_period_announcement: BaseContentPeriod?,
            val content_period_answer_key: BaseContentPeriod?,
            val is_regrade: Boolean = false
        ) : Parcelable {
            /**
             * The reads match Submit.writeToParcel slot for slot. datetime_submit and user_score
             * are the only Strings read without !!, so they are the only ones that can come back
             * null.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else BaseContentPeriod.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BaseContentPeriod.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            ) {
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeInt(id)
                writeInt(section_id)
                writeInt(number_submit)
                writeString(datetime_submit)
                writeString(user_score)
                writeString(full_score)
                writeString(pass_score)
                writeInt(if (is_show_key) 1 else 0)
                writeInt(status)
                writeString(status_label)
                // The announcement period is written before the answer-key period, and the
                // constructor reads them in that same order.
                if (content_period_announcement == null) writeInt(0) else {
                    writeInt(1)
                    content_period_announcement.writeToParcel(dest, flags)
                }
                if (content_period_answer_key == null) writeInt(0) else {
                    writeInt(1)
                    content_period_answer_key.writeToParcel(dest, flags)
                }
                writeInt(if (is_regrade) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<Submit> {
                override fun createFromParcel(parcel: Parcel): Submit = Submit(parcel)

                override fun newArray(size: Int): Array<Submit?> = arrayOfNulls(size)
            }
        }

        /**
         * Four-int progress summary. It is stored with no flags because every field is a non-null
         * Int.
         */
        data class ProgressExam(
            val id: Int,
            val status: Int,
            val percent: Int,
            val status_overall_score: Int
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            ) {
            }

            override fun describeContents(): Int = 0

            /**
             * Writes the four ints in declaration order, which is the order the constructor reads
             * them.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeInt(id)
                writeInt(status)
                writeInt(percent)
                writeInt(status_overall_score)
            }

            companion object CREATOR : Parcelable.Creator<ProgressExam> {
                override fun createFromParcel(parcel: Parcel): ProgressExam = ProgressExam(parcel)

                override fun newArray(size: Int): Array<ProgressExam?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * One exam section. Exam.section_list and Progress.section_list both use it and write each
     * element inline.
     */
    data class Section(
        val id: Int = 0,
        val name: String,
        val desc: String?,
        val full_score: String,
        val pass_score: String,
        val user_score: String?,
        val count_question: Int = 0
    ) : Parcelable {
        /**
         * desc and user_score may be null, while name, full_score and pass_score are read with !!.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),

        )

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(id)
            writeString(name)
            writeString(desc)
            writeString(full_score)
            writeString(pass_score)
            writeString(user_score)
            writeInt(count_question)
        }

        companion object CREATOR : Parcelable.Creator<Section> {
            override fun createFromParcel(parcel: Parcel): Section = Section(parcel)

            override fun newArray(size: Int): Array<Section?> = arrayOfNulls(size)
        }
    }

    /**
     * Label attached to an exam. Both of its Strings must be non-null, since the constructor reads
     * them with !!.
     */
    data class Tag(
        val id: Int = 0,
        val name: String,
        val code: String,
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
        ) {
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(id)
            writeString(name)
            writeString(code)
        }

        companion object CREATOR : Parcelable.Creator<Tag> {
            override fun createFromParcel(parcel: Parcel): Tag = Tag(parcel)

            override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
        }
    }

    /**
     * The CREATOR Android looks up to rebuild an Exam. newArray returns an array of nulls of the
     * requested size, which is then filled when Parcelable arrays are read.
     */
    companion object CREATOR : Parcelable.Creator<Exam> {
        override fun createFromParcel(parcel: Parcel): Exam = Exam(parcel)

        override fun newArray(size: Int): Array<Exam?> = arrayOfNulls(size)
    }
}
