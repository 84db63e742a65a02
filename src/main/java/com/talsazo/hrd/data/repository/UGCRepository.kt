/*
 * Declares the asynchronous calls for building and publishing user-generated learning content:
 * flashcards and their cards, audio, video, external video, articles and documents. Most calls
 * return an RxJava Single wrapping a Retrofit Response, so the caller reads the status code and
 * body and decides success itself. The CoverModel and ArticleRequest calls instead emit the parsed
 * body or Unit through an Observable. Calls that change data take a csrftoken string first, while
 * plain reads such as the sticker, shape and component lookups take none.
 */
package com.talsazo.hrd.data.repository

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
import com.talsazo.hrd.data.model.ui.ColorModel
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.model.CoverModel
import com.talsazo.hrd.ui.main.content.main.learningmaterial.domain.MaterialCreateResponse

import io.reactivex.Observable
import io.reactivex.Single

import java.util.HashMap

import kotlin.Unit

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

interface UGCRepository {
    fun callFlashCardId(csrftoken: String, flashCardResponseBody: UgcMainResponse.FlashResponseBody): Single<Response<UgcMainResponse>>
    fun callUpdateImageUpload(csrfttoken: String, videoId: Int, body: UploadUgcImageUploadRequest): Single<Response<UgcMainResponse>>
    fun callUpdateImageSelect(csrfttoken: String, videoId: Int, body: UploadUgcImageSelectRequest): Single<Response<UgcMainResponse>>
    /**
     * Sends the file as one multipart part and the other form fields as RequestBody values keyed
     * by field name; it answers with a DropboxComponent rather than the shared UgcMainResponse.
     */
    fun callFlashCardDropBox(csrftoken: String, flashCardId: Int, cardId: Int, body: MultipartBody.Part, fileUpload: HashMap<String, RequestBody>): Single<Response<DropboxComponent>>
    fun callStickerList(): Single<Response<BaseResponseList>>
    fun callShapeList(): Single<Response<BaseResponseList>>
    /**
     * Reads a single card's components by flashcard id and card id; callUpdateComponent writes the
     * same FlashCardComponentResponse shape back.
     */
    fun callFlashCardComponent(flashCardId: Int, cardId: Int): Single<Response<UgcMainResponse.FlashCardComponentResponse>>
    fun callUpdateComponent(csrftoken: String, flashCardId: Int, cardId: Int, body: FlashCardComponentRequest): Single<Response<UgcMainResponse.FlashCardComponentResponse>>
    /**
     * Submits a quiz answer for one card, while callGetAnswerQuiz reads stored answers for the
     * same flashcard and card pair as a generic list.
     */
    fun callAnswerQuiz(csrftoken: String, flashcardId: Int, cardId: Int, answerBody: UgcMainResponse.QuizAnswerBody): Single<Response<UgcMainResponse.FlashCardComponentResponse>>
    fun callGetAnswerQuiz(flashcardId: Int, cardId: Int): Single<Response<BaseResponseList>>
    fun callFlashCardUGC(flashCardId: Int): Single<Response<UgcMainResponse>>
    fun callCardList(csrftoken: String, flashcardId: Int):  Single<Response<UgcMainResponse.FlashCardList>>
    /**
     * A Void body means only the status code reports the outcome; the cancel call below follows
     * the same pattern.
     */
    fun callContentRequest(csrftoken: String, flashcardId: Int): Single<Response<Void>>
    fun callCancelContentRequest(csrftoken: String, flashcardId: Int): Single<Response<Void>>
    /**
     * Duplicate and delete both take the selected cards as a DuplicateResponse body and return the
     * resulting FlashCardList, so the caller can redraw the list from the reply.
     */
    fun callCardDuplicate(csrftoken: String, flashcardId: Int, cardIdSelect: UgcMainResponse.DuplicateResponse): Single<Response<UgcMainResponse.FlashCardList>>
    fun callCardDelete(csrftoken: String, flashcardId: Int, cardIdSelect: UgcMainResponse.DuplicateResponse): Single<Response<UgcMainResponse.FlashCardList>>

    //audio
    fun callAudioUGC(contentId: Int): Single<Response<UgcMainResponse>>
    fun callUpdateImageSelectAudio(csrfttoken: String, audioId: Int, body: UploadUgcImageAudioSelectRequest): Single<Response<UgcMainResponse>>
    fun callUpdateImageUploadAudio(csrfttoken: String, audioId: Int, body: UploadUgcImageUploadRequest): Single<Response<UgcMainResponse>>
    fun callAudioContentRequest(csrftoken: String, audioId: Int): Single<Response<Void>>
    fun callAudioCancelContentRequest(csrftoken: String, videoId: Int): Single<Response<Void>>
    /**
     * Patching audio, video and external video all share UploadUgcPatchRequest, while flashcards
     * use UploadFlashcardImageRequest.
     */
    fun callPatchAudioUGC(csrftoken: String, audioId: Int, request: UploadUgcPatchRequest): Single<Response<UgcMainResponse>>


    /**
     * Returns the stored attachment as a BaseAttachment instead of the full content response.
     */
    fun callAudioResumable(csrftoken: String, audioId: Int, body: MultipartBody.Part, fileUpload: HashMap<String, RequestBody>): Single<Response<BaseAttachment>>

