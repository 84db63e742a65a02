/*
 * Parcelable model for a form response. FormList holds optional content, sections, questions,
 * section counts, previous and next navigation, and a request form, and its nested RequestForm,
 * SectionForm, Content and Form types each read and write their own Parcel layout. Each nullable
 * FormList field is written as an int flag: 0 alone means null, and 1 is followed by the value.
 * Nested objects are written inline through their writeToParcel and read back through their
 * CREATOR or parcel constructor, so the tree becomes one flat stream. The readers must therefore
 * consume fields in exactly the order the writers emit them.
 */
package com.talsazo.hrd.data.model.response.success.form

import android.os.Parcel
import android.os.Parcelable
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.data.model.response.success.exam.Section

/**
 * The currency default of "THB" applies only when a caller leaves it out; the Parcel path always
 * reads the written value back.
 */
data class FormList(
  val id: Int,

  val name: String?,

  val desc: String?,

  val content: Content?,

  val is_optional: Boolean?,

  val section_list: List<SectionForm>?,

  val question_list: ArrayList<BaseQuestion>?,

  val count_section: Int?,

  val count_max_section: Int?,

  val previous: Section.NextSection?,

  val next: Section.NextSection?,

  val is_editor: Boolean?,

  val request_form: RequestForm?,

  val currency: String = "THB"
) : Parcelable {

  /**
   * Arguments are evaluated left to right, so each `readInt() == 0` reads a presence flag before
   * its value. Reordering or adding a field on only one side shifts every later read. The final
   * readString uses !!, which holds because writeToParcel writes the non-null currency.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0)null else Content.CREATOR.createFromParcel(parcel),
    if (parcel.readInt() == 0)null else parcel.readInt() != 0,
    if (parcel.readInt() == 0)null else kotlin.run {
      // Lists are stored as flag, size, then the elements. For example, two sections become 1, 2,
      // then the bytes of each section in turn.
      val size = parcel.readInt()
      val list = ArrayList<SectionForm>(size)
      for (i in 0 until size) {
        list.add(SectionForm.CREATOR.createFromParcel(parcel))
      }
      list
    },
    if (parcel.readInt() == 0)null else kotlin.run {
      val size = parcel.readInt()
      val list = ArrayList<BaseQuestion>(size)
      for (i in 0 until size) {
        // Questions are written one by one without a per-element marker, so every element read
        // here is assumed present.
        list.add(BaseQuestion.CREATOR.createFromParcel(parcel))
      }
      list
    },
    if (parcel.readInt() == 0)null else parcel.readInt(),
    if (parcel.readInt() == 0)null else parcel.readInt(),
    if (parcel.readInt() == 0)null else Section.NextSection.CREATOR.createFromParcel(parcel),
    if (parcel.readInt() == 0)null else Section.NextSection.CREATOR.createFromParcel(parcel),
    if (parcel.readInt() == 0)null else parcel.readInt() != 0,
    if (parcel.readInt() == 0)null else RequestForm(parcel),
    parcel.readString()!!
  )

  /**
   * The write order must mirror the parcel constructor field for field.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeString(name)
    parcel.writeString(desc)
    if (content == null ){
      parcel.writeInt(0)
    }else{
      parcel.writeInt(1)
      content.writeToParcel(parcel, flags)
    }
    if (is_optional == null ){
      parcel.writeInt(0)
    }else{
      parcel.writeInt(1)
      // A Boolean takes two ints: non-null false is written as 1, 0, while null is the single 0.
      parcel.writeInt(if (is_optional) 1 else 0)
    }
    if (section_list == null ){
      parcel.writeInt(0)
    }else{
      parcel.writeInt(1)
      // The size goes first so the reader knows how many elements to consume and can presize its
      // ArrayList.
      parcel.writeInt(section_list.size)
      for (form in section_list) {
        form.writeToParcel(parcel, flags)
      }
    }
    if (question_list == null ){
      parcel.writeInt(0)
    }else{
      parcel.writeInt(1)
      parcel.writeInt(question_list.size)
      for (question in question_list) {
        question.writeToParcel(parcel, flags)
      }
    }
    if (count_section == null ){
      parcel.writeInt(0)
    }else{
      parcel.writeInt(1)
      parcel.writeInt(count_section)
    }
    if (count_max_section == null ){
      parcel.writeInt(0)
    }else{
      parcel.writeInt(1)
      parcel.writeInt(count_max_section)
    }
    if (previous == null ){
      parcel.writeInt(0)
    }else{
      parcel.writeInt(1)
      previous.writeToParcel(parcel, flags)
    }
    if (next == null ){
      parcel.writeInt(0)
    }else{
      parcel.writeInt(1)
      next.writeToParcel(parcel, flags)
    }
    if (is_editor == null ){
      parcel.writeInt(0)
    }else{
      parcel.writeInt(1)
      parcel.writeInt(if (is_editor) 1 else 0)
    }
    if (request_form == null ){
      parcel.writeInt(0)
    }else{
      parcel.writeInt(1)
      // This is read back by calling RequestForm(parcel) directly rather than its CREATOR, which
      // gives the same layout.
      request_form.writeToParcel(parcel, flags)
    }
    // Currency is written last, matching the last readString in the constructor.
    parcel.writeString(currency)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FormList> = object : Parcelable.Creator<FormList> {
      override fun createFromParcel(parcel: Parcel): FormList {
        return FormList(parcel)
      }

      override fun newArray(size: Int): Array<FormList?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * RequestForm has a fixed four-field layout with no presence flags, because writeString and
   * readString carry null strings themselves.
   */
  data class RequestForm(
    val id: Int,

    val name: String?,

    val desc: String?,

    val currency: String = "THB"
  ) : Parcelable {

    constructor(parcel: Parcel) : this(
      parcel.readInt(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(id)
      parcel.writeString(name)
      parcel.writeString(desc)
      parcel.writeString(currency)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<RequestForm> = object : Parcelable.Creator<RequestForm> {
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
   * SectionForm is read with !! on name, so a null name in the parcel throws instead of producing
   * an object.
   */
  data class SectionForm(
    val id: Int,

    val name: String,

    val question_list: List<BaseQuestion?>,

    val sort: Int
  ) : Parcelable {

    constructor(parcel: Parcel) : this(
      parcel.readInt(),
      parcel.readString()!!,
      parcel.createTypedArrayList(BaseQuestion.CREATOR)!!,
      parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(id)
      parcel.writeString(name)
      // writeTypedList marks each element as present or null, and createTypedArrayList restores
      // those markers, so null entries in List<BaseQuestion?> round-trip.
      parcel.writeTypedList(question_list)
      parcel.writeInt(sort)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<SectionForm> = object : Parcelable.Creator<SectionForm> {
        override fun createFromParcel(parcel: Parcel): SectionForm {
          return SectionForm(parcel)
        }

        override fun newArray(size: Int): Array<SectionForm?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * Content names its companion object CREATOR, so FormList can call
   * Content.CREATOR.createFromParcel and Android finds the static field.
   */
  data class Content(
    val id: Int,

    val form: Form?,

    val content_type: Int,

    val is_form_submit: Boolean,
  ) : Parcelable {
    /**
     * Only form carries a presence flag. The other fields are non-null, and is_form_submit is
     * stored as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(id)
      if (form == null ){
        parcel.writeInt(0)
      }else{
        parcel.writeInt(1)
        form.writeToParcel(parcel, flags)
      }
      parcel.writeInt(content_type)
      parcel.writeInt(if (is_form_submit) 1 else 0)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<Content> {
      override fun createFromParcel(parcel: Parcel): Content {
          // The arguments follow the write order: id, the form flag with an optional form,
          // content_type, then the submit flag.
          return Content(
            parcel.readInt(),
            if (parcel.readInt() == 0) null else Form.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt() != 0
          )
      }

      override fun newArray(size: Int): Array<Content?> {
        return arrayOfNulls(size)
      }
    }

    /**
     * Form stores three fields with no flags. Here is_optional is non-null, unlike
     * FormList.is_optional.
     */
    data class Form(
      val id: Int,

      val name: String?,

      val is_optional: Boolean,
    ) : Parcelable {
      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(if (is_optional) 1 else 0)
      }

      override fun describeContents(): Int {
        return 0
      }

      companion object CREATOR : Parcelable.Creator<Form> {
        override fun createFromParcel(parcel: Parcel): Form {
          // Arguments are read left to right, matching id, name, is_optional as written above.
          return Form(parcel.readInt(), parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Form?> {
          return arrayOfNulls(size)
        }
      }
    }
  }
}
