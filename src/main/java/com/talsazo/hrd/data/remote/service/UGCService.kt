/*
 * Declares a Retrofit API for user-generated content: flash cards and their cards, articles,
 * audio, video, external video and documents, plus the shape, color and sticker lists. Retrofit
 * builds the implementation at runtime. Every route is relative, so it resolves against the
 * configured base URL. Most content kinds follow one sequence: a POST to the collection route
 * creates an item, GET and PATCH on its id read and edit it, multipart resumable POSTs upload
 * media, and content-request submit and cancel POSTs act on the existing item. Mutating calls
 * usually send an X-CSRFToken header, and most calls take a format query that defaults to json.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.request.FlashCardComponentRequest
import com.talsazo.hrd.data.model.request.UploadFlashcardImageRequest
import com.talsazo.hrd.data.model.request.UploadUgcImageAudioSelectRequest
import com.talsazo.hrd.data.model.request.UploadUgcImageSelectRequest
import com.talsazo.hrd.data.model.request.UploadUgcImageUploadRequest
import com.talsazo.hrd.data.model.request.UploadUgcPatchRequest
import com.talsazo.hrd.data.model.request.ugc.ArticleUpdateRequest
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.flashcard.DropboxComponent
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.response.ugc.ColorResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.domain.MaterialCreateResponse

import io.reactivex.Observable
import io.reactivex.Single

import java.util.HashMap

import kotlin.Unit

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The interface mixes two result styles. A Single<Response<...>> emits the Retrofit Response even
 * for non-2xx statuses, so callers must check isSuccessful. An Observable or Single of the bare
 * body emits only the parsed body and signals non-2xx codes as an error. Retrofit skips a null
 * header or query value, so passing null for csrftoken or format leaves it out of the request.
 */
interface UGCService {

    /**
     * Kotlin fills in the default values at a Kotlin call site. So allow_non_creator is sent as
     * true unless the caller passes false, and a Java caller must supply both values.
     */
    @GET("ugc/flash-card/{flash_card_id}/")
    fun callFlashCardUGC(
        @Path("flash_card_id") flashCardId: Int,
        @Query("format") format: String? = "json",
        @Query("allow_non_creator") allow_non_creator: Boolean = true
    ): Single<Response<BaseResponse<UgcMainResponse>>>

    @PATCH("ugc/flash-card/{flash_card_id}/")
    fun callPatchFlashCardUGC(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("flash_card_id") flashCardId: Int,
        @Body uploadFlashcardImageRequest: UploadFlashcardImageRequest?

    ): Single<Response<BaseResponse<UgcMainResponse>>>
    /**
     * Uses the same PATCH route as callPatchFlashCardUGC but sends no X-CSRFToken header and no
     * format query, and it emits only the parsed body.
     */
    @PATCH("ugc/flash-card/{flash_card_id}/")
    fun callUpdateImageUploadFlashCard(
        @Path("flash_card_id") contentId: Int,
        @Body uploadUgcImageSelectRequest: UploadUgcImageSelectRequest?
    ): Observable<BaseResponse<UgcMainResponse>>

