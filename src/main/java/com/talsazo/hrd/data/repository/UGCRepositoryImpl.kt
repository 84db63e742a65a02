/*
 * Implements UGCRepository by passing every call to the injected UGCService and reshaping what
 * comes back. Most methods build a Gson TypeToken for the body type they expect and hand it to
 * mapSingleResponse or mapObservableResponse inside flatMap, so each reply goes through that
 * mapper before the caller sees it. The content-request, cancel-request and resumable-check
 * methods skip this and return the service stream untouched. Single-returning methods keep a
 * Response wrapper, and most Observable-returning methods near the end emit the bare body. The
 * service reference is the only state, so calls need no particular order.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.mapper.mapObservableResponse
import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.mapper.mapToDomain
import com.talsazo.hrd.data.model.request.FlashCardComponentRequest
import com.talsazo.hrd.data.model.request.UploadFlashcardImageRequest
import com.talsazo.hrd.data.model.request.UploadUgcImageAudioSelectRequest
import com.talsazo.hrd.data.model.request.UploadUgcImageSelectRequest
import com.talsazo.hrd.data.model.request.UploadUgcImageUploadRequest
import com.talsazo.hrd.data.model.request.UploadUgcPatchRequest
import com.talsazo.hrd.data.model.request.ugc.ArticleRequest
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.flashcard.DropboxComponent
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse.DuplicateResponse
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse.FlashCardComponentResponse
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse.FlashCardList
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse.FlashResponseBody
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse.FlashResponseCardIdBody
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse.QuizAnswerBody
import com.talsazo.hrd.data.model.response.ugc.ColorResponse
import com.talsazo.hrd.data.model.ui.ColorModel
import com.talsazo.hrd.data.remote.service.UGCService
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.model.CoverModel
import com.talsazo.hrd.ui.main.content.main.learningmaterial.domain.MaterialCreateResponse
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

/**
 * Holds only the service reference and caches no results, so every method returns whatever stream
 * the service builds, after mapping where a TypeToken is used.
 */
