/*
 * Declares the contract between a learning-result screen and its view model, without any
 * implementation. State flows out through read-only LiveData fields, and commands flow in through
 * the nested Input interface. Every Input method returns Unit, so any outcome can only reach the
 * view through those LiveData fields or other view-model state. Subclasses decide how each command
 * updates which field.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseFileDetail
import com.talsazo.hrd.data.model.response.success.publiclearning.CertificateDetail
import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult
import com.talsazo.hrd.data.model.ui.learningresult.LearningResultModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.adapter.ActionFileType
import com.talsazo.storage.model.request.GetStorageRequest
import com.talsazo.storage.model.request.MultipartCompleteRequest
import com.talsazo.storage.model.request.UploadFileCertificateRequest
import com.talsazo.storage.model.request.UploadInputFileRequest
import com.talsazo.storage.model.request.UploadUrlRequest
import com.talsazo.storage.model.response.CertificateResponse
import com.talsazo.storage.model.response.UploadUrlResponse
import java.io.File

/**
 * Concrete subclasses must supply every LiveData field below and an Input instance, because none
 * has a default.
 */
abstract class LearningResultViewModel : BaseViewModel2() {

    /**
     * LiveData of Unit carries no payload, so observers learn only that an emission happened, not
     * any value.
     */
    abstract val submit: LiveData<Unit>
    abstract val refresh: LiveData<Int>
    abstract val reloadData: LiveData<Unit>
    abstract val learningUI: LiveData<List<LearningResultModel>>
    abstract val validateData: LiveData<Unit>
    abstract val learningDetail: LiveData<LearningResult>
    /**
     * Each emission bundles a BaseFileDetail with a String, so both parts arrive to observers
     * together in one update.
     */
    abstract val fileDetail: LiveData<Pair<BaseFileDetail, String>>
    /**
     * The type is nullable, so observers must handle a null certificate detail as a valid
     * emission.
     */
    abstract val fileCer: LiveData<CertificateDetail?>
    abstract val learningId: LiveData<Int>
    abstract val learningCode: LiveData<String>
    abstract val publicRequestId: LiveData<Int>
    abstract val surveyId: LiveData<Int>
    abstract val isFromDeeplink: LiveData<Boolean>

    /**
     * This is the single entry point the view uses to drive the view model.
     */
    abstract val input: Input

    interface Input {
        fun setLearningId(learningId: Int)
        fun setLearningCode(learningCode: String)
        fun setPublicRequestId(publicId: Int)
        fun setResultStatus(status: Int)
        fun setResultInstructor(instructorDetail: String)
        fun setResultComment(comment: String)
        fun setResultCerName(cerName: String)
        fun setIsFromDeeplink(isFromDeeplink: Boolean)

        fun fetchValidateData()
        fun fetchLearningResult(learningId: Int)
        fun setLearningResult(result: LearningResult)
        fun fetchPublicLearningSubmit()
        fun fetchLastUpload(request: UploadInputFileRequest)
        fun fetchPreSignUploadUrl(request: UploadUrlRequest, file: File)
        fun fetchUploadCertificateS3(request: UploadUrlRequest, file: File)
        fun fetchLearningResultUpload(request: UploadUrlRequest, file: File)
        fun uploadFileUseCase(
            file: File,
            data: UploadUrlResponse,
            request: UploadFileCertificateRequest
        )

        /**
         * The caller supplies the upload id, target URL, raw bytes and part number for one part,
         * so splitting a file into parts is left to the caller.
         */
        fun fetchReceiveETagImages(
            uploadId: String,
            url: String,
            data: ByteArray,
            partNumber: Int
        )

        fun fetchCompleteMultipart(request: MultipartCompleteRequest)
        fun fetchDownloadAttachment(attachment: BaseAttachment)
        fun fetchDownloadCertificate(certificate: CertificateDetail)
        fun clearFileDownload()
        fun fetchRemoveAttachment(attachment: BaseAttachment)
        fun fetchRemoveCertificate(certificate: CertificateDetail)
        /**
         * certificateResponse may be null, so implementations must accept a call with no
         * certificate response.
         */
        fun handleECer(action: ActionFileType, certificateResponse: CertificateResponse?)
        fun handleFile(
            attachment: BaseAttachment,
            action: ActionFileType
        )
        /**
         * The caller must already hold an UploadUrlResponse before calling, since the method takes
         * it as an argument.
         */
        fun fetchPreSignedCer(
            file: File,
            preSigned: GetStorageRequest,
            certificateUpload: UploadFileCertificateRequest,
            uploadResponse: UploadUrlResponse
        )
        fun fetchUploadECerQuestion(request: UploadFileCertificateRequest)
    }

}