    /**
     * Shapes and stickers share the BaseResponseList wrapper, so callers of either method read the
     * same list shape.
     */
    @GET("ugc/flash-card/shape/")
    fun callShapeList(
        @Query("format") format: String? = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Sends no query parameters. Its result is wrapped in BasePagination, unlike the
     * BaseResponseList used for shapes and stickers.
     */
    @GET("ugc/flash-card/color/")
    fun fetchColor(): Observable<BaseResponse<BasePagination<ColorResponse>>>

    @GET("ugc/flash-card/sticker/")
    fun callStickerList(
        @Query("format") format: String? = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * This overload and the next hit the same GET route. Kotlin tells them apart by the leading
     * csrftoken parameter. This one emits only the body; the other emits the full Response.
     */
    @GET("ugc/article/{article_id}/")
    fun callArticleInfo(
        @Path("article_id") id: Int,
        @Query("format") format: String? = "json",
    ): Observable<BaseResponse<UgcMainResponse>>

    /**
     * The X-CSRFToken header is optional here: a null token is simply omitted.
     */
    @GET("ugc/article/{article_id}/")
    fun callArticleInfo(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("article_id") id: Int,
        @Query("format") format: String? = "json",
    ): Single<Response<BaseResponse<UgcMainResponse>>>

    /**
     * Returning Observable<Unit> discards the response body. On a 2xx status it emits Unit once,
     * and on any other status it errors.
     */
    @POST("ugc/article/{article_id}/content-request/cancel/")
    fun callArticleCancelContentRequest(
        @Path("article_id") id: Int,
        @Query("format") format: String? = "json",

    ): Observable<Unit>

    /**
     * Unlike the audio, video and document submit routes, this one sends no X-CSRFToken header.
     */
    @POST("ugc/article/{article_id}/content-request/submit/")
    fun callArticleContentRequest(
        @Path("article_id") id: Int,
        @Query("format") format: String? = "json",
    ): Observable<Unit>

    /**
     * Audio, video and document GETs all decode into the same UgcMainResponse type.
     */
    @GET("ugc/audio/{audio_id}/")
    fun callAudioUGC(
        @Path("audio_id") contentId: Int,
        @Query("format") format: String? = "json",
    ): Single<Response<BaseResponse<UgcMainResponse>>>

    @POST("ugc/audio/{audio_id}/resumable/")
    @Multipart
    fun callAudioResumable(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("audio_id") contentId: Int,
        @Part body: MultipartBody.Part?,
        @PartMap fileUpload: HashMap<String, RequestBody>?,
        @Query("format") format: String? = "json",
    ): Single<Response<BaseResponse<BaseAttachment>>>

    /**
     * Single<Response<Void>> ignores any response body, so success can only be judged from the
     * status code.
     */
    @POST("ugc/audio/{audio_id}/content-request/submit/")
    fun callAudioContentRequest(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("audio_id") contentId: Int,
        @Query("format") format: String? = "json",
    ): Single<Response<Void>>

    /**
     * Mirrors callAudioContentRequest on the cancel route and has the same empty-body result.
     */
    @POST("ugc/audio/{audio_id}/content-request/cancel/")
    fun callAudioCancelContentRequest(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("audio_id") contentId: Int,
        @Query("format") format: String? = "json",
    ): Single<Response<Void>>

    /**
     * Creates a flash card at the collection route. The card routes below all need an existing
     * flash card id in their path.
     */
    @POST("ugc/flash-card/")
    fun callCreateCardId(
        @Header("X-CSRFToken") csrftoken: String?,
        @Body createFlashCardBody: UgcMainResponse.FlashResponseBody?,
        @Query("format") format: String? = "json",
    ): Single<Response<BaseResponse<UgcMainResponse>>>

    /**
     * Adds a card to the flash card named in the path, using the FlashResponseCardIdBody payload.
     */
    @POST("ugc/flash-card/{flash_card_id}/card/")
    fun callCreateCardCardId(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("flash_card_id") flashcardId: Int,
        @Body responseBody: UgcMainResponse.FlashResponseCardIdBody?,
        @Query("format") format: String? = "json",
    ): Single<Response<BaseResponse<UgcMainResponse>>>

    /**
     * Posts an answer for one card. Both path ids must be set because the route nests the card
     * under its flash card.
     */
    @POST("ugc/flash-card/{flash_card_id}/card/{card_id}/answer/")
    fun callAnswerQuiz(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("flash_card_id") flashcardId: Int,
        @Path("card_id") cardId: Int,
        @Body answerBody: UgcMainResponse.QuizAnswerBody?,
        @Query("format") format: String? = "json",
    ): Single<Response<BaseResponse<UgcMainResponse.FlashCardComponentResponse>>>

    /**
     * Reads answers from the same route as callAnswerQuiz but returns the generic BaseResponseList
     * instead of a component response.
     */
    @GET("ugc/flash-card/{flash_card_id}/card/{card_id}/answer/")
    fun callGetAnswerQuiz(
        @Path("flash_card_id") flashcardId: Int,
        @Path("card_id") cardId: Int,
        @Query("format") format: String? = "json",
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Shares the ugc/flash-card/ route and its body with callCreateCardId.
     */
    @POST("ugc/flash-card/")
    fun callFlashCardId(
        @Header("X-CSRFToken") csrftoken: String?,
        @Body createFlashCardBody: UgcMainResponse.FlashResponseBody?,
        @Query("format") format: String? = "json",
    ): Single<Response<BaseResponse<UgcMainResponse>>>

    /**
     * The X-CSRFToken header goes out on this GET as well; a null token is dropped.
     */
    @GET("ugc/flash-card/{flash_card_id}/card/")
    fun callCardList(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("flash_card_id") flashcardId: Int,
        @Query("format") format: String? = "json",
    ): Single<Response<BaseResponse<UgcMainResponse.FlashCardList>>>

    /**
     * The same DuplicateResponse selection type drives both duplicate and delete. Both return the
     * resulting FlashCardList.
     */
    @POST("ugc/flash-card/{flash_card_id}/card/duplicate/")
    fun callCardDuplicate(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("flash_card_id") flashcardId: Int,
        @Body cardIdSelect: UgcMainResponse.DuplicateResponse?,
        @Query("format") format: String? = "json",
    ): Single<Response<BaseResponse<UgcMainResponse.FlashCardList>>>

    @HTTP(method = "DELETE", path = "ugc/flash-card/{flash_card_id}/card/", hasBody = true)
    fun callCardDelete(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("flash_card_id") flashcardId: Int,
        @Body cardIdSelect: UgcMainResponse.DuplicateResponse?,
        @Query("format") format: String? = "json",
    ): Single<Response<BaseResponse<UgcMainResponse.FlashCardList>>>

    /**
     * Shares the FlashCardComponentResponse result type with callAnswerQuiz and
     * callUpdateCardComponent.
     */
    @GET("ugc/flash-card/{flash_card_id}/card/{card_id}")
    fun callFlashCardComponent(
        @Path("flash_card_id") flashCardId: Int,
        @Path("card_id") cardId: Int,
        @Query("format") format: String? = "json",
    ): Single<Response<BaseResponse<UgcMainResponse.FlashCardComponentResponse>>>

    /**
     * PATCHes one card inside a flash card. Both the flash card id and the card id are needed in
     * the path.
     */
    @PATCH("ugc/flash-card/{flash_card_id}/card/{card_id}/")
    fun callUpdateCardComponent(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("flash_card_id") flashCardId: Int,
        @Path("card_id") cardId: Int,
        @Body flashCardComponentRequest: FlashCardComponentRequest?,
        @Query("format") format: String? = "json",
    ): Single<Response<BaseResponse<UgcMainResponse.FlashCardComponentResponse>>>

    /**
     * A multipart upload scoped to one card. The same null rules as the audio upload apply: a null
     * file part is skipped, and a null part map fails the request.
     */
    @Multipart
    @POST("ugc/flash-card/{flash_card_id}/card/{card_id}/dropbox/")
    fun callFlashCardDropBox(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("flash_card_id") flashCardId: Int,
        @Path("card_id") cardId: Int,
        @Part body: MultipartBody.Part?,
        @PartMap fileUpload: HashMap<String, RequestBody>?,
        @Query("format") format: String? = "json",
    ): Single<Response<BaseResponse<DropboxComponent>>>

    /**
     * Creates an article with no request body. The reply is a MaterialCreateResponse rather than
     * UgcMainResponse, as with the document and external-video creation calls.
     */
    @POST("ugc/article/")
    fun callArticle(
        @Header("X-CSRFToken") csrftoken: String?,
        @Query("format") format: String? = "json",
    ): Single<Response<BaseResponse<MaterialCreateResponse>>>

    @POST("ugc/flash-card/{flashcard_id}/content-request/submit/")
    fun callContentRequest(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("flashcard_id") flashcardId: Int,
        @Query("format") format: String? = "json",
    ): Single<Response<Void>>

    /**
     * Pairs with callContentRequest on the cancel route and likewise returns only a status.
     */
    @POST("ugc/flash-card/{flashcard_id}/content-request/cancel/")
    fun callCancelContentRequest(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("flashcard_id") flashcardId: Int,
        @Query("format") format: String? = "json",
    ): Single<Response<Void>>

    /**
     * Creates a document with no request body. Follow-up GET, PATCH and content-request calls take
     * the document id in their path.
     */
    @POST("ugc/document/")
    fun callCreateUgcDocument(
        @Header("X-CSRFToken") csrftoken: String?,
        @Query("format") format: String? = "json",
    ): Single<Response<BaseResponse<MaterialCreateResponse>>>

    /**
     * Sends no X-CSRFToken header, like the other plain content GETs.
     */
    @GET("ugc/document/{document_id}/")
    fun callDocumentUGC(
        @Path("document_id") contentId: Int,
        @Query("format") format: String? = "json",
    ): Single<Response<BaseResponse<UgcMainResponse>>>

    /**
     * Same shape as callDocumentUGC, but on the video route.
     */
    @GET("ugc/video/{video_id}/")
    fun callVideoUGC(
        @Path("video_id") contentId: Int,
        @Query("format") format: String? = "json",
    ): Single<Response<BaseResponse<UgcMainResponse>>>

    /**
     * Video, audio, document and flash card submit routes share this header, path and Void
     * pattern, differing only by collection.
     */
    @POST("ugc/video/{video_id}/content-request/submit/")
    fun callVideoContentRequest(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("video_id") contentId: Int,
        @Query("format") format: String? = "json",
    ): Single<Response<Void>>

    /**
     * The cancel counterpart of callVideoContentRequest.
     */
    @POST("ugc/video/{video_id}/content-request/cancel/")
    fun callVideoCancelContentRequest(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("video_id") contentId: Int,
        @Query("format") format: String? = "json",
    ): Single<Response<Void>>

    /**
     * The submit counterpart on the document route.
     */
    @POST("ugc/document/{document_id}/content-request/submit/")
    fun callDocumentContentRequest(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("document_id") documentId: Int,
        @Query("format") format: String? = "json",
    ): Single<Response<Void>>

    /**
     * The cancel counterpart on the document route.
     */
    @POST("ugc/document/{document_id}/content-request/cancel/")
    fun callDocumentCancelContentRequest(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("document_id") documentId: Int,
        @Query("format") format: String? = "json",
    ): Single<Response<Void>>

    /**
     * This PATCH and the video PATCH below send the same UploadUgcPatchRequest body type to
     * different collections.
     */
    @PATCH("ugc/audio/{audio_id}/")
    fun callPatchAudioUGC(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("audio_id") contentId: Int,
        @Body uploadUgcPatchRequest: UploadUgcPatchRequest?,
        @Query("format") format: String? = "json",
    ): Single<Response<BaseResponse<UgcMainResponse>>>

    /**
     * Same body and result as callPatchAudioUGC, on the video route.
     */
    @PATCH("ugc/video/{video_id}/")
    fun callPatchVideoUGC(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("video_id") contentId: Int,
        @Body uploadUgcPatchRequest: UploadUgcPatchRequest?,
        @Query("format") format: String? = "json",
    ): Single<Response<BaseResponse<UgcMainResponse>>>

    /**
     * Three methods PATCH this audio route, each with a different body type. Kotlin picks the
     * overload from the argument types and header presence, so a body of the wrong type selects a
     * different method.
     */
    @PATCH("ugc/audio/{audio_id}/")
    fun callUpdateImageUploadAudio(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("audio_id") audioId: Int,
        @Body uploadUgcImageSelectRequest: UploadUgcImageUploadRequest?,
        @Query("format") format: String? = "json",

        ): Single<Response<BaseResponse<UgcMainResponse>>>

    /**
     * Sends neither an X-CSRFToken header nor a non-null requirement on format, and it emits only
     * the body, which errors on non-2xx statuses.
     */
    @PATCH("ugc/audio/{audio_id}/")
    fun callUpdateImageUploadAudio(
        @Path("audio_id") contentId: Int,
        @Body uploadUgcImageSelectRequest: UploadUgcImageSelectRequest?,
        @Query("format") format: String? = "json"
    ): Observable<BaseResponse<UgcMainResponse>>

    /**
     * Uses the UploadUgcImageAudioSelectRequest body, which is distinct from the video select
     * body.
     */
    @PATCH("ugc/audio/{audio_id}/")
    fun callUpdateImageSelectAudio(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("audio_id") audioId: Int,
        @Body uploadUgcImageSelectRequest: UploadUgcImageAudioSelectRequest?,
        @Query("format") format: String? = "json"
    ): Single<Response<BaseResponse<UgcMainResponse>>>

    /**
     * Video counterpart of the audio image-upload PATCH, sending UploadUgcImageUploadRequest.
     */
    @PATCH("ugc/video/{video_id}/")
    fun callUpdateImageUpload(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("video_id") videoId: Int,
        @Body uploadUgcImageSelectRequest: UploadUgcImageUploadRequest?,
        @Query("format") format: String? = "json"
    ): Single<Response<BaseResponse<UgcMainResponse>>>

    /**
     * The two callUpdateImageSelect overloads send the same body type. They differ only in the
     * header and in how results and HTTP errors reach the caller.
     */
    @PATCH("ugc/video/{video_id}/")
    fun callUpdateImageSelect(
        @Path("video_id") contentId: Int,
        @Body uploadUgcImageSelectRequest: UploadUgcImageSelectRequest?,
        @Query("format") format: String? = "json"
    ): Observable<BaseResponse<UgcMainResponse>>

    /**
     * Returns the full Response, so a non-2xx status arrives as a value rather than as an error.
     */
    @PATCH("ugc/video/{video_id}/")
    fun callUpdateImageSelect(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("video_id") contentId: Int,
        @Body uploadUgcImageSelectRequest: UploadUgcImageSelectRequest?,
        @Query("format") format: String? = "json"
    ): Single<Response<BaseResponse<UgcMainResponse>>>

    /**
     * Has the same route, parameters and result as callVideoResumable below. Either one sends an
     * identical request.
     */
    @POST("ugc/video/{video_id}/resumable/")
    @Multipart
    fun callVideo4Resumable(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("video_id") contentId: Int,
        @Part body: MultipartBody.Part?,
        @PartMap fileUpload: HashMap<String, RequestBody>?,
        @Query("format") format: String? = "json",
    ): Single<Response<BaseResponse<BaseAttachment>>>

    /**
     * Returns the raw ResponseBody inside a Response, so the caller gets the status, headers and
     * unparsed body of the resumable check. The caller must close or read the body.
     */
    @GET("ugc/video/{video_id}/resumable/")
    fun callVideoResumableCheck(
        @Path("video_id") contentId: Int,
        @Query("format") format: String? = "json",
    ): Observable<Response<ResponseBody>>

    /**
     * A multipart POST of a video part. A null part map fails the request.
     */
    @POST("ugc/video/{video_id}/resumable/")
    @Multipart
    fun callVideoResumable(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("video_id") contentId: Int,
        @Part body: MultipartBody.Part?,
        @PartMap fileUpload: HashMap<String, RequestBody>?,
        @Query("format") format: String? = "json",
    ): Single<Response<BaseResponse<BaseAttachment>>>

    /**
     * Has no format query. Wrapping the body in Response means HTTP error statuses are emitted
     * instead of thrown.
     */
    @PATCH("ugc/document/{document_id}/")
    fun requestMaterialDocumentPost(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("document_id") documentId: Int,
        @Body body: UploadUgcPatchRequest?
    ): Observable<Response<BaseResponse<UgcMainResponse>>>

    /**
     * Sends the same FlashResponseBody type used to create flash cards and audio, here to the
     * video collection.
     */
    @POST("ugc/video/")
    fun callCreateVideoCardId(
        @Header("X-CSRFToken") csrftoken: String?,
        @Body createFlashCardBody: UgcMainResponse.FlashResponseBody?,
        @Query("format") format: String? = "json",
    ): Single<Response<BaseResponse<UgcMainResponse>>>

    /**
     * Posts the card body to the existing video's own route.
     */
    @POST("ugc/video/{video_id}/")
    fun callCreateVideoCardCardId(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("video_id") contentId: Int,
        @Body responseBody: UgcMainResponse.FlashResponseCardIdBody?,
        @Query("format") format: String? = "json",
    ): Single<Response<BaseResponse<UgcMainResponse>>>

    /**
     * Creates audio from a FlashResponseBody. The audio id it yields is the path value for the
     * audio GET, PATCH and upload calls.
     */
    @POST("ugc/audio/")
    fun callCreateAudioCardId(
        @Header("X-CSRFToken") csrftoken: String?,
        @Body createFlashCardBody: UgcMainResponse.FlashResponseBody?,
        @Query("format") format: String? = "json",
    ): Single<Response<BaseResponse<UgcMainResponse>>>

    /**
     * Creates an external video with no body and reads the new item as a MaterialCreateResponse.
     */
    @POST("ugc/external-video/")
    fun callCreateExternalVideo(
        @Header("X-CSRFToken") csrftoken: String?,
        @Query("format") format: String? = "json"
    ): Single<Response<BaseResponse<MaterialCreateResponse>>>

    /**
     * A GET that still sends the optional X-CSRFToken header.
     */
    @GET("ugc/external-video/{video_id}/")
    fun callGetExternalVideoInfo(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("video_id") contentId: Int,
        @Query("format") format: String? = "json",
    ): Single<Response<BaseResponse<UgcMainResponse>>>

    /**
     * Has no format query, unlike the audio and video PATCHes.
     */
    @PATCH("ugc/external-video/{video_id}/")
    fun callPatchExternalVideoUGC(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("video_id") contentId: Int,
        @Body uploadUgcPatchRequest: UploadUgcPatchRequest?
    ): Single<Response<BaseResponse<UgcMainResponse>>>

    /**
     * Hits the same route as callArticleInfo but also sends allow_non_creator, true by default.
     */
    @GET("ugc/article/{article_id}/")
    fun callPreviewArticleInfo(
        @Path("article_id") id: Int,
        @Query("format") format: String? = "json",
        @Query("allow_non_creator") allowNonCreator: Boolean = true,
    ): Observable<BaseResponse<UgcMainResponse>>

    /**
     * Sends no X-CSRFToken header. Any non-2xx status reaches the subscriber as an error.
     */
    @PATCH("ugc/article/{article_id}/")
    fun updateArticleInfo(
        @Path("article_id") id: Int,
        @Body body: ArticleUpdateRequest?,
        @Query("format") format: String? = "json",
    ): Observable<BaseResponse<UgcMainResponse>>

    /**
     * Has no format query. The Void result leaves only the status to check.
     */
    @POST("ugc/external-video/{external_video_id}/content-request/submit/")
    fun callExternalVideoSubmitContentRequest(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("external_video_id") contentId: Int
    ): Single<Response<Void>>

    /**
     * The cancel counterpart of callExternalVideoSubmitContentRequest.
     */
    @POST("ugc/external-video/{external_video_id}/content-request/cancel/")
    fun callExternalVideoCancelContentRequest(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("external_video_id") contentId: Int
    ): Single<Response<Void>>

}
