/*
 * Declares the Retrofit endpoints for the commo messaging area: emoji, reaction, GIF and sticker
 * settings and pickers, rooms and their members, messages, pins, popups, forwarding and read
 * receipts. Each method issues one HTTP request and yields the server envelope BaseResponse typed
 * with its payload. There are two exceptions: addRoomMember declares no result, and one
 * fetchRoomInfo overload returns an RxJava Single instead of suspending. Settings are read and
 * written in GET/PATCH pairs on the same path, and the sticker and GIF settings share
 * SettingResponse and SettingRequest. Lists are paged either by a datetime value or by a page
 * number, depending on the endpoint.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.request.commo.DeleteMessageRequest
import com.talsazo.hrd.data.model.request.commo.DeletePinMessageRequest
import com.talsazo.hrd.data.model.request.commo.FeelingSettingRequest
import com.talsazo.hrd.data.model.request.commo.ForwardRequest
import com.talsazo.hrd.data.model.request.commo.PopupRequest
import com.talsazo.hrd.data.model.request.commo.RoomStatusRequest
import com.talsazo.hrd.data.model.request.commo.SettingRequest
import com.talsazo.hrd.data.model.request.commo.UpdateRoomMemberRequest
import com.talsazo.hrd.data.model.response.commo.DeleteMessageHistoryResponse
import com.talsazo.hrd.data.model.response.commo.FeelingSettingResponse
import com.talsazo.hrd.data.model.response.commo.GIFCategoryResponse
import com.talsazo.hrd.data.model.response.commo.GifResponse
import com.talsazo.hrd.data.model.response.commo.MessageAccountsReadResponse
import com.talsazo.hrd.data.model.response.commo.MessageFeelingCountResponse
import com.talsazo.hrd.data.model.response.commo.MessageResponse
import com.talsazo.hrd.data.model.response.commo.MessageTransactionResponse
import com.talsazo.hrd.data.model.response.commo.PinMessageResponse
import com.talsazo.hrd.data.model.response.commo.PopupResponse
import com.talsazo.hrd.data.model.response.commo.RoomInfoResponse
import com.talsazo.hrd.data.model.response.commo.RoomMemberResponse
import com.talsazo.hrd.data.model.response.commo.RoomMentionExists
import com.talsazo.hrd.data.model.response.commo.RoomResponse
import com.talsazo.hrd.data.model.response.commo.SearchRoomResponse
import com.talsazo.hrd.data.model.response.commo.SettingResponse
import com.talsazo.hrd.data.model.response.commo.SharedResponse
import com.talsazo.hrd.data.model.response.commo.StickerCollectionResponse
import com.talsazo.hrd.data.model.response.commo.StickerResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import io.reactivex.Single

/**
 * Paths carry no leading slash, so Retrofit resolves them relative to the base URL's path rather
 * than replacing that path.
 */
interface CommoService {
    @GET("commo/settings/emoji")
    suspend fun fetchFeelingEmoji(): BaseResponse<FeelingSettingResponse>

    /**
     * The payload is typed Any, so callers receive whatever the converter produced and must
     * inspect it themselves.
     */
    @GET("commo/settings")
    suspend fun fetchKeyboardSetting(): BaseResponse<Any>

    @GET("commo/emoji/recently")
    suspend fun fetchEmojiRecently(): BaseResponse<List<String>>

    @GET("commo/react/recently")
    suspend fun fetchFeelingRecently(): BaseResponse<List<String>>

    @GET("commo/gif/trending")
    suspend fun fetchGIFTrending(): BaseResponse<List<GifResponse>>

    @GET("commo/gif/recently")
    suspend fun fetchGIFRecently(): BaseResponse<List<GifResponse>>

    /**
     * Query keys follow parameter order, so fetchGIF("cat") sends
     * commo/gif?search=cat&page=1&limit=24; passing an explicit null for page or limit drops that
     * key, since Retrofit omits null query values.
     */
    @GET("commo/gif")
    suspend fun fetchGIF(
        @Query("search") search: String,
        @Query("page") page: Int? = 1,
        @Query("limit") limit: Int? = 24
    ): BaseResponse<List<GifResponse>>

