/*
 * Declares the network contract for the messaging feature as a Retrofit interface, with one method
 * per endpoint under the commo/ path prefix, covering rooms, members, messages, pins, reactions,
 * GIFs, stickers, settings and popups. Retrofit builds the implementation at runtime, so each
 * annotation's path and parameter keys must match the server exactly. Nearly every method is a
 * suspend function returning BaseResponse with a typed payload, while one fetchRoomInfo overload
 * returns an RxJava Single for callers outside coroutines. The methods hold no state and can be
 * called in any order.
 */
package com.talsazo.commo.datasource

import com.talsazo.commo.model.request.DeleteMessageRequest
import com.talsazo.commo.model.request.DeletePinMessageRequest
import com.talsazo.commo.model.request.FeelingSettingRequest
import com.talsazo.commo.model.request.ForwardRequest
import com.talsazo.commo.model.request.PopupRequest
import com.talsazo.commo.model.request.RoomStatusRequest
import com.talsazo.commo.model.request.SettingRequest
import com.talsazo.commo.model.request.UpdateRoomMemberRequest
import com.talsazo.commo.model.response.DeleteMessageHistoryResponse
import com.talsazo.commo.model.response.FeelingSettingResponse
import com.talsazo.commo.model.response.GIFCategoryResponse
import com.talsazo.commo.model.response.GifResponse
import com.talsazo.commo.model.response.MessageAccountsReadResponse
import com.talsazo.commo.model.response.MessageFeelingCountResponse
import com.talsazo.commo.model.response.MessageResponse
import com.talsazo.commo.model.response.MessageTransactionResponse
import com.talsazo.commo.model.response.PinMessageResponse
import com.talsazo.commo.model.response.PopupResponse
import com.talsazo.commo.model.response.RoomInfoResponse
import com.talsazo.commo.model.response.RoomMemberResponse
import com.talsazo.commo.model.response.RoomMentionExists
import com.talsazo.commo.model.response.RoomResponse
import com.talsazo.commo.model.response.SearchRoomResponse
import com.talsazo.commo.model.response.SettingResponse
import com.talsazo.commo.model.response.SharedResponse
import com.talsazo.commo.model.response.StickerCollectionResponse
import com.talsazo.commo.model.response.StickerResponse
import com.talsazo.core.model.BaseResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Internal, so only code in this module can create or call the service; the paths have no leading
 * slash, so Retrofit resolves them relative to the configured base URL.
 */
internal interface CommoService {

    /**
     * Retrofit leaves out any query parameter whose value is null, so the nullable defaults mean
     * omitted filters rather than empty ones; limit is sent as 24 unless the caller passes another
     * value or null.
     */
    @GET("commo/room/list")
    suspend fun fetchRoomList(
        @Query("limit") limit: Int? = 24,
        @Query("datetime") timestamp: String? = null,
        @Query("message_group_type") messageGroupType: Int? = null,
        @Query("search") search: String? = null,
    ): BaseResponse<List<RoomResponse>>

    @GET("commo/room/pin")
    suspend fun fetchPinList(
        @Query("message_group_type") roomType: Int? = null,
    ): BaseResponse<List<RoomResponse>>

    @GET("commo/room/search")
    suspend fun searchRoom(
        @Query("search") search: String? = null,
    ): BaseResponse<SearchRoomResponse>

    @GET("commo/room/mention/exists")
    suspend fun fetchMentionExists(
        @Query("message_group_id") messageGroupId: Int? = null,
    ): BaseResponse<RoomMentionExists>

    /**
     * Rx overload of the room info lookup that sends only owner, content id and content type; the
     * request runs when the returned Single is subscribed, not when this method is called.
     */
    @GET("commo/room/info")
    fun fetchRoomInfo(
        @Query("owner_id") senderId: Int? = null,
        @Query("content_id") contentId: Int? = null,
        @Query("content_type") contentType: String? = null,
    ): Single<BaseResponse<RoomInfoResponse>>

