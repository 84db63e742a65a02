/*
 * Callbacks that question rows raise to upload an attachment for a question or to download a named
 * file.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.form

interface FormListener {
    fun onAttachmentUploadClicked(questionId: Int)
    fun onAttachmentDownloadClicked(fileName: String, fileUrl: String)
}
