/*
 * Holds one survey record from the response data and lets it pass between Android components
 * through a Parcel. The primary constructor takes the fields directly. writeToParcel flattens them
 * in a fixed order, and the Parcel constructor, reached through CREATOR.createFromParcel, reads
 * them back in exactly that order, so any change to one side must be mirrored in the other. Most
 * nullable fields are preceded by an int flag (0 means null, 1 means a value follows), and nested
 * objects serialize themselves. The nested SurveyParent uses a simpler scheme for the slot field.
 */
package com.talsazo.hrd.data.model.response.success.survey

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.response.base.BaseContentPeriod
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.talsazo.hrd.data.model.response.success.transaction.Transaction

/**
 * The Boolean fields that are non-null with defaults (is_assign, is_allow_take, is_added_playlist,
 * is_recommended, is_requested) are written as a bare 0 or 1 with no null flag. is_mandatory has a
 * default but is nullable, so it still carries a flag.
 */
data class Survey(
    val id:Int,
    val name:String,
    val desc:String?,
    val contact:String?,
    val type:Int?,
    val type_label:String?,
    val category: Category?,
    val provider: ContentProvider?,
    val count_question:Int?,
    val count_section:Int?,
    val section_list: List<SurveySection>?,
    val content_period_doing: BaseContentPeriod?,
    val slot: SurveyParent?,
    val is_submit:Boolean?,
    val progress: BaseProgress?,
    val count_submit:Int?,
    val content_type: BaseContentType?,
    val transaction: Transaction?,
    val is_assign:Boolean = false,
    val is_allow_take:Boolean = false,
    val is_dependency:Boolean?,
    val image:String?,
    val survey_type_display:String?,
    val price:Int?,
    val discount_price:Int?,
    val is_ready_to_use:Boolean?,
    val instructor_list:ArrayList<Instructor>?,
    val survey_type:Int?,
    val is_added_playlist:Boolean = false,
    val is_recommended:Boolean = false,
    val is_requested:Boolean = false,
    val is_mandatory:Boolean? = false
) : Parcelable {

    /**
     * Value type carried in the slot field: an id, a required name and two optional
     * BaseContentType parents.
     */
    data class SurveyParent(
        val id:Int,
        val name:String,
        val parent1: BaseContentType?,
        val parent2: BaseContentType?
    ) : Parcelable {
        /**
         * Reads an int, a string and two parcelables in the same order writeToParcel writes them.
         * The !! on name throws NullPointerException if the parcel holds a null string at that
         * position.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readParcelable(SurveyParent::class.java.classLoader),
            parcel.readParcelable(SurveyParent::class.java.classLoader)
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            // writeParcelable records the class name or a null marker itself, so parent1 and
            // parent2 need no separate presence flag, unlike the flagged fields of Survey.
            parcel.writeParcelable(parent1, flags)
            parcel.writeParcelable(parent2, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field the Android
         * framework looks up when rebuilding a SurveyParent.
         */
        companion object CREATOR : Parcelable.Creator<SurveyParent> {
            override fun createFromParcel(parcel: Parcel): SurveyParent {
                return SurveyParent(parcel)
            }

            override fun newArray(size: Int): Array<SurveyParent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Kotlin evaluates constructor arguments left to right, so the order of these expressions is
     * the wire order. For a flagged field the first readInt is the flag. For example, type 5 is
     * stored as 1 then 5: the flag is not 0, so the next int, 5, is read. A null type is stored as
     * the single int 0, which yields null and consumes nothing further.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else Category.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else ContentProvider.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else {
            // When the flag is 1, a count follows, then that many SurveySection records. A count
            // of 0 gives an empty list rather than null.
            val sectionList = arrayListOf<SurveySection>()
            val section_list_size = parcel.readInt()
            for(i in 0 until section_list_size){
                sectionList.add(SurveySection.createFromParcel(parcel))
            }
            sectionList } ,
        if(parcel.readInt() == 0) null else  BaseContentPeriod.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else SurveyParent.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else  BaseProgress.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readParcelable(Survey::class.java.classLoader),
        if(parcel.readInt() == 0) null else Transaction.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else {
            // Same layout as the section list: after a flag of 1 come a size and then that many
            // Instructor records, each read by Instructor.createFromParcel.
            val listInstructor = arrayListOf<Instructor>()
            val listInstructorsize = parcel.readInt()
            for(i in 0 until listInstructorsize){
                listInstructor.add(Instructor.createFromParcel(parcel))
            }
            listInstructor
        }, // instructorlist held here
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    /**
     * Every write here must stay in step with the matching read in the Parcel constructor.
     * Inserting, dropping or reordering a single int shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(desc)
        parcel.writeString(contact)
        // Flag pattern for nullable primitives: 0 alone for null, otherwise 1 followed by the
        // value.
        if(type == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(type_label)
        if(category == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            category.writeToParcel(parcel,flags)
        }
        if(provider == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            provider.writeToParcel(parcel,flags)
        }
        if(count_question == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(count_question)
        }
        if(count_section == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(count_section)
        }
        if(section_list == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many SurveySection records
            // to consume.
            parcel.writeInt(section_list.size)

            section_list.forEachIndexed { _, surveySection ->
                surveySection.writeToParcel(parcel,flags)
            }
        }
        if(content_period_doing == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            content_period_doing.writeToParcel(parcel,flags)
        }
        if(slot == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            slot.writeToParcel(parcel,flags)
        }
        if(is_submit == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // Nullable Booleans use two ints, giving three states: 0 is null, 1,0 is false, and
            // 1,1 is true.
            parcel.writeInt(if(is_submit) 1 else 0)
        }
        if(progress == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            progress.writeToParcel(parcel,flags)
        }
        if(count_submit == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(count_submit)
        }
        // Written with writeParcelable and no flag, matching the readParcelable call in the
        // constructor, which handles null itself.
        parcel.writeParcelable(content_type, flags)
        if(transaction == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            transaction.writeToParcel(parcel, flags)
        }
        // No null flag here, because these properties cannot be null; the reader turns any
        // non-zero int back into true.
        parcel.writeInt(if(is_assign) 1 else 0)
        parcel.writeInt(if(is_allow_take) 1 else 0)
        if(is_dependency == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(is_dependency) 1 else 0)
        }
        parcel.writeString(image)
        parcel.writeString(survey_type_display)
        if(price == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(price)
        }
        if(discount_price == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(discount_price)
        }
        if(is_ready_to_use == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(is_ready_to_use) 1 else 0)
        }
        if(instructor_list == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The size is written before the instructor records, mirroring the loop bound in the
            // constructor.
            parcel.writeInt(instructor_list.size)

            instructor_list.forEachIndexed { _, surveySection ->
                surveySection.writeToParcel(parcel,flags)
            }
        }
        if(survey_type == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(survey_type)
        }
        parcel.writeInt(if(is_added_playlist) 1 else 0)
        parcel.writeInt(if(is_recommended) 1 else 0)
        parcel.writeInt(if(is_requested) 1 else 0)
        // The null check runs first, so the value is only unwrapped when present.
        if(is_mandatory == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(is_mandatory!!) 1 else 0)
        }
    }

    /**
     * Returns 0, declaring that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static field Android uses to rebuild Survey
     * instances. The constructor also calls SurveyParent's CREATOR directly for the slot field.
     */
    companion object CREATOR : Parcelable.Creator<Survey> {
        override fun createFromParcel(parcel: Parcel): Survey {
            return Survey(parcel)
        }

        /**
         * Gives the framework an array of the requested size filled with nulls, which it fills
         * when unparcelling arrays of surveys.
         */
        override fun newArray(size: Int): Array<Survey?> {
            return arrayOfNulls(size)
        }
    }


}