    /**
     * Suspend overload of the same endpoint that can also send target, group, coordinator and
     * action type; only non-null arguments reach the query string, so passing just messageGroupId
     * = 5 requests commo/room/info?message_group_id=5.
     */
    @GET("commo/room/info")
    suspend fun fetchRoomInfo(
        @Query("owner_id") senderId: Int? = null,
        @Query("target_id") receiverId: Int? = null,
        @Query("message_group_id") messageGroupId: Int? = null,
        @Query("content_id") contentId: Int? = null,
        @Query("content_type") contentType: String? = null,
        @Query("coordinator_id") coordinatorId: Int? = null,
        @Query("action_type") actionType: Int? = null,
    ): BaseResponse<RoomInfoResponse>

    /**
     * The type query is sent as 1 by default; a caller must pass null explicitly to drop it from
     * the request.
     */
    @GET("commo/room/members")
    suspend fun fetchRoomMember(
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("message_group_id") messageGroupId: Int? = null,
        @Query("type") type: Int? = 1,
    ): BaseResponse<List<RoomMemberResponse>>

    @GET("commo/room/member/search")
    suspend fun fetchRoomMemberSearch(
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("message_group_id") messageGroupId: Int? = null,
        @Query("search") search: String? = null,
    ): BaseResponse<List<RoomMemberResponse>>

    /**
     * Paging uses datetime and scroll values rather than page numbers, with 24 rows per request by
     * default.
     */
    @GET("commo/message/list")
    suspend fun fetchMessageList(
        @Query("message_group_id") messageGroupId: Int? = null,
        @Query("scroll") scroll: String? = null,
        @Query("limit") limit: Int? = 24,
        @Query("datetime") datetime: String? = null,
    ): BaseResponse<List<MessageResponse>>

    @GET("commo/message/shared")
    suspend fun fetchMessageShared(
        @Query("message_group_id") messageGroupId: Int? = null,
        @Query("limit") limit: Int? = 24,
        @Query("datetime") datetime: String? = null,
    ): BaseResponse<SharedResponse>

    /**
     * The type argument is substituted into the URL path and URL-encoded by Retrofit, so "file"
     * gives commo/message/shared/file; it has no default because a path segment cannot be omitted.
     */
    @GET("commo/message/shared/{type}")
    suspend fun fetchMessageSharedByType(
        @Path("type") type: String,
        @Query("message_group_id") messageGroupId: Int? = null,
        @Query("limit") limit: Int? = 24,
        @Query("datetime") datetime: String? = null,
    ): BaseResponse<List<MessageResponse>>

    /**
     * Declared with no return type, so the caller gets no payload back and learns of a non-2xx
     * reply only through the exception Retrofit throws from a suspend call.
     */
    @PATCH("commo/room/members")
    suspend fun addRoomMember(@Body updateRoomMemberRequest: UpdateRoomMemberRequest)

    @PUT("commo/room/status")
    suspend fun updateRoomStatus(
        @Body request: RoomStatusRequest
    ): BaseResponse<Unit>

    @PATCH("commo/message/history/delete")
    suspend fun deleteMessageHistory(
        @Body request: DeleteMessageRequest? = null,
    ): BaseResponse<DeleteMessageHistoryResponse>

    @GET("commo/pin-message/list")
    suspend fun fetchPinMessage(
        @Query("message_group_id") messageGroupId: Int? = null,
        @Query("pin_type") pinType: Int? = null
    ): BaseResponse<List<PinMessageResponse>>

    /**
     * Retrofit's plain DELETE annotation cannot carry a body, so the generic HTTP form with
     * hasBody = true is used to send the pin removal request as the body.
     */
    @HTTP(method = "DELETE", path = "commo/pin-message", hasBody = true)
    suspend fun deletePinMessage(@Body request: DeletePinMessageRequest? = null): BaseResponse<Any>

    @POST("commo/message/forward")
    suspend fun forwardMessage(@Body request: ForwardRequest? = null): BaseResponse<Any>

    /**
     * Readers are paged by a datetime value, while the unseen list below is paged by page number;
     * limit has no default in either, so every caller must supply it.
     */
    @GET("commo/message/seen")
    suspend fun fetchSeenBy(
        @Query("message_id") messageId: String?,
        @Query("limit") limit: Int,
        @Query("datetime") datetime: String?
    ): BaseResponse<List<MessageAccountsReadResponse.MessageAccountResponse>>

