/*
 * Drives a learning-result form. It loads the result from the public learning repository, or from
 * the approval repository when the screen came from a deeplink, and turns it into a list of row
 * models. It keeps the user's answers in private fields, checks the required rows and then
 * submits. Attachment and certificate uploads chain storage calls (upload URL, file transfer,
 * register with the learning) and finish in handleFile or handleECer. Those two change the row
 * objects in place, repost the same list and publish the changed row's index on refresh.
 * setIsFromDeeplink and setPublicRequestId must come before setLearningId, because setLearningId
 * starts the fetch that reads them.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseFileDetail
import com.talsazo.hrd.data.model.response.success.publiclearning.CertificateDetail
import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult
import com.talsazo.hrd.data.model.ui.learningresult.LearningResultModel
import com.talsazo.hrd.data.repository.ApprovalResultRepository
import com.talsazo.hrd.data.repository.PublicLearningRepository
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.adapter.ActionFileType
import com.talsazo.storage.domain.UploadImagesUseCase
import com.talsazo.storage.model.request.GetStorageRequest
import com.talsazo.storage.model.request.MultipartCompleteRequest
import com.talsazo.storage.model.request.PublicLearningSubmitRequest
import com.talsazo.storage.model.request.UploadFileCertificateRequest
import com.talsazo.storage.model.request.UploadInputFileRequest
import com.talsazo.storage.model.request.UploadUrlRequest
import com.talsazo.storage.model.response.CertificateResponse
import com.talsazo.storage.model.response.UploadUrlResponse
import java.io.File
import kotlinx.coroutines.launch
import storage.StorageApi

/**
 * Also implements its own Input interface, so callers reach the setters and fetch calls through
 * input, which returns this instance.
 */
