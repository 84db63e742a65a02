/*
 * Exam section data is carried between Android components as a Parcelable, together with its
 * questions, links to neighbouring sections, timer data, attachment text and materials. Each
 * writeToParcel writes its fields in a fixed order, and the matching CREATOR.createFromParcel must
 * read them back in exactly that order, because a Parcel holds no field names. Nullable values are
 * written as an int flag (1 present, 0 absent), followed by the value only when present. Lists are
 * written as a size followed by each element. Nested types are written in place by calling their
 * own writeToParcel, and read back by their own CREATOR.
 */
package com.talsazo.hrd.data.model.response.success.exam

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.hrd.data.model.response.base.BaseContentPeriod
import com.talsazo.hrd.data.model.response.success.material.Content

/**
 * Although is_attachment defaults to false, a value decoded from a parcel can still be null,
 * because the flag encoding keeps null and false apart.
 */
data class Section(
    val id: Int,
    val number: Int,
    val count_section: Int,  // total section
    val name: String,
    val exam_name: String,
    val duration: Number?,
    val content_period_timer: BaseContentPeriod,
    val previous: NextSection,
    val next: NextSection,
    val question_list: List<Question>,
    val is_attachment: Boolean? = false,
    val attachment_title: String?,
    val attachment_desc: String?,
    val material_list: List<SectionContent>?
) : Parcelable {
    /**
     * Link to a neighbouring section, used for both previous and next; either id may be absent.
     */
    data class NextSection(
        val is_display: Boolean,
        val section_id: Int?,
        val id: Int?
    ) : Parcelable {
        /**
         * Example: NextSection(is_display = true, section_id = null, id = 7) writes the ints 1, 0,
         * 1, 7, and CREATOR reads them back as true, null, 7.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (is_display) 1 else 0)
            parcel.writeInt(if (section_id != null) 1 else 0)
            if (section_id != null) parcel.writeInt(section_id)
            parcel.writeInt(if (id != null) 1 else 0)
            // When id is null the elvis return leaves the method after the 0 flag, so nothing more
            // is written; the reader sees 0 and does not read a value.
            parcel.writeInt(id ?: return)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Reads the display flag and then the two flag/value pairs, in the same order
         * writeToParcel wrote them.
         */
        companion object CREATOR : Parcelable.Creator<NextSection> {
            override fun createFromParcel(parcel: Parcel): NextSection {
                return NextSection(
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<NextSection?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Question with its answer data; answer, choice_list and answer_list are untyped and go
     * through writeValue/readValue, while the other fields use fixed encodings.
     */
    data class Question(
        val number: Int,
        val id: Int,
        val type: Int,
        val desc: String,
        val desc_answer: Hint? = null,
        val hint: Hint? = null,
        val correct_answer: String?,
        val answer: Any?,
        val material_list: List<Content>,
        val choice_list: Any? = null,
        val is_correct: Boolean?,
        val is_regrade: Boolean?,
        val user_answer_score: Float?,
        val full_score: Float?,
        var is_change: Boolean = false,
        val answer_list: Any?
    ) : Parcelable {
        /**
         * The order here must match the argument order in CREATOR.createFromParcel below; adding
         * or moving a field means changing both.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(number)
            parcel.writeInt(id)
            parcel.writeInt(type)
            parcel.writeString(desc)
            // The flag lets the reader know whether a Hint follows; without it, a null hint could
            // not be told apart from the start of the next field.
            parcel.writeInt(if (desc_answer != null) 1 else 0)
            desc_answer?.writeToParcel(parcel, flags)
            parcel.writeInt(if (hint != null) 1 else 0)
            hint?.writeToParcel(parcel, flags)
            parcel.writeString(correct_answer)
            // writeValue records the value's type along with it, so readValue can rebuild it
            // without knowing the declared type.
            parcel.writeValue(answer)
            // material_list is non-null, so it is written without a flag: only the size and then
            // each Content.
            parcel.writeInt(material_list.size)
            material_list.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeValue(choice_list)
            parcel.writeInt(if (is_correct != null) 1 else 0)
            // A nullable Boolean takes one or two ints: null writes 0; false writes 1, 0; true
            // writes 1, 1.
            if (is_correct != null) parcel.writeInt(if (is_correct == true) 1 else 0)
            parcel.writeInt(if (is_regrade != null) 1 else 0)
            if (is_regrade != null) parcel.writeInt(if (is_regrade == true) 1 else 0)
            parcel.writeInt(if (user_answer_score != null) 1 else 0)
            if (user_answer_score != null) parcel.writeFloat(user_answer_score)
            parcel.writeInt(if (full_score != null) 1 else 0)
            if (full_score != null) parcel.writeFloat(full_score)
            // is_change is non-null, so a single int is enough, with no presence flag.
            parcel.writeInt(if (is_change) 1 else 0)
            parcel.writeValue(answer_list)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Hint or answer explanation attached to a question, with optional text and an optional
         * Content material.
         */
        data class Hint(
            val text: String?,
            val type: String,
            val material: Content?
        ) : Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(text)
                parcel.writeString(type)
                // The material is written only when present, right after its flag.
                parcel.writeInt(if (material != null) 1 else 0)
                material?.writeToParcel(parcel, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Hint> {
                override fun createFromParcel(parcel: Parcel): Hint {
                    // type was written from a non-null String, so readString returns a value here
                    // and the !! holds as long as the write order is kept.
                    return Hint(
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readInt().let { if (it != 0) Content.CREATOR.createFromParcel(parcel) else null }
                    )
                }

                override fun newArray(size: Int): Array<Hint?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Answer option. answer and user_answer are lists of Choice, so writing and reading
         * recurse into nested choices.
         */
        data class Choice(
            val id: Int,
            val desc: String,
            val is_answer: Boolean? = null,
            val material: Content?,
            val type: String?,
            val answer: List<Choice>?,
            val user_answer: List<Choice>?,
            val is_regrade: Boolean?,
            val is_correct: Boolean?
        ) : Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                parcel.writeString(desc)
                parcel.writeInt(if (is_answer != null) 1 else 0)
                if (is_answer != null) parcel.writeInt(if (is_answer == true) 1 else 0)
                parcel.writeInt(if (material != null) 1 else 0)
                material?.writeToParcel(parcel, flags)
                parcel.writeString(type)
                // Each nullable list is written as a flag, then (when present) a size and each
                // Choice. For example, a list of two choices writes 1, 2, choice, choice.
                parcel.writeInt(if (answer != null) 1 else 0)
                answer?.also {
                    parcel.writeInt(it.size)
                    it.forEach { choice ->
                        choice.writeToParcel(parcel, flags)
                    }
                }
                parcel.writeInt(if (user_answer != null) 1 else 0)
                user_answer?.also {
                    parcel.writeInt(it.size)
                    it.forEach { choice ->
                        choice.writeToParcel(parcel, flags)
                    }
                }
                parcel.writeInt(if (is_regrade != null) 1 else 0)
                if (is_regrade != null) parcel.writeInt(if (is_regrade == true) 1 else 0)
                parcel.writeInt(if (is_correct != null) 1 else 0)
                // Same two-int Boolean encoding as is_regrade above; when is_correct is null only
                // the 0 flag is written.
                if (is_correct != null) parcel.writeInt(if (is_correct == true) 1 else 0) else return
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Choice> {
                override fun createFromParcel(parcel: Parcel): Choice {
                    // Arguments are evaluated left to right, so each parcel read here happens in
                    // the same order as the matching write.
                    return Choice(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
                        parcel.readInt().let { if (it != 0) Content.CREATOR.createFromParcel(parcel) else null },
                        parcel.readString(),
                        parcel.readInt().let { if (it != 0) mutableListOf<Choice>().apply {
                            // createFromParcel inside this CREATOR calls itself, so nested choices
                            // are read to any depth the writer produced.
                            repeat(parcel.readInt()) {
                                add(createFromParcel(parcel))
                            }
                        } else null },
                        parcel.readInt().let { if (it != 0) mutableListOf<Choice>().apply {
                            repeat(parcel.readInt()) {
                                add(createFromParcel(parcel))
                            }
                        } else null },
                        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
                        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null }
                    )
                }

                override fun newArray(size: Int): Array<Choice?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Two non-null lists of choices, so they are written with size prefixes and no presence
         * flags.
         */
        data class ChoiceGroup(
            val question_group: List<Choice>,
            val answer_group: List<Choice>
        ) : Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // question_group is written in full before answer_group; the reader depends on
                // this to know where the first list ends.
                parcel.writeInt(question_group.size)
                question_group.forEach {
                    it.writeToParcel(parcel, flags)
                }
                parcel.writeInt(answer_group.size)
                answer_group.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ChoiceGroup> {
                override fun createFromParcel(parcel: Parcel): ChoiceGroup {
                    // The first readInt gives the question_group count, and the next count is read
                    // only after all of those choices.
                    return ChoiceGroup(
                        mutableListOf<Choice>().apply {
                            repeat(parcel.readInt()) {
                                add(Choice.CREATOR.createFromParcel(parcel))
                            }
                        },
                        mutableListOf<Choice>().apply {
                            repeat(parcel.readInt()) {
                                add(Choice.CREATOR.createFromParcel(parcel))
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<ChoiceGroup?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Rebuilds a Question by reading the fields in the order writeToParcel wrote them.
         */
        companion object CREATOR : Parcelable.Creator<Question> {
            override fun createFromParcel(parcel: Parcel): Question {
                // desc was written from a non-null String, so the !! on its readString relies on
                // that write order.
                return Question(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt().let { if (it != 0) Hint.CREATOR.createFromParcel(parcel) else null },
                    parcel.readInt().let { if (it != 0) Hint.CREATOR.createFromParcel(parcel) else null },
                    parcel.readString(),
                    parcel.readValue(Question::class.java.classLoader),
                    mutableListOf<Content>().apply {
                        // The count written before the list decides how many Content objects are
                        // read.
                        repeat(parcel.readInt()) {
                            this.add(
                                Content.CREATOR.createFromParcel(parcel)
                            )
                        }
                    },
                    parcel.readValue(Question::class.java.classLoader),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readFloat() else null,
                    if (parcel.readInt() != 0) parcel.readFloat() else null,
                    parcel.readInt() != 0,
                    parcel.readValue(Question::class.java.classLoader)
                )
            }

            /**
             * Parcelable arrays start as nulls; the framework fills them as it reads.
             */
            override fun newArray(size: Int): Array<Question?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Section fields are written in the order CREATOR.createFromParcel reads them, and nested
     * values go in the middle of the stream.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(number)
        parcel.writeInt(count_section)
        parcel.writeString(name)
        parcel.writeString(exam_name)
        // duration can hold any Number, so it is written with Java serialization and cast back to
        // Number? on read; a null is written as null.
        parcel.writeSerializable(duration)
        // content_period_timer is non-null, so it is written without a flag and read back
        // unconditionally.
        content_period_timer.writeToParcel(parcel, flags)
        // previous and next have the same type, so swapping their order in only one of the two
        // methods would silently swap them.
        previous.writeToParcel(parcel, flags)
        next.writeToParcel(parcel, flags)
        parcel.writeInt(question_list.size)
        question_list.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Keeps the three states of is_attachment: null writes 0, false writes 1, 0, true writes
        // 1, 1.
        parcel.writeInt(if (is_attachment != null) 1 else 0)
        if (is_attachment != null) parcel.writeInt(if (is_attachment == true) 1 else 0)
        parcel.writeString(attachment_title)
        parcel.writeString(attachment_desc)
        // When material_list is null only the 0 flag is written, and the reader returns null
        // without reading a size.
        parcel.writeInt(if (material_list != null) 1 else 0)
        material_list?.also {
            parcel.writeInt(it.size)
            it.forEach { content ->
                content.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads a whole Section, including every nested question and material, from a parcel filled by
     * writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            // name and exam_name were written from non-null Strings, so their !! reads hold while
            // the order stays matched.
            return Section(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Number?,
                BaseContentPeriod.CREATOR.createFromParcel(parcel),
                NextSection.CREATOR.createFromParcel(parcel),
                NextSection.CREATOR.createFromParcel(parcel),
                mutableListOf<Question>().apply {
                    // The question count written before the list decides how many Question objects
                    // are read.
                    repeat(parcel.readInt()) {
                        add(Question.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    // Gives null when the flag is 0 and an empty list when the flag is 1 but the
                    // count is 0, so absent and empty stay distinct.
                    if (it != 0) mutableListOf<SectionContent>().apply {
                        repeat(parcel.readInt()) {
                            add(SectionContent.CREATOR.createFromParcel(parcel))
                        }
                    } else null
                }
            )
        }

        /**
         * Gives an array of nulls of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<Section?> {
            return arrayOfNulls(size)
        }
    }
}
