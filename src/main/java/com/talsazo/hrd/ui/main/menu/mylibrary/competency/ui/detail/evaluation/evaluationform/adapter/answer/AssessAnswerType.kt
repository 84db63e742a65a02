/*
 * Lists the answer kinds, each with an integer id used as the RecyclerView view type and a string
 * value. Both lookups return TextNumber for any unmatched or null input. For example,
 * getByValue("number"), getByValue(null) and getById(42) all return TextNumber.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer

sealed class AssessAnswerType(
  val id: Int,
  val value: String
){
  object Attachment: AssessAnswerType(id = 0, value = "attachment")
  object CheckBox: AssessAnswerType(id = 1, value = "checkbox")
  object Dropdown: AssessAnswerType(id = 2, value = "dropdown")
  /**
   * Information has an id, but AssessAnswerAdapter.setView throws for it.
   */
  object Information: AssessAnswerType(id = 3, value = "information")
  object RadioButton: AssessAnswerType(id = 4, value = "radio_button")
  object Rating: AssessAnswerType(id = 5, value = "rating")
  object TextArea: AssessAnswerType(id = 6, value = "text_area")
  object TextField: AssessAnswerType(id = 7, value = "text_field")
  object TextNumber: AssessAnswerType(id = 8, value = "number")

  companion object {
    fun getById(id: Int?): AssessAnswerType {
      return when(id) {
        Attachment.id -> Attachment
        CheckBox.id -> CheckBox
        Dropdown.id -> Dropdown
        Information.id -> Information
        RadioButton.id -> RadioButton
        Rating.id -> Rating
        TextArea.id -> TextArea
        TextField.id -> TextField
        else -> TextNumber
      }
    }

    fun getByValue(value: String?): AssessAnswerType {
      return when(value) {
        Attachment.value -> Attachment
        CheckBox.value -> CheckBox
        Dropdown.value -> Dropdown
        Information.value -> Information
        RadioButton.value -> RadioButton
        Rating.value -> Rating
        TextArea.value -> TextArea
        TextField.value -> TextField
        else -> TextNumber
      }
    }
  }
}