class LearningResultViewModelImpl(
    internal val publicLearningRepository: PublicLearningRepository,
    private val storageRepository: StorageApi,
    private val uploadFileUseCase: UploadImagesUseCase,
    private val approvalRepository: ApprovalResultRepository
): LearningResultViewModel(), LearningResultViewModel.Input {

    override val input: LearningResultViewModel.Input
        get() = this

    /**
     * Read by fetchLearningResult at the moment the fetch starts; a null value is treated the same
     * as false.
     */
    private var _isFromDeeplink = MutableLiveData<Boolean>()
    override val isFromDeeplink: LiveData<Boolean>
        get() = _isFromDeeplink

    internal var _learningId = MutableLiveData<Int>()
    override val learningId: LiveData<Int>
        get() = _learningId

    internal val _learningCode = MutableLiveData<String>()
    override val learningCode: LiveData<String>
        get() = _learningCode

    /**
     * Used only by the deeplink branch of fetchLearningResult, which falls back to 0 when no id
     * was set.
     */
    private val _publicRequestId = MutableLiveData<Int>()
    override val publicRequestId: LiveData<Int>
        get() = _publicRequestId

    internal val _learningDetail = MutableLiveData<LearningResult>()
    override val learningDetail: LiveData<LearningResult>
        get() = _learningDetail

    override val surveyId: LiveData<Int>
        get() = _surveyId
    private val _surveyId = MutableLiveData<Int>()

    private val _learningUI = MutableLiveData<List<LearningResultModel>>()
    override val learningUI: LiveData<List<LearningResultModel>>
        get() = _learningUI

    /**
     * Carries the list position of the row that handleFile or handleECer changed. It is 0 when no
     * row of that type exists.
     */
    private val _refresh = MutableLiveData<Int>()
    override val refresh: LiveData<Int>
        get() = _refresh

    /**
     * Pairs the fetched file detail with the attachment's display name; clearFileDownload replaces
     * it with an empty detail and an empty name.
     */
    internal val _fileDetail = MutableLiveData<Pair<BaseFileDetail, String>>()
    override val fileDetail: LiveData<Pair<BaseFileDetail, String>>
        get() = _fileDetail

    private val _fileCer = MutableLiveData<CertificateDetail?>()
    override val fileCer: LiveData<CertificateDetail?>
        get() = _fileCer

    private val _validateData = MutableLiveData<Unit>()
    override val validateData: LiveData<Unit>
        get() = _validateData

    private val _submit = MutableLiveData<Unit>()
    override val submit: LiveData<Unit> get() = _submit

    override val reloadData: LiveData<Unit>
        get() = _reloadData
    internal val _reloadData = MutableLiveData<Unit>()

    /**
     * Starts at 1. Validation counts 0 as unanswered, and the value is sent as learning_status on
     * submit.
     */
    private var statusResult: Int = 1
    private var instructorResult: String = ""
    private var commentResult: String = ""
    private var cerNameResult: String = ""

    /**
     * Until this is set, fetchLastUpload quietly does nothing.
     */
    internal var attachFileSuccess: BaseAttachment? = null
    /**
     * Both are stored only after fetchUploadCertificateS3 gets an upload URL, so they hold the
     * most recent certificate upload.
     */
    internal var requestUpload: UploadUrlRequest? = null
    internal var requestFile: File? = null
    internal var certificateResponse: CertificateResponse? = null

    override fun setIsFromDeeplink(isFromDeeplink: Boolean) {
        this._isFromDeeplink.value = isFromDeeplink
    }

    /**
     * Storing the id also triggers the load, so the deeplink flag and public request id must
     * already be set.
     */
    override fun setLearningId(learningId: Int) {
        _learningId.value = learningId
        fetchLearningResult(learningId)
    }

    override fun setLearningCode(learningCode: String) {
        _learningCode.value = learningCode
    }

    override fun setPublicRequestId(publicId: Int) {
        _publicRequestId.value = publicId
    }

    /**
     * Builds one row per entry of answer_list and marks a row required when its typeName is in
     * require_answer_list; a null list leaves every row not required. For example, three answers
     * with only "learning_result_comment" required give three rows, one of them required, plus a
     * fourth submit row if is_show_submit_button is true.
     */
    override fun setLearningResult(result: LearningResult) {
        val learningUI = mutableListOf<LearningResultModel>()
        result.answer_list.forEach { learningUI.add(LearningResultModel(it, result, false)) }
        learningUI.forEach { item -> item.isRequire = result.require_answer_list?.contains(item.typeName) == true }
        if (result.is_show_submit_button){
            learningUI.add(LearningResultModel("learning_result_learning_submit", result))
        }
        // postValue lets this run from the coroutine in fetchLearningResult as well as from the
        // main thread.
        _learningUI.postValue(learningUI)
    }

    override fun fetchLearningResult(learningId: Int) {
        viewModelScope.launch {
            if (isFromDeeplink.value != true){
                publicLearningRepository.fetchLearningResult(learningId).onSuccess {
                    _learningDetail.postValue(it)
                    setLearningResult(it)
                }
            } else {
                // The deeplink path never fills learningDetail here; it hands the response to
                // handleWaitingApprovalDetail.
                approvalRepository.getPublicRequestDetail(_publicRequestId.value ?: 0).onSuccess {
                    handleWaitingApprovalDetail(it)
                }
            }
        }
    }

    /**
     * Only the file name goes to the repository; request and file pass on to
     * handlePublicUploadResponse for the transfer that follows.
     */
    override fun fetchLearningResultUpload(request: UploadUrlRequest, file: File) {
        viewModelScope.launch {
            val learningId = this@LearningResultViewModelImpl._learningId.value ?: 0
            publicLearningRepository.fetchLearningResultUpload(
                learningId,
                file.name
            ).onSuccess {
                handlePublicUploadResponse(it, request, file)
            }
        }
    }

    override fun fetchUploadCertificateS3(request: UploadUrlRequest, file: File) {
        viewModelScope.launch {
            storageRepository.fetchUploadUrl(request).onSuccess {
                requestUpload = request
                requestFile = file
                onUploadCertificateS3(request, file, it)
            }
        }
    }

    /**
     * On success the response is kept in certificateResponse and written into the certificate row
     * through handleECer.
     */
    override fun fetchUploadECerQuestion(request: UploadFileCertificateRequest) {
        viewModelScope.launch {
            publicLearningRepository.fetchUploadCertificate(
                learningId.value ?: 0,
                request
            ).onSuccess {
                certificateResponse = it.data
                handleECer(ActionFileType.ADD, it.data)
            }
        }
    }

    override fun setResultStatus(status: Int) {
        this.statusResult = status
    }

    override fun setResultInstructor(instructorDetail: String) {
        this.instructorResult = instructorDetail
    }

    override fun setResultComment(comment: String) {
        this.commentResult = comment
    }

    override fun setResultCerName(cerName: String) {
        this.cerNameResult = cerName
    }

    /**
     * A null attachment name becomes an empty string in the posted pair.
     */
    override fun fetchDownloadAttachment(attachment: BaseAttachment) {
        viewModelScope.launch {
            publicLearningRepository.fetchFileDetail(
                learningId.value ?: 0,
                attachment.id
            ).onSuccess {
                _fileDetail.postValue(Pair(it, attachment.name.orEmpty()))
            }
        }
    }

    /**
     * Makes no network call; it only publishes the certificate already in hand for the observer to
     * download.
     */
    override fun fetchDownloadCertificate(certificate: CertificateDetail) {
        _fileCer.postValue(certificate)
    }

    /**
     * The attachment leaves the local row only after the server confirms the removal.
     */
    override fun fetchRemoveAttachment(attachment: BaseAttachment) {
        viewModelScope.launch {
            publicLearningRepository.fetchRemoveAttachment(
                learningId.value ?: 0,
                attachment.id
            ).onSuccess {
                handleFile(attachment, ActionFileType.REMOVE)
            }
        }
    }

    /**
     * Uses value rather than postValue, so it must be called on the main thread.
     */
    override fun clearFileDownload() {
        _fileDetail.value = Pair(BaseFileDetail(), "")
        _fileCer.value = null
    }

    override fun fetchRemoveCertificate(certificate: CertificateDetail) {
        viewModelScope.launch {
            publicLearningRepository.fetchRemoveCertificate(
                learningId.value ?: 0,
                certificate.id
            ).onSuccess {
                certificateResponse = null
                handleECer(ActionFileType.REMOVE, null)
            }
        }
    }

    // Flags every required item that is still empty; submits only when nothing is flagged
    override fun fetchValidateData() {
        // A row's isFillIn set to true marks it as missing; a filled row is reset to false, so
        // running this again clears earlier marks. Example: required [comment, instructor], where
        // the comment is typed but the instructor is still "": the instructor row is marked, the
        // list is reposted and nothing is submitted.
        val require = _learningDetail.value?.require_answer_list ?: listOf()
        val uiData = _learningUI.value ?: listOf()
        if (require.isNotEmpty()) {
            require.forEach { itemID ->
                uiData.forEach { data ->
                    if (itemID == data.typeName) {
                        when (itemID) {
                            "learning_result_attachment" -> {
                                data.isFillIn = data.learningResult.upload_list?.isEmpty() == true
                            }
                            "learning_result_certificate" -> {
                                // A certificate counts as missing when it is null or its URL is
                                // null or empty.
                                data.isFillIn = data.learningResult.certificate?.certificateUrl.isNullOrEmpty()
                            }
                            "learning_result_instructor" -> {
                                data.isFillIn = instructorResult == ""
                            }
                            "learning_result_learning_status" -> {
                                data.isFillIn = statusResult == 0
                            }
                            "learning_result_comment" -> {
                                data.isFillIn = commentResult == ""
                            }
                        }
                    }
                }
            }
            // Checks every row, not just the required ones, so any row already carrying isFillIn
            // blocks submission.
            val newListWithFillError =  uiData.filter { it.isFillIn }
            // The same list is reposted so observers redraw the error marks.
            if (newListWithFillError.isEmpty()) _submit.postValue(Unit) else _learningUI.postValue(_learningUI.value)
        } else {
            // With no required answers, submission is signalled at once.
            _submit.postValue(Unit)
        }
    }

    override fun fetchLastUpload(request: UploadInputFileRequest) {
        viewModelScope.launch {
            val fileSuccess = attachFileSuccess ?: return@launch
            publicLearningRepository.fetchLastInputUpload(
                _learningId.value ?: 0,
                fileSuccess.id,
                request
            ).onSuccess {
                // The attachment is added to the row only after the last-upload call succeeds.
                handleFile(fileSuccess, ActionFileType.ADD)
            }
        }
    }

    override fun fetchPreSignUploadUrl(request: UploadUrlRequest, file: File) {
        viewModelScope.launch {
            // The file's parts go to the URLs the multipart response hands out.
            storageRepository.fetchUploadMultipartUrl(request).onSuccess {
                // The file is kept so the multipart response handler can split and send it.
                requestFile = file
                handleMultipartResponse(it, file)
            }
        }
    }

    override fun fetchPreSignedCer(
        file: File,
        preSigned: GetStorageRequest,
        certificateUpload: UploadFileCertificateRequest,
        uploadResponse: UploadUrlResponse
    ) {
        viewModelScope.launch {
            // The pre-signed response itself is not used; the upload goes to the URL in
            // uploadResponse that was passed in.
            storageRepository.getPreSignedUrl(preSigned).onSuccess {
                uploadFileUseCase(file, uploadResponse, certificateUpload)
            }
        }
    }

    override fun fetchCompleteMultipart(request: MultipartCompleteRequest) {
        viewModelScope.launch {
            storageRepository.fetchCompleteMultipart(request).onSuccess {
                handleCompleteMultipart(it)
            }
        }
    }

    /**
     * Uploads the file to the given URL, then registers the certificate with the learning through
     * fetchUploadECerQuestion.
     */
    override fun uploadFileUseCase(file: File, data: UploadUrlResponse, request: UploadFileCertificateRequest) {
        viewModelScope.launch {
            uploadFileUseCase.execute(
                Pair(data, file)
            ).onSuccess {
                fetchUploadECerQuestion(request)
            }
        }
    }

    /**
     * After one part uploads, a complete request is sent whose list holds only this part's result,
     * paired with uploadId.
     */
    override fun fetchReceiveETagImages(uploadId: String, url: String, data: ByteArray, partNumber: Int) {
        viewModelScope.launch {
            storageRepository.uploadMultipartImages(
                url,
                data,
                partNumber
            ).onSuccess {
                fetchCompleteMultipart(MultipartCompleteRequest(uploadId, listOf(it)))
            }
        }
    }

    /**
     * The request body is built from the four answers held in the private fields. learningId falls
     * back to 0. Success signals reloadData so the screen can refetch.
     */
    override fun fetchPublicLearningSubmit() {
        viewModelScope.launch {
            publicLearningRepository.fetchPublicLearningSubmit(
                this@LearningResultViewModelImpl.learningId.value ?: 0,
                PublicLearningSubmitRequest(
                    instructor = instructorResult,
                    learning_status = statusResult,
                    comment = commentResult,
                    certificate_name = cerNameResult
                )
            ).onSuccess {
                _reloadData.postValue(Unit)
            }
        }
    }

    /**
     * Finds the certificate row and, for ADD, writes a CertificateDetail built from the response,
     * with "" and 0 standing in for a null response or null fields. For REMOVE it clears the
     * certificate. The index kept is the last matching row's position.
     */
    override fun handleECer(action: ActionFileType, certificateResponse: CertificateResponse?) {
        var index = 0
        _learningUI.value?.forEachIndexed { i, learningResultModel ->
            if (learningResultModel.typeName == "learning_result_certificate") {
                if (action == ActionFileType.ADD){
                    learningResultModel.learningResult.certificate = CertificateDetail(
                        certificateUrl = certificateResponse?.certificateUrl ?: "",
                        fileName = certificateResponse?.fileName ?: "",
                        id = certificateResponse?.id ?: 0,
                        name = certificateResponse?.name ?: ""
                    )
                } else learningResultModel.learningResult.certificate = null
                index = i
            }
        }
        // The list object is unchanged, so reposting it is what makes observers see the in-place
        // change.
        _learningUI.postValue(_learningUI.value)
        _refresh.postValue(index)
    }

    /**
     * ADD inserts the attachment at the front of the attachment row's upload_list. REMOVE drops it
     * by equality. If upload_list is null, neither changes anything, but the list and the index
     * are still posted.
     */
    override fun handleFile(attachment: BaseAttachment, action: ActionFileType) {
        var index = 0
        _learningUI.value?.forEachIndexed { i, learningResultModel ->
            if (learningResultModel.typeName == "learning_result_attachment") {
                if (action == ActionFileType.ADD){
                    learningResultModel.learningResult.upload_list?.add(0, attachment)
                } else {
                    learningResultModel.learningResult.upload_list?.remove(attachment)
                }
                index = i
            }
        }
        _learningUI.postValue(_learningUI.value)
        _refresh.postValue(index)
    }

}
