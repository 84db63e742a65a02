/*
 * Turns repository calls into CommoService requests and maps the replies into UI or socket models.
 * One-shot calls wrap the service in an anonymous ApiCall, whose callService makes the request and
 * whose mapResponse converts the body, and then run it with execute. Most of these mappers fall
 * back to an empty list, null or a fixed default when the body's data is null. List screens
 * instead get a Paging Flow from a Pager whose factory builds a PagedApiSource, keyed either by
 * page number or by a timestamp cursor taken from the last item of the previous page. Sticker
 * results are pushed into two shared state flows, backed by a per-group in-memory cache, and the
 * GIF and sticker preview switches are synced between AppConfig and the server.
 */
package com.talsazo.hrd.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.talsazo.core.model.BaseResponse
import com.talsazo.data.common.ApiCall
import com.talsazo.data.common.PagedApiSource
import com.talsazo.hrd.data.model.mapper.mapToDomain
import com.talsazo.hrd.data.model.mapper.mapToForward
import com.talsazo.hrd.data.model.mapper.mapToMention
import com.talsazo.hrd.data.model.mapper.mapToPayload
import com.talsazo.hrd.data.model.mapper.mapToPeople
import com.talsazo.hrd.data.model.mapper.mapToRoomMembers
import com.talsazo.hrd.data.model.request.commo.DeleteMessageRequest
import com.talsazo.hrd.data.model.request.commo.DeletePinMessageRequest
import com.talsazo.hrd.data.model.request.commo.FeelingListRequest
import com.talsazo.hrd.data.model.request.commo.FeelingSettingRequest
import com.talsazo.hrd.data.model.request.commo.ForwardRequest
import com.talsazo.hrd.data.model.request.commo.MessageRequest
import com.talsazo.hrd.data.model.request.commo.PopupRequest
import com.talsazo.hrd.data.model.request.commo.ReadRequest
import com.talsazo.hrd.data.model.request.commo.RoomInfoRequest
import com.talsazo.hrd.data.model.request.commo.RoomMemberRequest
import com.talsazo.hrd.data.model.request.commo.RoomMemberSearchRequest
import com.talsazo.hrd.data.model.request.commo.RoomPinRequest
import com.talsazo.hrd.data.model.request.commo.RoomRequest
import com.talsazo.hrd.data.model.request.commo.RoomStatusRequest
import com.talsazo.hrd.data.model.request.commo.SearchRequest
import com.talsazo.hrd.data.model.request.commo.SettingRequest
import com.talsazo.hrd.data.model.request.commo.SharedRequest
import com.talsazo.hrd.data.model.request.commo.UpdateRoomMemberRequest
import com.talsazo.hrd.data.model.response.commo.DeleteMessageHistoryResponse
import com.talsazo.hrd.data.model.response.commo.FeelingSettingResponse
import com.talsazo.hrd.data.model.response.commo.GIFCategoryResponse
import com.talsazo.hrd.data.model.response.commo.GifResponse
import com.talsazo.hrd.data.model.response.commo.MessageAccountsReadResponse.MessageAccountResponse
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
import com.talsazo.hrd.data.model.response.commo.SharedResponse
import com.talsazo.hrd.data.model.response.commo.StickerResponse
import com.talsazo.hrd.data.model.ui.ForwardModel
import com.talsazo.hrd.data.model.ui.GIFCategoryModel
import com.talsazo.hrd.data.model.ui.GIFModel
import com.talsazo.hrd.data.model.ui.MentionModel
import com.talsazo.hrd.data.model.ui.MessageModel
import com.talsazo.hrd.data.model.ui.PeopleModel
import com.talsazo.hrd.data.model.ui.RoomInfoModel
import com.talsazo.hrd.data.model.ui.RoomMemberModel
import com.talsazo.hrd.data.model.ui.RoomModel
import com.talsazo.hrd.data.model.ui.SearchRoomModel
import com.talsazo.hrd.data.model.ui.SharedModel
import com.talsazo.hrd.data.model.ui.StickerAnchorModel
import com.talsazo.hrd.data.model.ui.StickerModel
import com.talsazo.hrd.data.remote.service.CommoService
import com.talsazo.socket.model.message.MessageAccountsRead.MessageAccount
import com.talsazo.socket.model.message.MessageFeelingCount
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import preference.AppConfig
import io.reactivex.Single

