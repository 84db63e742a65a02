/*
 * Records an uploaded file's storage path as a learning result of this external training, then
 * adds a matching attachment entry to tabLearningResult. A null path is sent as an empty string.
 * Because onCompletion comes before catch, the loading indicator is turned off on success and on
 * failure. Errors go to errorIndicator.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingLearningResultUploadResponse
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultModel
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultType
import com.talsazo.storage.model.request.UploadUrlRequest
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

internal suspend fun ExternalTrainingDetailViewModelImpl.uploadLearningResultFile(
    uploadUrlRequest: UploadUrlRequest,
    file: File,
    fileId: Int
) {
    externalTrainingRepository.getLearningResultUploadFilePath(
        mapOf(
            "input_file" to (uploadUrlRequest.filePath ?: ""),
            "input_filename" to file.name
        ),
        externalTrainingId,
        fileId
    )
        .onCompletion {
            loadingIndicator.emit(false)
        }
        .catch { e ->
            errorIndicator.emit(e)
        }
        .collect {
            // The collected value is not used: the entry is built from fileId and the local file
            // name, and stays editable.
            val learningResultModel = ExternalTrainingLearningResultModel(
                answer = ExternalTrainingLearningResultUploadResponse(
                    id = fileId,
                    name = file.name
                ),
                isEditable = true,
                type = ExternalTrainingLearningResultType.AttachmentFile
            )

            // A null tab value counts as an empty list, so the first upload gives a one-item list.
            val tabContentData = tabLearningResult.value
                ?.toList()
                ?: emptyList()

            val lastContentData = tabContentData.lastOrNull()

            // A trailing certificate entry stays at the end of the list
            val tabData: List<ExternalTrainingLearningResultModel> =
                if (lastContentData?.type !is ExternalTrainingLearningResultType.Certificate)
                    // For example, [A, Certificate] becomes [A, New, Certificate], [A] becomes [A,
                    // New], and an empty list becomes [New].
                    tabContentData + learningResultModel
                else
                    tabContentData.dropLast(1) + learningResultModel + tabContentData.last()

            tabLearningResult.postValue(tabData)
        }
}