class UGCRepositoryImpl(
    private val mServices: UGCService
) : UGCRepository {
    /**
     * Fetches a flash card by id without a csrftoken; only read-style calls in this class omit the
     * token.
     */
    override fun callFlashCardUGC(
        flashCardId: Int
    ): Single<Response<UgcMainResponse>> {
        // An anonymous TypeToken subclass keeps the full generic type at runtime, which a plain
        // class literal cannot do; the same pattern is rebuilt on each call of every mapped method
        // below and costs little.
        val type = object : TypeToken<UgcMainResponse>() {}.type
        // flatMap swaps the service Single for the one mapSingleResponse returns, so anything the
        // mapper emits, including an error, flows into the caller's chain.
        return mServices.callFlashCardUGC(
            flashCardId = flashCardId
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Same shape as callFlashCardUGC, but contentId is forwarded under its own name to the video
     * endpoint.
     */
    override fun callVideoUGC(
        contentId: Int
    ): Single<Response<UgcMainResponse>> {
        val type = object : TypeToken<UgcMainResponse>() {}.type
        return mServices.callVideoUGC(
            contentId = contentId
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * The FlashResponseBody is forwarded as createFlashCardBody, and the reply is parsed as
     * UgcMainResponse like the fetch calls above.
     */
    override fun callCreateCardId(
        csrftoken: String,
        flashCardResponseBody: FlashResponseBody
    ): Single<Response<UgcMainResponse>> {
        val type = object : TypeToken<UgcMainResponse>() {}.type
        return mServices.callCreateCardId(
            csrftoken = csrftoken,
            createFlashCardBody = flashCardResponseBody
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Forwards the multipart file part and the extra RequestBody parts in fileUpload unchanged;
     * videoId is renamed to contentId for the service. The reply is parsed as BaseAttachment, the
     * same type used by callVideoResumable and callAudioResumable.
     */
    override fun callVideo4Resumable(
        csrftoken: String,
        videoId: Int,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>
    ): Single<Response<BaseAttachment>> {
        val type = object : TypeToken<BaseAttachment>() {}.type
        return mServices.callVideo4Resumable(
            csrftoken = csrftoken,
            contentId = videoId,
            body = body,
            fileUpload = fileUpload
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Parses into FlashCardList, the same body type used by the duplicate and delete calls, so all
     * three give the caller the same shape.
     */
    override fun callCardList(
        csrftoken: String,
        flashcardId: Int
    ): Single<Response<FlashCardList>> {
        val type = object : TypeToken<FlashCardList>() {}.type
        return mServices.callCardList(
            csrftoken = csrftoken,
            flashcardId = flashcardId
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * cardIdSelect, a DuplicateResponse, is forwarded as is together with the flashcard id and
     * token.
     */
    override fun callCardDuplicate(
        csrftoken: String,
        flashcardId: Int,
        cardIdSelect: DuplicateResponse
    ): Single<Response<FlashCardList>> {
        val type = object : TypeToken<FlashCardList>() {}.type
        return mServices.callCardDuplicate(
            csrftoken = csrftoken,
            flashcardId = flashcardId,
            cardIdSelect = cardIdSelect
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Takes the same DuplicateResponse type as the duplicate call and differs only in the service
     * method it reaches.
     */
    override fun callCardDelete(
        csrftoken: String,
        flashcardId: Int,
        cardIdSelect: DuplicateResponse
    ): Single<Response<FlashCardList>> {
        val type = object : TypeToken<FlashCardList>() {}.type
        return mServices.callCardDelete(
            csrftoken = csrftoken,
            flashcardId = flashcardId,
            cardIdSelect = cardIdSelect
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * The token parameter is spelled csrfttoken here and in the next three methods, and is handed
     * on as csrftoken; videoId becomes contentId at the service.
     */
    override fun callUpdateImageSelect(
        csrfttoken: String,
        videoId: Int,
        body: UploadUgcImageSelectRequest
    ): Single<Response<UgcMainResponse>> {
        val type = object : TypeToken<UgcMainResponse>() {}.type
        return mServices.callUpdateImageSelect(
            csrftoken = csrfttoken,
            contentId = videoId,
            uploadUgcImageSelectRequest = body
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Audio counterpart of the image-select call: it takes UploadUgcImageAudioSelectRequest, and
     * audioId keeps its name at the service.
     */
    override fun callUpdateImageSelectAudio(
        csrfttoken: String,
        audioId: Int,
        body: UploadUgcImageAudioSelectRequest
    ): Single<Response<UgcMainResponse>> {
        val type = object : TypeToken<UgcMainResponse>() {}.type
        return mServices.callUpdateImageSelectAudio(
            csrftoken = csrfttoken,
            audioId = audioId,
            uploadUgcImageSelectRequest = body
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Unlike callUpdateImageSelect, videoId is forwarded as videoId, and the upload request goes
     * under the uploadUgcImageSelectRequest parameter name.
     */
    override fun callUpdateImageUpload(
        csrfttoken: String,
        videoId: Int,
        body: UploadUgcImageUploadRequest
    ): Single<Response<UgcMainResponse>> {
        val type = object : TypeToken<UgcMainResponse>() {}.type
        return mServices.callUpdateImageUpload(
            csrftoken = csrfttoken,
            videoId = videoId,
            uploadUgcImageSelectRequest = body
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Uses the same UploadUgcImageUploadRequest type as the video upload but reaches the audio
     * endpoint, keyed by audioId.
     */
    override fun callUpdateImageUploadAudio(
        csrfttoken: String,
        audioId: Int,
        body: UploadUgcImageUploadRequest
    ): Single<Response<UgcMainResponse>> {
        val type = object : TypeToken<UgcMainResponse>() {}.type
        return mServices.callUpdateImageUploadAudio(
            csrftoken = csrfttoken,
            audioId = audioId,
            uploadUgcImageSelectRequest = body
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Named callVideoCardId here but forwards to the service's callCreateVideoCardId, with the
     * body passed as createFlashCardBody.
     */
    override fun callVideoCardId(
        csrftoken: String,
        flashCardResponseBody: FlashResponseBody
    ): Single<Response<UgcMainResponse>> {
        val type = object : TypeToken<UgcMainResponse>() {}.type
        return mServices.callCreateVideoCardId(
            csrftoken = csrftoken,
            createFlashCardBody = flashCardResponseBody
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Returns the service stream with no TypeToken or flatMap; the return type is inferred from
     * UGCService, so it must match what UGCRepository declares for this method.
     */
    override fun callVideoResumableCheck(
        videoId: Int
    ) = mServices.callVideoResumableCheck(
        contentId = videoId
    )

    /**
     * Same forwarding as callVideo4Resumable but through the service's callVideoResumable; the
     * reply is parsed as BaseAttachment.
     */
    override fun callVideoResumable(
        csrftoken: String,
        videoId: Int,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>
    ): Single<Response<BaseAttachment>> {
        val type = object : TypeToken<BaseAttachment>() {}.type
        return mServices.callVideoResumable(
            csrftoken = csrftoken,
            contentId = videoId,
            body = body,
            fileUpload = fileUpload
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Pass-through like callVideoResumableCheck, with the inferred type; videoId is sent as
     * contentId.
     */
    override fun callVideoCancelContentRequest(csrftoken: String, videoId: Int) = mServices.callVideoCancelContentRequest(
        csrftoken = csrftoken,
        contentId = videoId
    )

    /**
     * Pass-through companion of the cancel call above, taking the same token and id.
     */
    override fun callVideoContentRequest(csrftoken: String, videoId: Int) = mServices.callVideoContentRequest(
        csrftoken = csrftoken,
        contentId = videoId
    )

    /**
     * Sends an UploadUgcPatchRequest for the video; the external-video and audio patch calls below
     * use the same request type.
     */
    override fun callPatchVideoUGC(
        csrftoken: String,
        videoId: Int,
        request: UploadUgcPatchRequest
    ): Single<Response<UgcMainResponse>> {
        val type = object : TypeToken<UgcMainResponse>() {}.type
        return mServices.callPatchVideoUGC(
            csrftoken = csrftoken,
            contentId = videoId,
            uploadUgcPatchRequest = request
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Pass-through for the external-video variant; the id is still forwarded as contentId.
     */
    override fun callExternalVideoSubmitContentRequest(csrftoken: String, videoId: Int) = mServices.callExternalVideoSubmitContentRequest(
        csrftoken = csrftoken,
        contentId = videoId
    )

    /**
     * Cancel counterpart for external video, also returned without mapping.
     */
    override fun callExternalVideoCancelContentRequest(csrftoken: String, videoId: Int) = mServices.callExternalVideoCancelContentRequest(
        csrftoken = csrftoken,
        contentId = videoId
    )

    /**
     * Same shape as callPatchVideoUGC but reaches the external-video endpoint.
     */
    override fun callPatchExternalVideoUGC(
        csrftoken: String,
        videoId: Int,
        request: UploadUgcPatchRequest
    ): Single<Response<UgcMainResponse>> {
        val type = object : TypeToken<UgcMainResponse>() {}.type
        return mServices.callPatchExternalVideoUGC(
            csrftoken = csrftoken,
            contentId = videoId,
            uploadUgcPatchRequest = request
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Unlike callVideoUGC, this read takes a csrftoken as well as the id.
     */
    override fun callGetExternalVideoInfo(
        csrftoken: String,
        videoId: Int
    ): Single<Response<UgcMainResponse>> {
        val type = object : TypeToken<UgcMainResponse>() {}.type
        return mServices.callGetExternalVideoInfo(
            csrftoken = csrftoken,
            contentId = videoId
        ).flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Audio counterpart of callVideoUGC, with no token and the id kept as contentId.
     */
    override fun callAudioUGC(
        contentId: Int
    ): Single<Response<UgcMainResponse>> {
        val type = object : TypeToken<UgcMainResponse>() {}.type
        return mServices.callAudioUGC(
            contentId = contentId
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * The FlashResponseBody is forwarded as createFlashCardBody, as in the video and flash card
     * create calls.
     */
    override fun callCreateAudioCardId(
        csrftoken: String,
        flashCardResponseBody: FlashResponseBody
    ): Single<Response<UgcMainResponse>> {
        val type = object : TypeToken<UgcMainResponse>() {}.type
        return mServices.callCreateAudioCardId(
            csrftoken = csrftoken,
            createFlashCardBody = flashCardResponseBody
        ).flatMap { it.mapSingleResponse(type) }
    }

    /**
     * java.util.HashMap and okhttp3.RequestBody are written fully qualified but name the same
     * types as the imported HashMap and RequestBody in the video uploads; audioId is sent as
     * contentId.
     */
    override fun callAudioResumable(
        csrftoken: String,
        audioId: Int,
        body: MultipartBody.Part,
        fileUpload: java.util.HashMap<String, okhttp3.RequestBody>
    ): Single<Response<BaseAttachment>> {
        val type = object : TypeToken<BaseAttachment>() {}.type
        return mServices.callAudioResumable(
            csrftoken = csrftoken,
            contentId = audioId,
            body = body,
            fileUpload = fileUpload
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Pass-through; audioId is forwarded as contentId.
     */
    override fun callAudioContentRequest(csrftoken: String, audioId: Int) = mServices.callAudioContentRequest(
        csrftoken = csrftoken,
        contentId = audioId
    )

    /**
     * The parameter is named videoId though it feeds the audio cancel endpoint; it is forwarded as
     * contentId.
     */
    override fun callAudioCancelContentRequest(csrftoken: String, videoId: Int) = mServices.callAudioCancelContentRequest(
        csrftoken = csrftoken,
        contentId = videoId
    )

    /**
     * Patches audio with the same UploadUgcPatchRequest type used for video and external video.
     */
    override fun callPatchAudioUGC(csrftoken: String, audioId: Int, request: UploadUgcPatchRequest): Single<Response<UgcMainResponse>> {
        val type = object : TypeToken<UgcMainResponse>() {}.type
        return mServices.callPatchAudioUGC(
            csrftoken = csrftoken,
            contentId = audioId,
            uploadUgcPatchRequest = request
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Reads one card's components, so both the flash card id and the card id are needed; it takes
     * no token.
     */
    override fun callFlashCardComponent(flashCardId: Int, cardId: Int): Single<Response<FlashCardComponentResponse>> {
        val type = object : TypeToken<FlashCardComponentResponse>() {}.type
        return mServices.callFlashCardComponent(
            flashCardId = flashCardId,
            cardId = cardId
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Writes a FlashCardComponentRequest to the card and forwards to the service's
     * callUpdateCardComponent. The reply is parsed into the same FlashCardComponentResponse the
     * read returns.
     */
    override fun callUpdateComponent(
        csrftoken: String,
        flashCardId: Int,
        cardId: Int,
        body: FlashCardComponentRequest
    ): Single<Response<FlashCardComponentResponse>> {
        val type = object : TypeToken<FlashCardComponentResponse>() {}.type
        return mServices.callUpdateCardComponent(
            csrftoken = csrftoken,
            flashCardId = flashCardId,
            cardId = cardId,
            flashCardComponentRequest = body
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Multipart upload scoped to one card; the reply is parsed as DropboxComponent rather than
     * BaseAttachment.
     */
    override fun callFlashCardDropBox(
        csrftoken: String,
        flashCardId: Int,
        cardId: Int,
        body: MultipartBody.Part,
        fileUpload: java.util.HashMap<String, okhttp3.RequestBody>
    ): Single<Response<DropboxComponent>> {
        val type = object : TypeToken<DropboxComponent>() {}.type
        return mServices.callFlashCardDropBox(
            csrftoken = csrftoken,
            flashCardId = flashCardId,
            cardId = cardId,
            body = body,
            fileUpload = fileUpload
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Another create call taking FlashResponseBody, forwarded as createFlashCardBody to the
     * service's callFlashCardId.
     */
    override fun callFlashCardId(
        csrftoken: String,
        flashCardResponseBody: FlashResponseBody
    ): Single<Response<UgcMainResponse>> {
        val type = object : TypeToken<UgcMainResponse>() {}.type
        return mServices.callFlashCardId(
            csrftoken = csrftoken,
            createFlashCardBody = flashCardResponseBody
        ).flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Patches a flash card with an UploadFlashcardImageRequest rather than the
     * UploadUgcPatchRequest used by the video and audio patches.
     */
    override fun callPatchFlashCardUGC(
        csrftoken: String,
        flashCardId: Int,
        request: UploadFlashcardImageRequest
    ): Single<Response<UgcMainResponse>> {
        val type = object : TypeToken<UgcMainResponse>() {}.type
        return mServices.callPatchFlashCardUGC(
            csrftoken = csrftoken,
            flashCardId = flashCardId,
            uploadFlashcardImageRequest = request
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Pass-through; here the id keeps the name flashcardId at the service instead of becoming
     * contentId.
     */
    override fun callContentRequest(csrftoken: String, flashcardId: Int) = mServices.callContentRequest(
        csrftoken = csrftoken,
        flashcardId = flashcardId
    )

    /**
     * Cancel counterpart of callContentRequest, also unmapped.
     */
    override fun callCancelContentRequest(csrftoken: String, flashcardId: Int) = mServices.callCancelContentRequest(
        csrftoken = csrftoken,
        flashcardId = flashcardId
    )

    /**
     * Document counterpart of callVideoUGC and callAudioUGC, taking no token.
     */
    override fun callDocumentUGC(
        contentId: Int
    ): Single<Response<UgcMainResponse>> {
        val type = object : TypeToken<UgcMainResponse>() {}.type
        return mServices.callDocumentUGC(
            contentId = contentId
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Takes only the token and parses into MaterialCreateResponse, as callCreateUgcDocument and
     * callCreateExternalVideo do.
     */
    override fun callArticle(
        csrftoken: String
    ): Single<Response<MaterialCreateResponse>> {
        val type = object : TypeToken<MaterialCreateResponse>() {}.type
        return mServices.callArticle(
            csrftoken = csrftoken
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Single-based article read that sends a token with the id; getArticle below reaches the same
     * service name with only the id.
     */
    override fun callArticleInfo(
        csrftoken: String,
        id: Int
    ): Single<Response<UgcMainResponse>> {
        val type = object : TypeToken<UgcMainResponse>() {}.type
        return mServices.callArticleInfo(
            csrftoken = csrftoken,
            id = id
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Token-only create call parsed into MaterialCreateResponse.
     */
    override fun callCreateUgcDocument(
        csrftoken: String
    ): Single<Response<MaterialCreateResponse>> {
        val type = object : TypeToken<MaterialCreateResponse>() {}.type
        return mServices.callCreateUgcDocument(
            csrftoken = csrftoken
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Pass-through; the id is forwarded as documentId.
     */
    override fun callDocumentContentRequest(csrftoken: String, documentId: Int) = mServices.callDocumentContentRequest(
        csrftoken = csrftoken,
        documentId = documentId
    )

    /**
     * Cancel counterpart for documents, returned without mapping.
     */
    override fun callDocumentCancelContentRequest(csrftoken: String, documentId: Int) = mServices.callDocumentCancelContentRequest(
        csrftoken = csrftoken,
        documentId = documentId
    )

    /**
     * Token-only create call for external video, parsed into MaterialCreateResponse.
     */
    override fun callCreateExternalVideo(csrftoken: String): Single<Response<MaterialCreateResponse>> {
        val type = object : TypeToken<MaterialCreateResponse>() {}.type
        return mServices.callCreateExternalVideo(
            csrftoken = csrftoken
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Sends a QuizAnswerBody for one card and parses the reply into FlashCardComponentResponse;
     * the qualified name UgcMainResponse.FlashCardComponentResponse is the same type as the
     * imported FlashCardComponentResponse.
     */
    override fun callAnswerQuiz(
        csrftoken: String,
        flashcardId: Int,
        cardId: Int,
        answerBody: QuizAnswerBody
    ): Single<Response<UgcMainResponse.FlashCardComponentResponse>> {
        val type = object : TypeToken<UgcMainResponse.FlashCardComponentResponse>() {}.type
        return mServices.callAnswerQuiz(
            csrftoken = csrftoken,
            flashcardId = flashcardId,
            cardId = cardId,
            answerBody = answerBody
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Takes a FlashResponseCardIdBody and forwards it as responseBody, keyed by the video id sent
     * as contentId.
     */
    override fun callCreateVideoCardCardId(
        csrftoken: String,
        videoId: Int,
        flashCardResponseBody: FlashResponseCardIdBody
    ): Single<Response<UgcMainResponse>> {
        val type = object : TypeToken<UgcMainResponse>() {}.type
        return mServices.callCreateVideoCardCardId(
            csrftoken = csrftoken,
            contentId = videoId,
            responseBody = flashCardResponseBody
        ).flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Flash card counterpart of the previous method, keyed by flashcardId.
     */
    override fun callCreateCardCardId(
        csrftoken: String,
        flashcardId: Int,
        flashCardResponseBody: FlashResponseCardIdBody
    ): Single<Response<UgcMainResponse>> {
        val type = object : TypeToken<UgcMainResponse>() {}.type
        return mServices.callCreateCardCardId(
            csrftoken = csrftoken,
            flashcardId = flashcardId,
            responseBody = flashCardResponseBody
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Parameterless list fetch parsed into BaseResponseList.
     */
    override fun callShapeList(): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callShapeList().flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Same shape as callShapeList against the sticker endpoint.
     */
    override fun callStickerList(): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callStickerList().flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Reads quiz answers for one card and parses them into BaseResponseList, not into the
     * FlashCardComponentResponse that callAnswerQuiz returns.
     */
    override fun callGetAnswerQuiz(
        flashcardId: Int,
        cardId: Int
    ): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callGetAnswerQuiz(
            flashcardId = flashcardId,
            cardId = cardId
        )
            .flatMap { it.mapSingleResponse(type) }
    }

    /**
     * Converts the paged colour reply into domain ColorModel items; a null results list becomes an
     * empty list rather than an error.
     */
    override fun fetchColor(): Observable<List<ColorModel>> {
        // The TypeToken carries the parameterised BasePagination<ColorResponse>, which a plain
        // class reference could not express.
        val type = object : TypeToken<BasePagination<ColorResponse>>() {}.type
        return mServices.fetchColor()
            .flatMap<BasePagination<ColorResponse>> { it.mapObservableResponse(type) }
            .map { pagination ->
                pagination.results?.map {
                    // Each ColorResponse is mapped one to one, so a page with three results yields
                    // three ColorModel items in the same order.
                    it.mapToDomain()
                } ?: listOf()
            }
    }

    /**
     * Takes only articleIid from the request, with no token, and emits the bare UgcMainResponse
     * rather than a Response wrapper.
     */
    override fun getArticle(request: ArticleRequest): Observable<UgcMainResponse> {
        val type = object : TypeToken<UgcMainResponse>() {}.type
        return mServices.callArticleInfo(
            id = request.articleIid
        ).flatMap { it.mapObservableResponse(type) }
    }

    /**
     * Unlike the other Observable methods here, this keeps the Response wrapper in its return
     * type; the request is forwarded as body.
     */
    override fun requestMaterialDocumentPost(
        csrftoken: String,
        documentId: Int,
        request: UploadUgcPatchRequest
    ): Observable<Response<UgcMainResponse>> {
        val type = object : TypeToken<UgcMainResponse>() {}.type
        return mServices.requestMaterialDocumentPost(
            csrftoken = csrftoken,
            documentId = documentId,
            body = request
        )
            .flatMap { it.mapObservableResponse(type) }
    }

    /**
     * Pass-through keyed only by articleIid, with no token.
     */
    override fun callArticleContentRequest(request: ArticleRequest) = mServices.callArticleContentRequest(
        id = request.articleIid
    )

    /**
     * Cancel counterpart for articles, also returned without mapping.
     */
    override fun callArticleCancelContentRequest(request: ArticleRequest) = mServices.callArticleCancelContentRequest(
        id = request.articleIid
    )

    /**
     * Reads both articleIid and articleUpdateRequest from the same ArticleRequest and emits the
     * bare updated body.
     */
    override fun updateArticle(request: ArticleRequest): Observable<UgcMainResponse> {
        val type = object : TypeToken<UgcMainResponse>() {}.type
        return mServices.updateArticleInfo(
            id = request.articleIid,
            body = request.articleUpdateRequest
        ).flatMap { it.mapObservableResponse(type) }
    }

    /**
     * Same shape as getArticle but reaches the service's preview endpoint.
     */
    override fun getPreviewArticle(request: ArticleRequest): Observable<UgcMainResponse> {
        val type = object : TypeToken<UgcMainResponse>() {}.type
        return mServices.callPreviewArticleInfo(
            id = request.articleIid
        ).flatMap { it.mapObservableResponse(type) }
    }

    /**
     * Uses the service's callUpdateImageSelect with CoverModel's id as contentId and its
     * uploadUgcImageSelectRequest as the body; no token is passed.
     */
    override fun updateVideoUGC(request: CoverModel): Observable<UgcMainResponse> {
        val type = object : TypeToken<UgcMainResponse>() {}.type
        return mServices.callUpdateImageSelect(
            contentId = request.id,
            uploadUgcImageSelectRequest = request.uploadUgcImageSelectRequest
        )
            .flatMap { it.mapObservableResponse(type) }
    }

    /**
     * Also sends CoverModel's uploadUgcImageSelectRequest, but through callUpdateImageUploadAudio
     * with the id as contentId, not through the audio select endpoint.
     */
    override fun updateAudioUGC(request: CoverModel): Observable<UgcMainResponse> {
        val type = object : TypeToken<UgcMainResponse>() {}.type
        return mServices.callUpdateImageUploadAudio(
            contentId = request.id,
            uploadUgcImageSelectRequest = request.uploadUgcImageSelectRequest
        )
            .flatMap { it.mapObservableResponse(type) }
    }

    /**
     * Flash card counterpart, forwarding CoverModel's id and request to
     * callUpdateImageUploadFlashCard and emitting the bare body.
     */
    override fun updateFlashCardUGC(request: CoverModel): Observable<UgcMainResponse> {
        val type = object : TypeToken<UgcMainResponse>() {}.type
        return mServices.callUpdateImageUploadFlashCard(
            contentId = request.id,
            uploadUgcImageSelectRequest = request.uploadUgcImageSelectRequest
        )
            .flatMap { it.mapObservableResponse(type) }
    }
}