/**
 * Uses AppConfig for the GIF and sticker preview switches and CommoService for every remote
 * request. The only mutable state is the three sticker fields below, so callers see the same
 * sticker emissions and cache hits only when they use the same instance.
 */
class CommoRepositoryImpl(
    private val pref: AppConfig,
    private val commoService: CommoService
) : CommoRepository {

    /**
     * Holds the last sticker list received for each group id in fetchSticker, so that a repeated
     * request for the same group can emit the old list at once. Only fetchSticker writes it, and
     * nothing in this class clears it.
     */
    private val cacheStickerData = mutableMapOf<Int, List<StickerModel>>()
    /**
     * Holds the sticker collection anchors, filled by fetchStickerCollection and reset to empty by
     * getSickerCollection. As a StateFlow it replays only its latest list to new collectors and
     * skips a new value equal to the current one.
     */
    private val stickerCollection = MutableStateFlow<List<StickerAnchorModel>>(emptyList())
    /**
     * Holds the stickers currently shown. fetchStickerCollection, fetchSticker and getSicker all
     * write this one flow, so whichever ran last decides what collectors see.
     */
    private val sticker = MutableStateFlow<List<StickerModel>>(emptyList())

    /**
     * Asks for the pinned messages of one room, passing pinType through unchanged, and maps each
     * to MessageModel. A body with null data gives an empty list rather than null.
     */
    override suspend fun fetchPinMessage(request: RoomPinRequest) = object : ApiCall<BaseResponse<List<PinMessageResponse>>, List<MessageModel>>() {
        override suspend fun callService(): BaseResponse<List<PinMessageResponse>> {
            return with(request) { commoService.fetchPinMessage(messageGroupId, pinType) }
        }

        override fun mapResponse(from: BaseResponse<List<PinMessageResponse>>): List<MessageModel> {
            return from.data?.map { it.mapToDomain() } ?: emptyList()
        }
    }.execute()

    /**
     * Recent emoji already arrive as strings, so the list is passed through with no mapping and
     * defaults to empty when data is null.
     */
    override suspend fun fetchEmojiRecent() = object : ApiCall<BaseResponse<List<String>>, List<String>>() {
        override suspend fun callService(): BaseResponse<List<String>> {
            return commoService.fetchEmojiRecently()
        }

        override fun mapResponse(from: BaseResponse<List<String>>): List<String> {
            return from.data ?: emptyList()
        }
    }.execute()

    /**
     * Lists the reactions on one message. messageId, limit, datetime and emoji are forwarded
     * unchanged, and each item is mapped to the socket MessageTransaction model.
     */
    override suspend fun fetchFeelingList(request: FeelingListRequest) = object : ApiCall<BaseResponse<List<MessageTransactionResponse>>, List<MessageTransaction>>() {
        override suspend fun callService(): BaseResponse<List<MessageTransactionResponse>> {
            return with(request) { commoService.fetchFeelingList(messageId, limit, datetime, emoji) }
        }

        override fun mapResponse(from: BaseResponse<List<MessageTransactionResponse>>): List<MessageTransaction> {
            return from.data?.map { it.mapToDomain() } ?: emptyList()
        }
    }.execute()

    /**
     * Unlike the list calls, the result here is nullable: a body without data maps to null instead
     * of a default count.
     */
    override suspend fun fetchFeelingCount(messageId: String) = object : ApiCall<BaseResponse<MessageFeelingCountResponse>, MessageFeelingCount?>(){
        override suspend fun callService(): BaseResponse<MessageFeelingCountResponse> {
            return commoService.fetchFeelingCount(messageId)
        }

        override fun mapResponse(from: BaseResponse<MessageFeelingCountResponse>): MessageFeelingCount? {
            return from.data?.mapToDomain()
        }
    }.execute()

    /**
     * Forwarding reports success by status code alone and ignores the body. Only a code of exactly
     * 200 yields true, so 201 or 204 would read as false.
     */
    override suspend fun forwardMessage(request: ForwardRequest)= object : ApiCall<BaseResponse<Any>, Boolean>(){
        override suspend fun callService(): BaseResponse<Any> {
            return commoService.forwardMessage(request)
        }

        override fun mapResponse(from: BaseResponse<Any>): Boolean {
            return from.statusCode == 200
        }
    }.execute()

    /**
     * Uses the same pass-through as fetchEmojiRecent, but against the recent reactions endpoint.
     */
    override suspend fun fetchFeelingRecent() = object : ApiCall<BaseResponse<List<String>>, List<String>>(){
        override suspend fun callService(): BaseResponse<List<String>> {
            return commoService.fetchFeelingRecently()
        }

        override fun mapResponse(from: BaseResponse<List<String>>): List<String> {
            return from.data ?: emptyList()
        }
    }.execute()

    /**
     * GIF search pages by page number with 24 items per page and prefetches when 8 items remain.
     * The key starts as null and is sent as page 1. getNextKey then gives (null ?: 1) + 1 = 2
     * after the first page and 3 after page 2, and an empty page returns null, which ends paging.
     * Unlike the member lists, this flow is not passed through cachedIn.
     */
    override suspend fun fetchGIF(keyword: String) = Pager(PagingConfig(pageSize = 24, prefetchDistance = 8)) {
        object : PagedApiSource<Int, BaseResponse<List<GifResponse>>, GIFModel>() {

            override fun isForceReFetch(): Boolean = false

            override suspend fun callService(key: Int?): BaseResponse<List<GifResponse>> {
                return commoService.fetchGIF(keyword, key ?: 1)
            }

            override fun mapResponse(from: BaseResponse<List<GifResponse>>): List<GIFModel> {
                return from.data?.map { it.mapToDomain() } ?: emptyList()
            }

            override fun getNextKey(key: Int?, response: List<GIFModel>): Int? {
                return (if (response.isNotEmpty()) (key?:1) + 1 else null)
            }

            /**
             * No earlier page exists before page 1. For any other key, the prevKey value handed in
             * by PagedApiSource is returned unchanged.
             */
            override fun getPrevKey(key: Int?, prevKey: Int?): Int? {
                return if (key == 1) null else prevKey
            }
        }
    }.flow

    /**
     * Categories come back as one list with no paging, and missing data gives an empty list.
     */
    override suspend fun fetchGIFCategory() = object : ApiCall<BaseResponse<List<GIFCategoryResponse>>, List<GIFCategoryModel>>(){
        override suspend fun callService(): BaseResponse<List<GIFCategoryResponse>> {
            return commoService.fetchGifCategory()
        }

        override fun mapResponse(from: BaseResponse<List<GIFCategoryResponse>>): List<GIFCategoryModel> {
            return from.data?.map { it.mapToDomain() } ?: emptyList()
        }
    }.execute()

    /**
     * Recent GIFs use the same response model and mapper as search, but load in a single call
     * without paging.
     */
    override suspend fun fetchGIFRecent() = object : ApiCall<BaseResponse<List<GifResponse>>, List<GIFModel>>(){
        override suspend fun callService(): BaseResponse<List<GifResponse>> {
            return commoService.fetchGIFRecently()
        }

        override fun mapResponse(from: BaseResponse<List<GifResponse>>): List<GIFModel> {
            return from.data?.map { it.mapToDomain() } ?: emptyList()
        }
    }.execute()

    /**
     * Copies the server's GIF preview flag into AppConfig and returns nothing. A missing body or
     * flag stores false, so preview ends up off when the server sends no value.
     */
    override suspend fun fetchGIFSetting() {
        pref.setGifPreviewEnabled(commoService.fetchGIFSetting().data?.isEnabledGIFrPreview ?: false)
    }

    /**
     * Works the other way from fetchGIFSetting: the local AppConfig value is the source and is
     * sent as autoPlay. The preference must therefore be changed before this call for the server
     * to receive the new value. The service result is discarded.
     */
    override suspend fun updateGIFSetting() {
        commoService.updateGIFSetting(SettingRequest(autoPlay = pref.isGifPreviewEnabled()))
    }

    /**
     * Trending GIFs load the same single-call way as recent ones, with the same mapper.
     */
    override suspend fun fetchGIFTrending() = object : ApiCall<BaseResponse<List<GifResponse>>, List<GIFModel>>(){
        override suspend fun callService(): BaseResponse<List<GifResponse>> {
            return commoService.fetchGIFTrending()
        }

        override fun mapResponse(from: BaseResponse<List<GifResponse>>): List<GIFModel> {
            return from.data?.map { it.mapToDomain() } ?: emptyList()
        }
    }.execute()

    /**
     * Returns the RoomMentionExists response model directly, without a mapper, or null when data
     * is missing. A null messageGroupId is forwarded to the service as null.
     */
    override suspend fun fetchMentionExists(messageGroupId: Int?) = object : ApiCall<BaseResponse<RoomMentionExists>, RoomMentionExists?>(){
        override suspend fun callService(): BaseResponse<RoomMentionExists> {
            return commoService.fetchMentionExists(messageGroupId)
        }

        override fun mapResponse(from: BaseResponse<RoomMentionExists>): RoomMentionExists? {
            return from.data
        }
    }.execute()

    /**
     * Loads one batch of messages for a room. scroll, limit and datetime are forwarded unchanged,
     * so where the batch starts is set by the caller rather than by a Pager.
     */
    override suspend fun fetchMessageList(request: MessageRequest) = object : ApiCall<BaseResponse<List<MessageResponse>>, List<MessageModel>>(){
        override suspend fun callService(): BaseResponse<List<MessageResponse>> {
            return with(request) { commoService.fetchMessageList(messageGroupId, scroll, limit, datetime) }
        }

        override fun mapResponse(from: BaseResponse<List<MessageResponse>>): List<MessageModel> {
            return from.data?.map { it.mapToDomain() } ?: emptyList()
        }
    }.execute()

    /**
     * Room members page by page number, with request.limit per page and prefetching when 8 items
     * remain. The first load has a null key and so sends request.page. Later loads use the key
     * from getNextKey, which adds one to the current key while the last page had items and returns
     * null after an empty page. The flow is cached in a main-dispatcher CoroutineScope created by
     * this call, so collectors of the returned flow share the loaded pages.
     */
    override suspend fun fetchRoomMembers(request: RoomMemberRequest) = Pager(PagingConfig(pageSize = request.limit, prefetchDistance = 8)) {
        object : PagedApiSource<Int, BaseResponse<List<RoomMemberResponse>>, RoomMemberModel>() {

            override fun isForceReFetch(): Boolean = false

            override suspend fun callService(key: Int?): BaseResponse<List<RoomMemberResponse>> {
                return with(request) {
                    commoService.fetchRoomMember(
                        page = key ?: page,
                        limit = limit,
                        messageGroupId = messageGroupId,
                        roomType = type
                    )
                }
            }

            /**
             * Uses mapToRoomMembers because the same RoomMemberResponse is mapped to a mention
             * profile in the search source below.
             */
            override fun mapResponse(from: BaseResponse<List<RoomMemberResponse>>): List<RoomMemberModel> {
                return from.data?.map { it.mapToRoomMembers() } ?: emptyList()
            }

            override fun getNextKey(key: Int?, response: List<RoomMemberModel>): Int? {
                return if (response.isNotEmpty()) (key ?: 1) + 1 else null
            }

            override fun getPrevKey(key: Int?, prevKey: Int?): Int? {
                return if (key == 1) null else prevKey
            }
        }
    }.flow.cachedIn(CoroutineScope(Dispatchers.Main))

    /**
     * Uses the same page-number keys and main-dispatcher cache as fetchRoomMembers, but sends the
     * search text and maps each member through mapToMention.
     */
    override suspend fun fetchRoomMembersSearch(request: RoomMemberSearchRequest) = Pager(PagingConfig(pageSize = request.limit, prefetchDistance = 8)) {
        object : PagedApiSource<Int, BaseResponse<List<RoomMemberResponse>>, MentionModel.Profile>() {

            override fun isForceReFetch(): Boolean = false

            override suspend fun callService(key: Int?): BaseResponse<List<RoomMemberResponse>> {
                return with(request) {
                    commoService.fetchRoomMemberSearch(key ?: page, limit, messageGroupId, search)
                }
            }

            override fun mapResponse(from: BaseResponse<List<RoomMemberResponse>>): List<MentionModel.Profile> {
                return from.data?.map { it.mapToMention() } ?: emptyList()
            }

            override fun getNextKey(key: Int?, response: List<MentionModel.Profile>): Int? {
                return if (response.isNotEmpty()) (key ?: 1) + 1 else null
            }

            override fun getPrevKey(key: Int?, prevKey: Int?): Int? {
                return if (key == 1) null else prevKey
            }
        }
    }.flow.cachedIn(CoroutineScope(Dispatchers.Main))

    /**
     * Loads the shared-content summary of a room. The request's datetime is passed as the
     * service's messageId argument, so that field of SharedRequest fills this role here.
     */
    override suspend fun fetchMessageShared(request: SharedRequest) = object : ApiCall<BaseResponse<SharedResponse>, SharedModel?>(){
        override suspend fun callService(): BaseResponse<SharedResponse> {
            return with(request) {
                commoService.fetchMessageShared(messageGroupId = messageGroupId,limit = limit, messageId = datetime)
            }
        }

        override fun mapResponse(from: BaseResponse<SharedResponse>): SharedModel? {
            return from.data?.mapToDomain()
        }
    }.execute()

    /**
     * Pages shared items of one type with a string cursor. prefetchDistance is limit / 3 using
     * integer division: a limit of 30 prefetches at 10 items left, and a limit of 2 gives 0. The
     * first load has a null key, so messageId is sent as null. Each next key is datetimeCreate of
     * the last mapped item, and an empty page yields null, which ends the list.
     */
    override suspend fun fetchMessageSharedByType(request: SharedRequest) = Pager(PagingConfig(pageSize = request.limit, prefetchDistance = request.limit / 3)) {
        object : PagedApiSource<String, BaseResponse<List<MessageResponse>>, MessagePayload>() {

            override fun isForceReFetch(): Boolean = false

            override suspend fun callService(key: String?): BaseResponse<List<MessageResponse>> {
                return with(request) {
                    commoService.fetchMessageSharedByType(type = type.value,messageGroupId = messageGroupId,limit = limit, messageId = key)
                }
            }

            override fun mapResponse(from: BaseResponse<List<MessageResponse>>): List<MessagePayload> {
                return from.data?.map { it.mapToPayload() } ?: emptyList()
            }

            override fun getNextKey(key: String?, response: List<MessagePayload>): String? {
                return response.lastOrNull()?.datetimeCreate
            }

            /**
             * No previous page is reported when the current key equals request.datetime. Otherwise
             * prevKey is passed back unchanged.
             */
            override fun getPrevKey(key: String?, prevKey: String?): String? {
                return if (key == request.datetime) null else prevKey
            }
        }
    }.flow.cachedIn(CoroutineScope(Dispatchers.Main))

    /**
     * Treats a missing data field as success: null data maps to true, so only an explicit false
     * from the server returns false.
     */
    override suspend fun updatePopup(request: PopupRequest) = object : ApiCall<BaseResponse<Boolean>, Boolean>(){
        override suspend fun callService(): BaseResponse<Boolean> {
            return commoService.updatePopup(request)
        }

        override fun mapResponse(from: BaseResponse<Boolean>): Boolean {
            return from.data ?: true
        }
    }.execute()

    /**
     * A missing body or a missing isEnabled flag reads as true, so the popup setting defaults to
     * enabled when the server omits the value.
     */
    override suspend fun fetchPopup() = object : ApiCall<BaseResponse<PopupResponse>, Boolean>(){
        override suspend fun callService(): BaseResponse<PopupResponse> {
            return commoService.fetchPopup()
        }

        override fun mapResponse(from: BaseResponse<PopupResponse>): Boolean {
            return from.data?.isEnabled ?: true
        }
    }.execute()

    /**
     * Mirrors fetchGIFSetting for stickers, storing false in AppConfig when the body or the
     * isEnabledStickerPreview flag is missing.
     */
    override suspend fun fetchStickerSetting() {
        pref.setStickerPreviewEnabled(commoService.fetchStickerSetting().data?.isEnabledStickerPreview ?: false)
    }

    /**
     * Sends the locally stored sticker preview flag as activeType, so AppConfig must already hold
     * the new value before this call.
     */
    override suspend fun updateStickerSetting() {
        commoService.updateStickerSetting(SettingRequest(activeType = pref.isStickerPreviewEnabled()))
    }

    /**
     * Loads collections and stickers with one request and pushes both into the shared flows. The
     * collection list is emitted before the sticker list, and a null body sets both flows to empty
     * lists.
     */
    override suspend fun fetchStickerCollection() {
        val response = commoService.fetchStickerCollection().data

        stickerCollection.emit(response?.collection?.map { it.mapToDomain() } ?: emptyList())
        sticker.emit(response?.sticker?.map { it.mapToDomain() } ?: emptyList())
    }

    // Clears the current stickers before handing out the flow.
    override fun getSicker(): Flow<List<StickerModel>> {
        // Because sticker is a StateFlow, collectors already attached also receive this empty list
        // when the current list is not empty. A later fetch refills it.
        sticker.value = emptyList()
        return sticker
    }

    /**
     * Like getSicker, resets the shared collection flow to empty so a new collector does not see
     * anchors from an earlier load. Other collectors of the same flow receive the empty list as
     * well when it differs from the current value.
     */
    override fun getSickerCollection(): Flow<List<StickerAnchorModel>> {
        stickerCollection.value = emptyList()
        return stickerCollection
    }

    /**
     * Loads stickers by group id with caching, or by hash without caching. When both are given,
     * both requests run in that order; when both are null, nothing happens. Example: for id 5 with
     * cached list A and a server reply B that differs from A, collectors get A then B, and the
     * cache ends as B; if the reply equals A, only A is emitted. On the first call for a group,
     * the cache lookup is null and never equals the reply, so the reply is always emitted, even
     * when empty.
     */
    override suspend fun fetchSticker(id: Int?, hash: String?) {
        id?.let { groupId ->
            // Show the cached stickers first, then replace them when the service returns another list.
            cacheStickerData[groupId]?.let { sticker.emit(it) }
            (commoService.fetchStickerCollection(groupId = groupId).data?.map { it.mapToDomain() } ?: emptyList()).let { response ->
                if (cacheStickerData[groupId] != response) {
                    sticker.emit(response)
                }
                // The cache is overwritten with the latest list, so the next call for this group
                // first shows it.
                cacheStickerData[groupId] = response
            }
        }

        // Hash lookups skip the cache and emit the reply directly. After a call with both
        // arguments, the hash result therefore replaces the group result in the flow.
        hash?.let {
            sticker.emit(commoService.fetchStickerCollection(hash = it).data?.map { it.mapToDomain() } ?: emptyList())
        }
    }

    /**
     * Recent stickers are returned as a plain list and are not written into the sticker flow.
     */
    override suspend fun fetchStickerRecent() = object : ApiCall<BaseResponse<List<StickerResponse>>, List<StickerModel>>(){
        override suspend fun callService(): BaseResponse<List<StickerResponse>> {
            return commoService.fetchStickerRecently()
        }

        override fun mapResponse(from: BaseResponse<List<StickerResponse>>): List<StickerModel> {
            return from.data?.map { it.mapToDomain() } ?: emptyList()
        }
    }.execute()

    /**
     * Fetches the pinned rooms for an optional room type. A null roomType is forwarded to the
     * service as null.
     */
    override suspend fun fetchPinRoom(roomType: Int?) = object : ApiCall<BaseResponse<List<RoomResponse>>, List<RoomModel>>(){
        override suspend fun callService(): BaseResponse<List<RoomResponse>> {
            return commoService.fetchPinList(roomType)
        }

        override fun mapResponse(from: BaseResponse<List<RoomResponse>>): List<RoomModel> {
            return from.data?.map { it.mapToDomain() } ?: emptyList()
        }
    }.execute()

    /**
     * Reads the reaction emoji chosen in settings as plain strings. Missing data or a missing
     * settingEmoji list gives an empty list.
     */
    override suspend fun fetchReactionSetting() = object : ApiCall<BaseResponse<FeelingSettingResponse>, List<String>>(){
        override suspend fun callService(): BaseResponse<FeelingSettingResponse> {
            return commoService.fetchFeelingEmoji()
        }

        override fun mapResponse(from: BaseResponse<FeelingSettingResponse>): List<String> {
            return from.data?.settingEmoji ?: emptyList()
        }
    }.execute()

    /**
     * Success is judged only by a status code in the inclusive range 200..300, so 204 and 300 both
     * give true, while 400 or 500 give false. The Unit body carries nothing to map.
     */
    override suspend fun updateReactionSetting(request: FeelingSettingRequest) = object : ApiCall<BaseResponse<Unit>, Boolean>(){
        override suspend fun callService(): BaseResponse<Unit> {
            return commoService.updateFeelingEmoji(request)
        }

        override fun mapResponse(from: BaseResponse<Unit>): Boolean {
            return from.statusCode in 200..300
        }
    }.execute()

    /**
     * Loads one batch of rooms from limit, timestamp and messageGroupType. The search text is not
     * sent here, unlike in fetchRoomsPaging.
     */
    override suspend fun fetchRooms(request: RoomRequest) = object : ApiCall<BaseResponse<List<RoomResponse>>, List<RoomModel>>(){
        override suspend fun callService(): BaseResponse<List<RoomResponse>> {
            return with(request) { commoService.fetchRoomList(limit, timestamp, messageGroupType) }
        }

        override fun mapResponse(from: BaseResponse<List<RoomResponse>>): List<RoomModel> {
            return from.data?.map { it.mapToDomain() } ?: emptyList()
        }
    }.execute()

    /**
     * Sends exactly the same fetchRoomList request as fetchRooms. Only the mapper differs: each
     * room becomes a PeopleModel through mapToPeople.
     */
    override suspend fun fetchRecentRoom(request: RoomRequest) = object : ApiCall<BaseResponse<List<RoomResponse>>, List<PeopleModel>>() {
        override suspend fun callService(): BaseResponse<List<RoomResponse>> {
            return with(request) { commoService.fetchRoomList(limit, timestamp, messageGroupType) }
        }

        override fun mapResponse(from: BaseResponse<List<RoomResponse>>): List<PeopleModel> {
            return from.data?.map { it.mapToPeople() } ?: emptyList()
        }
    }.execute()

    /**
     * Pages rooms as ForwardModel items with a timestamp cursor. The first load has a null key, so
     * it sends timestamp null rather than request.timestamp. Each next key is the datetime of the
     * last ForwardModel on the page, and an empty page gives null, which ends paging. The flow is
     * cached in a main-dispatcher scope like the member lists.
     */
    override suspend fun fetchRoomsPaging(request: RoomRequest) = Pager(PagingConfig(pageSize = request.limit, prefetchDistance = 8)) {
        object : PagedApiSource<String, BaseResponse<List<RoomResponse>>, ForwardModel>() {

            override fun isForceReFetch(): Boolean = false

            override suspend fun callService(key: String?): BaseResponse<List<RoomResponse>> {
                return with(request) {
                    commoService.fetchRoomList(
                        limit = limit,
                        timestamp = key,
                        messageGroupType = messageGroupType,
                        search = search
                    )
                }
            }

            override fun mapResponse(from: BaseResponse<List<RoomResponse>>): List<ForwardModel> {
                return from.data?.map { it.mapToForward() } ?: emptyList()
            }

            override fun getNextKey(key: String?, response: List<ForwardModel>): String? {
                return response.lastOrNull()?.datetime
            }

            /**
             * The page whose key equals request.timestamp reports no previous page. Any other page
             * passes prevKey through.
             */
            override fun getPrevKey(key: String?, prevKey: String?): String? {
                return if (key == request.timestamp) null else prevKey
            }
        }
    }.flow.cachedIn(CoroutineScope(Dispatchers.Main))

    /**
     * Forwards seven request fields by name, sending contentType as type and coordinatorId as
     * coordinator. Null data maps to null.
     */
    override suspend fun fetchRoomInfo(request: RoomInfoRequest) = object : ApiCall<BaseResponse<RoomInfoResponse>, RoomInfoModel?>() {
        override suspend fun callService(): BaseResponse<RoomInfoResponse> {
            return with(request) {
                commoService.fetchRoomInfo(
                    senderId = senderId,
                    receiverId = receiverId,
                    contentId = contentId,
                    messageGroupId = messageGroupId,
                    type = contentType,
                    coordinator = coordinatorId,
                    actionType = actionType,
                )
            }
        }

        override fun mapResponse(from: BaseResponse<RoomInfoResponse>): RoomInfoModel? {
            return from.data?.mapToDomain()
        }
    }.execute()

    /**
     * Works as an RxJava variant that sends only senderId, contentId and contentType, leaving the
     * other request fields out. It maps the body's data in the Single's map step. No ApiCall
     * wrapper is used, so errors travel through the Single itself.
     */
    override fun fetchRoomInfoRx(request: RoomInfoRequest): Single<RoomInfoModel?> {
        return commoService.fetchRoomInfo(
            senderId = request.senderId,
            contentId = request.contentId,
            type = request.contentType,
        ).map { it.data?.mapToDomain() }
    }

    /**
     * Room search sends only request.search and maps the whole data object into one
     * SearchRoomModel.
     */
    override suspend fun searchRooms(request: SearchRequest) = object : ApiCall<BaseResponse<SearchRoomResponse>, SearchRoomModel>() {
        override suspend fun callService(): BaseResponse<SearchRoomResponse> {
            return commoService.searchRoom(request.search)
        }

        override fun mapResponse(from: BaseResponse<SearchRoomResponse>): SearchRoomModel {
            return from.data.mapToDomain()
        }
    }.execute()

    /**
     * The result type is Unit, so callers only learn whether execute completed. Reading data in
     * mapResponse does not change the result.
     */
    override suspend fun updateRoomStatus(request: RoomStatusRequest) = object : ApiCall<BaseResponse<Unit>, Unit>(){
        override suspend fun callService(): BaseResponse<Unit> {
            return commoService.updateRoomStatus(request)
        }

        override fun mapResponse(from: BaseResponse<Unit>) {
            from.data
        }
    }.execute()

    /**
     * Returns only the deleteMessageHistory field of the reply, or null when data or that field is
     * missing.
     */
    override suspend fun deleteMessageHistory(request: DeleteMessageRequest) = object : ApiCall<BaseResponse<DeleteMessageHistoryResponse>, String?>(){
        override suspend fun callService(): BaseResponse<DeleteMessageHistoryResponse> {
            return commoService.deleteMessageHistory(request)
        }

        override fun mapResponse(from: BaseResponse<DeleteMessageHistoryResponse>): String? {
            return from.data?.deleteMessageHistory
        }
    }.execute()

    /**
     * The request goes to addRoomMember. callService returns Unit and drops the service result, so
     * mapResponse has nothing to check and returns true whenever it runs.
     */
    override suspend fun updateRoomMember(request: UpdateRoomMemberRequest) = object : ApiCall<Unit, Boolean>() {
        override suspend fun callService() {
            commoService.addRoomMember(request)
        }

        override fun mapResponse(from: Unit): Boolean {
            return true
        }
    }.execute()

    /**
     * Lists who has read a message, using a string cursor. The first load sends request.datetime,
     * each next key is datetimeRead of the last account, and an empty page returns null. The flow
     * is returned without cachedIn.
     */
    override suspend fun fetchSeenBy(request: ReadRequest) = Pager(PagingConfig(pageSize = request.limit, prefetchDistance = 8)) {
        object : PagedApiSource<String, BaseResponse<List<MessageAccountResponse>>, MessageAccount>() {

            override fun isForceReFetch(): Boolean = false

            override suspend fun callService(key: String?): BaseResponse<List<MessageAccountResponse>> {
                return with(request) { commoService.fetchSeenBy(messageId, limit, key ?: datetime) }
            }

            override fun mapResponse(from: BaseResponse<List<MessageAccountResponse>>): List<MessageAccount> {
                return from.data?.map { it.mapToDomain() } ?: emptyList()
            }

            override fun getNextKey(key: String?, response: List<MessageAccount>): String? {
                return response.lastOrNull()?.datetimeRead
            }

            /**
             * prevKey is passed through for every page, including the first, unlike the
             * page-number sources that return null at page 1.
             */
            override fun getPrevKey(key: String?, prevKey: String?): String? {
                return prevKey
            }
        }
    }.flow

    /**
     * Unread accounts page by number starting at 1, following the same rules as fetchGIF. After
     * page n with items, the next key is n + 1, and an empty page stops paging.
     */
    override suspend fun fetchUnseen(request: ReadRequest) = Pager(PagingConfig(pageSize = request.limit, prefetchDistance = 8)) {
        object : PagedApiSource<Int, BaseResponse<List<MessageAccountResponse>>, MessageAccount>() {

            override fun isForceReFetch(): Boolean = false

            override suspend fun callService(key: Int?): BaseResponse<List<MessageAccountResponse>> {
                return with(request) { commoService.fetchUnseen(messageId, limit, key ?: 1) }
            }

            override fun mapResponse(from: BaseResponse<List<MessageAccountResponse>>): List<MessageAccount> {
                return from.data?.map { it.mapToDomain() } ?: emptyList()
            }

            override fun getNextKey(key: Int?, response: List<MessageAccount>): Int? {
                return (if (response.isNotEmpty()) (key?:1) + 1 else null)
            }

            override fun getPrevKey(key: Int?, prevKey: Int?): Int? {
                return if (key == 1) null else prevKey
            }
        }
    }.flow

    /**
     * Unpinning returns the raw data of the reply, typed Any?, with no mapping, so callers must
     * know its shape.
     */
    override suspend fun unpinMessage(request: DeletePinMessageRequest) = object : ApiCall<BaseResponse<Any>, Any?>() {
        override suspend fun callService(): BaseResponse<Any> {
            return commoService.deletePinMessage(request)
        }

        override fun mapResponse(from: BaseResponse<Any>): Any? {
            return from.data
        }
    }.execute()
}