    // video
    fun callVideoUGC(contentId: Int): Single<Response<UgcMainResponse>>
    /**
     * Creates content without an existing id, while callCreateCardCardId takes a flashcardId and a
     * FlashResponseCardIdBody to add a card to existing content.
     */
    fun callCreateCardId(
        csrftoken: String,
        flashCardResponseBody: UgcMainResponse.FlashResponseBody
    ): Single<Response<UgcMainResponse>>

    fun callCreateCardCardId(
        csrftoken: String,
        flashcardId: Int,
        flashCardResponseBody: UgcMainResponse.FlashResponseCardIdBody
    ): Single<Response<UgcMainResponse>>

    fun callCreateAudioCardId(
        csrftoken: String,
        flashCardResponseBody: UgcMainResponse.FlashResponseBody
    ): Single<Response<UgcMainResponse>>

    fun callCreateVideoCardCardId(
        csrftoken: String,
        videoId: Int,
        flashCardResponseBody: UgcMainResponse.FlashResponseCardIdBody
    ): Single<Response<UgcMainResponse>>

    fun callPatchFlashCardUGC(csrftoken: String, flashCardId: Int, request: UploadFlashcardImageRequest): Single<Response<UgcMainResponse>>
    /**
     * Takes the same multipart part and field map as the audio upload, keyed here by videoId.
     */
    fun callVideoResumable(csrftoken: String, videoId: Int, body: MultipartBody.Part, fileUpload: HashMap<String, RequestBody>): Single<Response<BaseAttachment>>
    fun callVideoCardId(csrftoken: String, flashCardResponseBody: UgcMainResponse.FlashResponseBody): Single<Response<UgcMainResponse>>
    fun callPatchVideoUGC(csrftoken: String, videoId: Int, request: UploadUgcPatchRequest): Single<Response<UgcMainResponse>>
    /**
     * Unlike the other video calls this emits through an Observable and leaves the raw
     * ResponseBody unparsed, so the caller must read the body itself.
     */
    fun callVideoResumableCheck(videoId: Int): Observable<Response<ResponseBody>>
    fun callVideoContentRequest(csrftoken: String, videoId: Int): Single<Response<Void>>
    fun callVideoCancelContentRequest(csrftoken: String, videoId: Int): Single<Response<Void>>

    //video (Video4 Upload)
    fun callVideo4Resumable(
        csrftoken: String,
        videoId: Int,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>
    ): Single<Response<BaseAttachment>>

    /**
     * These cover and article calls carry no csrftoken parameter and emit the parsed
     * UgcMainResponse rather than a Response wrapper.
     */
    fun updateFlashCardUGC(request: CoverModel): Observable<UgcMainResponse>
    fun updateAudioUGC(request: CoverModel): Observable<UgcMainResponse>
    fun updateVideoUGC(request: CoverModel): Observable<UgcMainResponse>
    fun updateArticle(request: ArticleRequest): Observable<UgcMainResponse>
    fun getArticle(request: ArticleRequest): Observable<UgcMainResponse>
    /**
     * Emits Unit, so a subscriber learns only that the submit finished, not any status code.
     */
    fun callArticleContentRequest(request: ArticleRequest): Observable<Unit>
    fun callArticleCancelContentRequest(request: ArticleRequest):  Observable<Unit>
    /**
     * Supplies the list of ColorModel choices.
     */
    fun fetchColor(): Observable<List<ColorModel>>
    fun callDocumentUGC(contentId: Int): Single<Response<UgcMainResponse>>
    fun getPreviewArticle(request: ArticleRequest): Observable<UgcMainResponse>
    /**
     * Unlike the other document calls this returns an Observable of the Retrofit Response, so
     * status checks still fall to the caller.
     */
    fun requestMaterialDocumentPost(csrftoken: String, documentId: Int, request: UploadUgcPatchRequest): Observable<Response<UgcMainResponse>>
    fun callDocumentContentRequest(csrftoken: String, documentId: Int): Single<Response<Void>>
    fun callDocumentCancelContentRequest(csrftoken: String, documentId: Int): Single<Response<Void>>


    /**
     * Needs only the token and returns a MaterialCreateResponse; callArticleInfo then reads an
     * article's content by its Int id.
     */
    fun callArticle(
        csrftoken: String
    ): Single<Response<MaterialCreateResponse>>

    fun callArticleInfo(
        csrftoken: String,
        id: Int
    ): Single<Response<UgcMainResponse>>

    // external video
    fun callCreateExternalVideo(csrftoken: String): Single<Response<MaterialCreateResponse>>
    /**
     * External video calls follow the same create, read, patch, submit and cancel shape as the
     * other content kinds, each after the first keyed by videoId.
     */
    fun callGetExternalVideoInfo(csrftoken: String, videoId: Int): Single<Response<UgcMainResponse>>
    fun callPatchExternalVideoUGC(csrftoken: String, videoId: Int, request: UploadUgcPatchRequest): Single<Response<UgcMainResponse>>
    fun callExternalVideoSubmitContentRequest(csrftoken: String, videoId: Int): Single<Response<Void>>
    fun callExternalVideoCancelContentRequest(csrftoken: String, videoId: Int): Single<Response<Void>>

    // document upload
    fun callCreateUgcDocument(csrftoken: String): Single<Response<MaterialCreateResponse>>
}