    @GET("commo/message/unseen")
    suspend fun fetchUnseen(
        @Query("message_id") messageId: String?,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): BaseResponse<List<MessageAccountsReadResponse.MessageAccountResponse>>

    @GET("commo/emoji/recently")
    suspend fun fetchEmojiRecently(): BaseResponse<List<String>>

    @GET("commo/react/count")
    suspend fun fetchFeelingCount(
        @Query("message_id") messageId: String? = null
    ): BaseResponse<MessageFeelingCountResponse>

    /**
     * The reaction list defaults to 7 entries per request and, unlike most limits here, is
     * non-nullable, so it is always sent; emoji and datetime are sent only when non-null.
     */
    @GET("commo/react/list")
    suspend fun fetchFeelingList(
        @Query("message_id") messageId: String? = null,
        @Query("limit") limit: Int = 7,
        @Query("datetime") datetime: String? = null,
        @Query("emoji") emoji: String? = null
    ): BaseResponse<List<MessageTransactionResponse>>

    @GET("commo/react/recently")
    suspend fun fetchFeelingRecently(): BaseResponse<List<String>>

    @GET("commo/settings/emoji")
    suspend fun fetchFeelingEmoji(): BaseResponse<FeelingSettingResponse>

    @PATCH("commo/settings/emoji")
    suspend fun updateFeelingEmoji(
        @Body request: FeelingSettingRequest
    ): BaseResponse<Unit>

    /**
     * search has no default and must be passed, though null omits it; page defaults to 1 and limit
     * to 24.
     */
    @GET("commo/gif")
    suspend fun fetchGIF(
        @Query("search") search: String?,
        @Query("page") page: Int? = 1,
        @Query("limit") limit: Int? = 24,
    ): BaseResponse<List<GifResponse>>

    @GET("commo/gif/category")
    suspend fun fetchGifCategory(): BaseResponse<List<GIFCategoryResponse>>

    @GET("commo/gif/recently")
    suspend fun fetchGIFRecently(): BaseResponse<List<GifResponse>>

    @GET("commo/gif/trending")
    suspend fun fetchGIFTrending(): BaseResponse<List<GifResponse>>

    @GET("commo/settings/gif")
    suspend fun fetchGIFSetting(): BaseResponse<SettingResponse>

    @PATCH("commo/settings/gif")
    suspend fun updateGIFSetting(
        @Body request: SettingRequest
    ): BaseResponse<Any>

    /**
     * Zero-argument overload for the collection list; Kotlin picks it over the overload below for
     * a call with no arguments, because that one would need its default values.
     */
    @GET("commo/sticker/collection")
    suspend fun fetchStickerCollection(): BaseResponse<StickerCollectionResponse>

    /**
     * Requests commo/sticker, not the collection path; to reach it with both filters absent, pass
     * at least one argument explicitly, such as id = null. Its query key collectionId is
     * camelCase, unlike the snake_case keys elsewhere, and must stay spelled exactly as declared.
     */
    @GET("commo/sticker")
    suspend fun fetchStickerCollection(
        @Query("collectionId") id: Int? = null,
        @Query("search") search: String? = null,
    ): BaseResponse<List<StickerResponse>>

    @GET("commo/sticker/recently")
    suspend fun fetchStickerRecently(): BaseResponse<List<StickerResponse>>

    @GET("commo/settings/sticker")
    suspend fun fetchStickerSetting(): BaseResponse<SettingResponse>

    @PATCH("commo/settings/sticker")
    suspend fun updateStickerSetting(
        @Body request: SettingRequest
    ): BaseResponse<Any>

    /**
     * The payload type is Any, so the converter decides the runtime shape and callers must inspect
     * or cast it.
     */
    @GET("commo/settings")
    suspend fun fetchKeyboardSetting(): BaseResponse<Any>

    @GET("commo/popup")
    suspend fun fetchPopup(): BaseResponse<PopupResponse>

    /**
     * POST with an optional body, answering with a Boolean inside the BaseResponse.
     */
    @POST("commo/popup")
    suspend fun updatePopup(
        @Body request: PopupRequest? = null
    ): BaseResponse<Boolean>
}
