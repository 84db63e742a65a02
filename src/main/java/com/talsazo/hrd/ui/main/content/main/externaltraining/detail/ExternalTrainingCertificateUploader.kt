/*
 * Uploads a certificate file to storage, then records its stored path against the view model's
 * external training. upload builds a public upload request with a path grouped by the current year
 * and month, and runs the view model's upload use case. That flow turns loading on at start and
 * sends errors to a notifier. Each emitted response launches a second request that sends the file
 * name and path. Loading ends when that second flow completes, and its result goes to a result
 * collector.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import androidx.lifecycle.viewModelScope
import com.talsazo.storage.model.ACL
import com.talsazo.storage.model.request.UploadUrlRequest
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import retrofit2.Response

internal class ExternalTrainingCertificateUploader(
    private val contentType: String,
    private val file: File,
    private val viewModel: ExternalTrainingDetailViewModelImpl
) {

    suspend fun upload() {

        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so March (2) becomes 3, written without zero padding in
        // the path.
        val month = calendar.get(Calendar.MONTH) + 1

        val uploadUrlRequest = UploadUrlRequest(
            acl = ACL.Public.value,
            contentType = contentType,
            filePath = "learn/external-training/$year/$month/certificate/${file.name}"
        )

        viewModel.uploadFileUseCase.execute(uploadUrlRequest to file)
            .onStart(CertificateUploadStartLoading(viewModel))
            .catch(CertificateUploadErrorNotifier(viewModel))
            .collect(object : FlowCollector<Response<Unit>> {
                override suspend fun emit(value: Response<Unit>) {
                    // Launching in viewModelScope lets emit return at once, and the path request
                    // runs within the view model's lifetime.
                    viewModel.viewModelScope.launch {
                        viewModel.externalTrainingRepository.getLearningResultUploadCertificatePath(
                            mapOf(
                                "file_name" to file.name,
                                "input_file" to (uploadUrlRequest.filePath ?: "")
                            ),
                            viewModel.externalTrainingId
                        )
                            .onCompletion(CertificateUploadFinishLoading(viewModel))
                            .catch(CertificateUploadNestedErrorNotifier(viewModel))
                            .collect(
                                CertificateUploadResultCollector(
                                    viewModel = viewModel,
                                    file = file
                                )
                            )
                    }
                }
            })
    }
}
