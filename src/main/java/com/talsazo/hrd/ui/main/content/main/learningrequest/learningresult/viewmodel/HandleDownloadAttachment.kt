/*
 * Publishes a downloaded file's detail paired with its attachment name on _fileDetail; postValue
 * allows this to run off the main thread.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewmodel

import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseFileDetail

private fun LearningResultViewModelImpl.handleDownloadAttachment(detail: BaseFileDetail, attachment: BaseAttachment) {
    _fileDetail.postValue((detail to attachment.name))
}