    /**
     * The emoji update returns BaseResponse<Unit>, and the sticker and GIF setting updates below
     * return BaseResponse<Any>, so none of them gives the caller a typed payload.
     */
    @PATCH("commo/settings/emoji")
    suspend fun updateFeelingEmoji(@Body request: FeelingSettingRequest): BaseResponse<Unit>

    @GET("commo/settings/sticker")
    suspend fun fetchStickerSetting(): BaseResponse<SettingResponse>

    @PATCH("commo/settings/sticker")
    suspend fun updateStickerSetting(@Body request: SettingRequest): BaseResponse<Any>

    @GET("commo/settings/gif")
    suspend fun fetchGIFSetting(): BaseResponse<SettingResponse>

    @PATCH("commo/settings/gif")
    suspend fun updateGIFSetting(@Body request: SettingRequest): BaseResponse<Any>

    /**
     * A call with no arguments resolves to this parameterless overload, because Kotlin prefers the
     * candidate that needs no default values. The sticker-list overload below is reached only by
     * passing at least one argument.
     */
    @GET("commo/sticker/collection")
    suspend fun fetchStickerCollection(): BaseResponse<StickerCollectionResponse>

    /**
     * Unlike the snake_case keys elsewhere, collectionId is sent in camelCase. With both arguments
     * null, the request carries no query string.
     */
    @GET("commo/sticker")
    suspend fun fetchStickerCollection(
        @Query("collectionId") collectionId: Int? = null,
        @Query("search") search: String? = null
    ): BaseResponse<List<StickerResponse>>

    @GET("commo/sticker/recently")
    suspend fun fetchStickerRecently(): BaseResponse<List<StickerResponse>>

    @GET("commo/gif/category")
    suspend fun fetchGifCategory(): BaseResponse<List<GIFCategoryResponse>>

    /**
     * limit is a non-null Int, so it is always sent and defaults to 7; messageId, datetime and
     * emoji are sent only when non-null.
     */
    @GET("commo/react/list")
    suspend fun fetchFeelingList(
        @Query("message_id") messageId: String? = null,
        @Query("limit") limit: Int = 7,
        @Query("datetime") datetime: String? = null,
        @Query("emoji") emoji: String? = null
    ): BaseResponse<List<MessageTransactionResponse>>

    @GET("commo/react/count")
    suspend fun fetchFeelingCount(
        @Query("message_id") messageId: String? = null
    ): BaseResponse<MessageFeelingCountResponse>

    /**
     * Every filter is optional and only non-null ones reach the query string, so a caller may
     * send, for example, just message_group_id, or owner_id together with content_id and
     * content_type.
     */
    @GET("commo/room/info")
    suspend fun fetchRoomInfo(
        @Query("owner_id") ownerId: Int? = null,
        @Query("target_id") targetId: Int? = null,
        @Query("message_group_id") messageGroupId: Int? = null,
        @Query("content_id") contentId: Int? = null,
        @Query("content_type") contentType: String? = null,
        @Query("coordinator_id") coordinatorId: Int? = null,
        @Query("action_type") actionType: Int? = null
    ): BaseResponse<RoomInfoResponse>

    /**
     * Reaches the same endpoint as the suspend overload above, limited to the owner and content
     * filters, and returns a Single for RxJava callers instead of suspending.
     */
    @GET("commo/room/info")
    fun fetchRoomInfo(
        @Query("owner_id") ownerId: Int? = null,
        @Query("content_id") contentId: Int? = null,
        @Query("content_type") contentType: String? = null
    ): Single<BaseResponse<RoomInfoResponse>>

    /**
     * limit defaults to 24, while datetime, message group type and search narrow the list only
     * when non-null.
     */
    @GET("commo/room/list")
    suspend fun fetchRoomList(
        @Query("limit") limit: Int? = 24,
        @Query("datetime") datetime: String? = null,
        @Query("message_group_type") messageGroupType: Int? = null,
        @Query("search") search: String? = null
    ): BaseResponse<List<RoomResponse>>

    /**
     * limit defaults to 24; scroll and datetime are passed through unchanged, so the values they
     * accept are decided by the server.
     */
    @GET("commo/message/list")
    suspend fun fetchMessageList(
        @Query("message_group_id") messageGroupId: Int? = null,
        @Query("scroll") scroll: String? = null,
        @Query("limit") limit: Int? = 24,
        @Query("datetime") datetime: String? = null
    ): BaseResponse<List<MessageResponse>>

