/*
 * Callbacks that answer view holders raise. Text and dropdown updates carry no data, while
 * checkbox, radio, rating and download events pass an id, a rate or file details.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer

interface AssessAnswerListener {
  fun onTextInputAnswerUpdate()
  fun onDropDownAnswerUpdate()
  fun onCheckBoxAnswerClicked(id: Int, isChecked: Boolean)
  fun onRadioButtonAnswerClicked(id: Int)
  fun onRatingAnswerClicked(rate: Int)
  fun onAttachmentUploadClicked()
  fun onAttachmentDownloadClicked(fileName: String, fileUrl: String)
  fun onAttachmentDeleteClicked()
}