    @GET("commo/room/pin")
    suspend fun fetchPinList(
        @Query("message_group_type") messageGroupType: Int? = null
    ): BaseResponse<List<RoomResponse>>

    @GET("commo/pin-message/list")
    suspend fun fetchPinMessage(
        @Query("message_group_id") messageGroupId: Int? = null,
        @Query("pin_type") pinType: Int? = null
    ): BaseResponse<List<PinMessageResponse>>

    /**
     * Unlike fetchRoomMember below, nothing here has a default, so page and limit are left out
     * when omitted; fetchRoomMember always sends type=1 unless the caller overrides it.
     */
    @GET("commo/room/member/search")
    suspend fun fetchRoomMemberSearch(
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("message_group_id") messageGroupId: Int? = null,
        @Query("search") search: String? = null
    ): BaseResponse<List<RoomMemberResponse>>

    @GET("commo/room/members")
    suspend fun fetchRoomMember(
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("message_group_id") messageGroupId: Int? = null,
        @Query("type") type: Int? = 1
    ): BaseResponse<List<RoomMemberResponse>>

    @GET("commo/room/search")
    suspend fun searchRoom(
        @Query("search") search: String? = null
    ): BaseResponse<SearchRoomResponse>

    @GET("commo/popup")
    suspend fun fetchPopup(): BaseResponse<PopupResponse>

    @POST("commo/popup")
    suspend fun updatePopup(@Body request: PopupRequest? = null): BaseResponse<Boolean>

    /**
     * Declares no return type, so the caller learns only that the call completed or threw, and no
     * response model is produced.
     */
    @PATCH("commo/room/members")
    suspend fun addRoomMember(@Body request: UpdateRoomMemberRequest)

    @PUT("commo/room/status")
    suspend fun updateRoomStatus(@Body request: RoomStatusRequest): BaseResponse<Unit>

    @GET("commo/room/mention/exists")
    suspend fun fetchMentionExists(
        @Query("message_group_id") messageGroupId: Int? = null
    ): BaseResponse<RoomMentionExists>

    @GET("commo/message/shared")
    suspend fun fetchMessageShared(
        @Query("message_group_id") messageGroupId: Int? = null,
        @Query("limit") limit: Int? = 24,
        @Query("datetime") datetime: String? = null
    ): BaseResponse<SharedResponse>

    /**
     * type fills the {type} path segment, which Retrofit URL-encodes, so type "abc" requests
     * commo/message/shared/abc. The result is a plain message list, whereas fetchMessageShared
     * returns a SharedResponse.
     */
    @GET("commo/message/shared/{type}")
    suspend fun fetchMessageSharedByType(
        @Path("type") type: String,
        @Query("message_group_id") messageGroupId: Int? = null,
        @Query("limit") limit: Int? = 24,
        @Query("datetime") datetime: String? = null
    ): BaseResponse<List<MessageResponse>>

    @POST("commo/message/forward")
    suspend fun forwardMessage(@Body request: ForwardRequest? = null): BaseResponse<Any>

    /**
     * All three parameters are required. Seen accounts page by datetime, while fetchUnseen below
     * pages by page number, so callers keep different paging state for the two lists.
     */
    @GET("commo/message/seen")
    suspend fun fetchSeenBy(
        @Query("message_id") messageId: String,
        @Query("limit") limit: Int,
        @Query("datetime") datetime: String
    ): BaseResponse<List<MessageAccountsReadResponse.MessageAccountResponse>>

    @GET("commo/message/unseen")
    suspend fun fetchUnseen(
        @Query("message_id") messageId: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): BaseResponse<List<MessageAccountsReadResponse.MessageAccountResponse>>

    @PATCH("commo/message/history/delete")
    suspend fun deleteMessageHistory(
        @Body request: DeleteMessageRequest? = null
    ): BaseResponse<DeleteMessageHistoryResponse>

    @HTTP(method = "DELETE", path = "commo/pin-message", hasBody = true)
    suspend fun deletePinMessage(
        @Body request: DeletePinMessageRequest? = null
    ): BaseResponse<Any>
}
