/*
 * Turns commo service calls into flows of messages, rooms, members, reactions, GIFs, stickers and
 * preview settings. One-shot requests pair a service call with a mapper in an ApiCallTask and
 * return what execute() gives. Paged lists build a Pager whose source fetches a page by key, maps
 * it and derives the next key from the mapped items. Stickers go into two shared state flows that
 * getSicker and getSickerCollection hand out and the fetch methods later fill. Preview flags move
 * between the service and the ConfigStore, and four paged lists each keep a coroutine scope that
 * the next call for that list replaces.
 */
package com.talsazo.commo.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import app.config.ConfigStore

import com.talsazo.commo.datasource.CommoService
import com.talsazo.commo.model.mapper.mapToDomain
import com.talsazo.commo.model.mapper.mapToForward
import com.talsazo.commo.model.mapper.mapToMention
import com.talsazo.commo.model.mapper.mapToPayload
import com.talsazo.commo.model.mapper.mapToPeople
import com.talsazo.commo.model.mapper.mapToRoomMembers
import com.talsazo.commo.model.request.DeleteMessageRequest
import com.talsazo.commo.model.request.DeletePinMessageRequest
import com.talsazo.commo.model.request.FeelingListRequest
import com.talsazo.commo.model.request.FeelingSettingRequest
import com.talsazo.commo.model.request.ForwardRequest
import com.talsazo.commo.model.request.MessageRequest
import com.talsazo.commo.model.request.PopupRequest
import com.talsazo.commo.model.request.ReadRequest
import com.talsazo.commo.model.request.RoomInfoRequest
import com.talsazo.commo.model.request.RoomMemberRequest
import com.talsazo.commo.model.request.RoomMemberSearchRequest
import com.talsazo.commo.model.request.RoomPinRequest
import com.talsazo.commo.model.request.RoomRequest
import com.talsazo.commo.model.request.RoomStatusRequest
import com.talsazo.commo.model.request.SearchRequest
import com.talsazo.commo.model.request.SettingRequest
import com.talsazo.commo.model.request.SharedRequest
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
import com.talsazo.commo.model.response.SharedResponse
import com.talsazo.commo.model.response.StickerResponse
import com.talsazo.commo.model.ui.ForwardModel
import com.talsazo.commo.model.ui.GIFCategoryModel
import com.talsazo.commo.model.ui.GIFModel
import com.talsazo.commo.model.ui.MentionModel
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.commo.model.ui.RoomInfoModel
import com.talsazo.commo.model.ui.RoomMemberModel
import com.talsazo.commo.model.ui.RoomModel
import com.talsazo.commo.model.ui.SearchRoomModel
import com.talsazo.commo.model.ui.SharedModel
import com.talsazo.commo.model.ui.StickerAnchorModel
import com.talsazo.commo.model.ui.StickerModel
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.ui.PeopleModel
import com.talsazo.data.common.ApiCallTask
import com.talsazo.data.common.ServiceKeyedPagingSource
import com.talsazo.socket.model.message.MessageAccountsRead
import com.talsazo.socket.model.message.MessageFeelingCount
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageTransaction

import io.reactivex.Single

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Implements CommoRepository on top of CommoService. The GIF and sticker setting methods are the
 * only ones that use pref: fetchGIFSetting and fetchStickerSetting write a flag into it, and
 * updateGIFSetting and updateStickerSetting send that stored flag back to the server.
 */
internal class CommoRepositoryImpl(private val pref: ConfigStore, private val commoService: CommoService) :
    CommoRepository {

    /**
     * Holds the last sticker list fetched for each collection id, so fetchSticker can show it
     * before the network answers. Entries are overwritten but never removed, so the map gains one
     * entry for each distinct collection id ever fetched.
     */
    private val cacheStickerData = mutableMapOf<Int, List<StickerModel>>()
    /**
     * Holds the collection anchors. fetchStickerCollection fills it and getSickerCollection resets
     * it to empty. Because it is a StateFlow it keeps the last value for new collectors and skips
     * any emit equal to the value it already holds.
     */
    private val stickerCollection = MutableStateFlow(value = emptyList<StickerAnchorModel>())
    /**
     * One sticker list is shared by fetchSticker, fetchStickerCollection and getSicker, so
     * whichever of them writes last decides what collectors see. For example, a keyword search
     * emitted after a collection load replaces that collection's stickers on screen.
     */
    private val sticker = MutableStateFlow(value = emptyList<StickerModel>())

    /**
     * Holds the scope that caches the shared-by-type paging flow. fetchMessageSharedByType cancels
     * it before creating a new one, so only the most recently returned flow stays cached.
     */
    private var sharedByTypeScope: CoroutineScope? = null
    /**
     * Holds the cache scope for fetchRoomMembers, which cancels and replaces it on each call in
     * the same way.
     */
    private var roomMembersScope: CoroutineScope? = null
    /**
     * Holds the cache scope for fetchRoomMembersSearch, so each new search cancels the cache of
     * the previous one.
     */
    private var roomMembersSearchScope: CoroutineScope? = null
    /**
     * Holds the cache scope for fetchRoomsPaging, which cancels and replaces it on each call.
     */
    private var roomsPagingScope: CoroutineScope? = null

    /**
     * Sends the whole request object to the service and yields the deleteMessageHistory string
     * from the response, or null when the response carries no data.
     */
    override suspend fun deleteMessageHistory(request: DeleteMessageRequest): Flow<String?> {
        return object : ApiCallTask<BaseResponse<DeleteMessageHistoryResponse>, String?>() {

            override suspend fun callService(): BaseResponse<DeleteMessageHistoryResponse> {
                return commoService.deleteMessageHistory(request)
            }

            override fun mapResponse(from: BaseResponse<DeleteMessageHistoryResponse>): String? {
                return from.data?.deleteMessageHistory
            }
        }.execute()
    }

    /**
     * A response without data yields an empty list rather than null, so collectors can iterate
     * without a null check.
     */
    override suspend fun fetchEmojiRecent(): Flow<List<String>> {
        return object : ApiCallTask<BaseResponse<List<String>>, List<String>>() {
            override suspend fun callService(): BaseResponse<List<String>> {
                return commoService.fetchEmojiRecently()
            }

            override fun mapResponse(from: BaseResponse<List<String>>): List<String> {
                return from.data ?: emptyList()
            }
        }.execute()
    }

    /**
     * Maps the response into the socket package's MessageFeelingCount type, so callers receive the
     * same type the socket model uses. Yields null when the response has no data.
     */
    override suspend fun fetchFeelingCount(messageId: String?): Flow<MessageFeelingCount?> {
        return object : ApiCallTask<BaseResponse<MessageFeelingCountResponse>, MessageFeelingCount?>() {
            override suspend fun callService(): BaseResponse<MessageFeelingCountResponse> {
                return commoService.fetchFeelingCount(messageId = messageId)
            }

            override fun mapResponse(from: BaseResponse<MessageFeelingCountResponse>): MessageFeelingCount? {
                return from.data?.mapToDomain()
            }
        }.execute()
    }

    /**
     * Passes messageId, emoji, limit and datetime from the request as separate arguments to the
     * service. Each transaction is mapped one to one, and a response without data gives an empty
     * list.
     */
    override suspend fun fetchFeelingList(request: FeelingListRequest): Flow<List<MessageTransaction>> {
        return object : ApiCallTask<BaseResponse<List<MessageTransactionResponse>>, List<MessageTransaction>>() {
            override suspend fun callService(): BaseResponse<List<MessageTransactionResponse>> {
                return commoService.fetchFeelingList(
                    messageId = request.messageId,
                    emoji = request.emoji,
                    limit = request.limit,
                    datetime = request.datetime
                )
            }

            override fun mapResponse(from: BaseResponse<List<MessageTransactionResponse>>): List<MessageTransaction> {
                return from.data?.map { it.mapToDomain() } ?: emptyList()
            }
        }.execute()
    }

    /**
     * Works like fetchEmojiRecent but asks for recently used feelings. Missing data again becomes
     * an empty list.
     */
    override suspend fun fetchFeelingRecent(): Flow<List<String>> {
        return object : ApiCallTask<BaseResponse<List<String>>, List<String>>() {
            override suspend fun callService(): BaseResponse<List<String>> {
                return commoService.fetchFeelingRecently()
            }

            override fun mapResponse(from: BaseResponse<List<String>>): List<String> {
                return from.data ?: emptyList()
            }
        }.execute()
    }

    /**
     * Pages GIF search results by page number, 24 items per page, and starts loading the next page
     * when 8 loaded items remain. Unlike the member, room and shared-by-type lists, this flow is
     * not cachedIn any scope.
     */
    override suspend fun fetchGIF(keyword: String?): Flow<PagingData<GIFModel>> {
        return Pager(
            config = PagingConfig(
                pageSize = 24,
                prefetchDistance = 8,
            ),
            pagingSourceFactory = {
                object : ServiceKeyedPagingSource<Int, BaseResponse<List<GifResponse>>, GIFModel>() {
                    /**
                     * A null key marks the first load, which asks for page 1. The keyword is
                     * passed through exactly as given, including null.
                     */
                    override suspend fun callService(page: Int?): BaseResponse<List<GifResponse>> {
                        return commoService.fetchGIF(keyword, page ?: 1)
                    }

                    override fun getNextKey(
                        page: Int?,
                        response: List<GIFModel>
                    ): Int? {
                        // An empty page ends paging. Otherwise the key advances by one: the first
                        // load has key null and yields next key 2, then page 2 yields 3.
                        if (response.isEmpty())
                            return null

                        return (page ?: 1) + 1
                    }

                    override fun getPrevKey(
                        page: Int?,
                        prevPage: Int?
                    ): Int? {
                        // Page 1 has no page before it. Any other page reports the prevPage it was
                        // given, unchanged.
                        if (page == 1)
                            return null

                        return prevPage
                    }

                    override fun isForceReFetch(): Boolean {
                        return false
                    }

                    /**
                     * Each GifResponse maps to one GIFModel. Missing data gives an empty page, and
                     * getNextKey then stops paging.
                     */
                    override fun mapResponse(from: BaseResponse<List<GifResponse>>): List<GIFModel> {
                        return from.data?.map { gif ->
                            gif.mapToDomain()
                        } ?: emptyList()
                    }
                }
            }
        ).flow
    }

    /**
     * Maps GIF categories one to one and returns an empty list when the response has no data.
     */
    override suspend fun fetchGIFCategory(): Flow<List<GIFCategoryModel>> {
        return object : ApiCallTask<BaseResponse<List<GIFCategoryResponse>>, List<GIFCategoryModel>>() {
            override suspend fun callService(): BaseResponse<List<GIFCategoryResponse>> {
                return commoService.fetchGifCategory()
            }

            override fun mapResponse(from: BaseResponse<List<GIFCategoryResponse>>): List<GIFCategoryModel> {
                return from.data?.map { category ->
                    category.mapToDomain()
                } ?: emptyList()
            }
        }.execute()
    }

    /**
     * Returns recently used GIFs with the same mapping and empty fallback as the search pages.
     */
    override suspend fun fetchGIFRecent(): Flow<List<GIFModel>> {
        return object : ApiCallTask<BaseResponse<List<GifResponse>>, List<GIFModel>>() {
            override suspend fun callService(): BaseResponse<List<GifResponse>> {
                return commoService.fetchGIFRecently()
            }

            override fun mapResponse(from: BaseResponse<List<GifResponse>>): List<GIFModel> {
                return from.data?.map { gif ->
                    gif.mapToDomain()
                } ?: emptyList()
            }
        }.execute()
    }

    /**
     * Stores the server's GIF preview flag in pref, and missing data stores false. The service is
     * called directly rather than through ApiCallTask, so any exception thrown by fetchGIFSetting
     * reaches the caller.
     */
    override suspend fun fetchGIFSetting() {
        pref.isPreviewGIF = commoService.fetchGIFSetting().data?.isEnabledGIFrPreview ?: false
    }

    /**
     * Returns trending GIFs, mapped the same way as fetchGIFRecent.
     */
    override suspend fun fetchGIFTrending(): Flow<List<GIFModel>> {
        return object : ApiCallTask<BaseResponse<List<GifResponse>>, List<GIFModel>>() {
            override suspend fun callService(): BaseResponse<List<GifResponse>> {
                return commoService.fetchGIFTrending()
            }

            override fun mapResponse(from: BaseResponse<List<GifResponse>>): List<GIFModel> {
                return from.data?.map { gif ->
                    gif.mapToDomain()
                } ?: emptyList()
            }
        }.execute()
    }

    /**
     * Returns the service's RoomMentionExists object unchanged, or null when the response has no
     * data.
     */
    override suspend fun fetchMentionExists(messageGroupId: Int?): Flow<RoomMentionExists?> {
        return object : ApiCallTask<BaseResponse<RoomMentionExists>, RoomMentionExists?>() {
            override suspend fun callService(): BaseResponse<RoomMentionExists> {
                return commoService.fetchMentionExists(messageGroupId = messageGroupId)
            }

            override fun mapResponse(from: BaseResponse<RoomMentionExists>): RoomMentionExists? {
                return from.data
            }
        }.execute()
    }

    /**
     * Passes messageGroupId, scroll, datetime and limit through as given, and maps each
     * MessageResponse to a MessageModel.
     */
    override suspend fun fetchMessageList(request: MessageRequest): Flow<List<MessageModel>> {
        return object : ApiCallTask<BaseResponse<List<MessageResponse>>, List<MessageModel>>() {
            override suspend fun callService(): BaseResponse<List<MessageResponse>> {
                return commoService.fetchMessageList(
                    messageGroupId = request.messageGroupId,
                    scroll = request.scroll,
                    datetime = request.datetime,
                    limit = request.limit
                )
            }

            override fun mapResponse(from: BaseResponse<List<MessageResponse>>): List<MessageModel> {
                return from.data?.map { it.mapToDomain() } ?: emptyList()
            }
        }.execute()
    }

    /**
     * Returns the shared-content summary of one room as a single model, or null when the response
     * has no data.
     */
    override suspend fun fetchMessageShared(request: SharedRequest): Flow<SharedModel?> {
        return object : ApiCallTask<BaseResponse<SharedResponse>, SharedModel?>() {
            override suspend fun callService(): BaseResponse<SharedResponse> {
                return commoService.fetchMessageShared(
                    messageGroupId = request.messageGroupId,
                    datetime = request.datetime,
                    limit = request.limit
                )
            }

            override fun mapResponse(from: BaseResponse<SharedResponse>): SharedModel? {
                return from.data?.mapToDomain()
            }

        }.execute()
    }

    /**
     * Pages shared messages of a single request.type, keyed by a datetime string and cached in
     * sharedByTypeScope.
     */
    override suspend fun fetchMessageSharedByType(request: SharedRequest): Flow<PagingData<MessagePayload>> {
        sharedByTypeScope?.cancel()
        // The flow returned by the previous call is tied to the scope cancelled above, so its
        // cached paging ends once this call starts.
        val scope = CoroutineScope(Dispatchers.IO).also { sharedByTypeScope = it }
        // The prefetch distance is a third of the page size by integer division. For example,
        // limit 30 prefetches 10 items ahead, and limit 2 gives 0.
        return Pager(
            config = PagingConfig(
                pageSize = request.limit,
                prefetchDistance = request.limit / 3,
            ),
            pagingSourceFactory = {
                object :
                    ServiceKeyedPagingSource<String, BaseResponse<List<MessageResponse>>, MessagePayload>() {
                    /**
                     * The paging key is sent as datetime. request.datetime is not sent as the
                     * cursor here; it is only compared in getPrevKey.
                     */
                    override suspend fun callService(page: String?): BaseResponse<List<MessageResponse>> {
                        return commoService.fetchMessageSharedByType(
                            type = request.type.value,
                            messageGroupId = request.messageGroupId,
                            datetime = page,
                            limit = request.limit
                        )
                    }

                    override fun getNextKey(
                        page: String?,
                        response: List<MessagePayload>
                    ): String? {
                        if (response.isEmpty())
                            return null

                        // The next key is the datetimeCreate of the last mapped item. A page whose
                        // last item has a null datetimeCreate ends paging just like an empty page
                        // does.
                        return response.lastOrNull()?.datetimeCreate
                    }

                    override fun getPrevKey(
                        page: String?,
                        prevPage: String?
                    ): String? {
                        // A page keyed by request.datetime counts as the start and has no previous
                        // key.
                        if (page == request.datetime)
                            return null

                        return prevPage
                    }

                    override fun isForceReFetch(): Boolean {
                        return false
                    }

                    /**
                     * Each message is mapped with mapToPayload rather than mapToDomain, so the
                     * items arrive as MessagePayload.
                     */
                    override fun mapResponse(from: BaseResponse<List<MessageResponse>>): List<MessagePayload> {
                        return from.data?.map { it.mapToPayload() } ?: emptyList()
                    }
                }
            },
        ).flow.cachedIn(scope)
    }

    /**
     * Fetches the pinned messages of one room and pin type. PinMessageResponse maps to the same
     * MessageModel that fetchMessageList produces.
     */
    override suspend fun fetchPinMessage(request: RoomPinRequest): Flow<List<MessageModel>> {
        return object : ApiCallTask<BaseResponse<List<PinMessageResponse>>, List<MessageModel>>() {
            override suspend fun callService(): BaseResponse<List<PinMessageResponse>> {
                return commoService.fetchPinMessage(
                    messageGroupId = request.messageGroupId,
                    pinType = request.pinType
                )
            }

            override fun mapResponse(from: BaseResponse<List<PinMessageResponse>>): List<MessageModel> {
                return from.data?.map { it.mapToDomain() } ?: emptyList()
            }

        }.execute()
    }

    /**
     * Fetches pinned rooms for roomType, passing null on to the service as is.
     */
    override suspend fun fetchPinRoom(roomType: Int?): Flow<List<RoomModel>> {
        return object : ApiCallTask<BaseResponse<List<RoomResponse>>, List<RoomModel>>() {
            override suspend fun callService(): BaseResponse<List<RoomResponse>> {
                return commoService.fetchPinList(roomType = roomType)
            }

            override fun mapResponse(from: BaseResponse<List<RoomResponse>>): List<RoomModel> {
                return from.data?.map { room ->
                    room.mapToDomain()
                } ?: emptyList()
            }
        }.execute()
    }

    /**
     * A response without data yields true, so the popup counts as enabled unless the server
     * explicitly says otherwise.
     */
    override suspend fun fetchPopup(): Flow<Boolean> {
        return object : ApiCallTask<BaseResponse<PopupResponse>, Boolean>() {
            override suspend fun callService(): BaseResponse<PopupResponse> {
                return commoService.fetchPopup()
            }

            override fun mapResponse(from: BaseResponse<PopupResponse>): Boolean {
                return from.data?.isEnabled ?: true
            }
        }.execute()
    }

    /**
     * Returns the configured reaction emoji from settingEmoji, or an empty list when the response
     * has no data.
     */
    override suspend fun fetchReactionSetting(): Flow<List<String>> {
        return object : ApiCallTask<BaseResponse<FeelingSettingResponse>, List<String>>() {
            override suspend fun callService(): BaseResponse<FeelingSettingResponse> {
                return commoService.fetchFeelingEmoji()
            }

            override fun mapResponse(from: BaseResponse<FeelingSettingResponse>): List<String> {
                return from.data?.settingEmoji ?: emptyList()
            }
        }.execute()
    }

    /**
     * Uses the same fetchRoomList endpoint and the same three arguments as fetchRooms, but maps
     * each room with mapToPeople to a PeopleModel.
     */
    override suspend fun fetchRecentRoom(request: RoomRequest): Flow<List<PeopleModel>> {
        return object : ApiCallTask<BaseResponse<List<RoomResponse>>, List<PeopleModel>>() {
            override suspend fun callService(): BaseResponse<List<RoomResponse>> {
                return commoService.fetchRoomList(
                    timestamp = request.timestamp,
                    limit = request.limit,
                    messageGroupType = request.messageGroupType,
                )
            }

            override fun mapResponse(from: BaseResponse<List<RoomResponse>>): List<PeopleModel> {
                return from.data?.map { room ->
                    room.mapToPeople()
                } ?: emptyList()
            }

        }.execute()
    }

    /**
     * Passes seven fields of the request to the service and maps the room info, or yields null
     * when the response has no data.
     */
    override suspend fun fetchRoomInfo(request: RoomInfoRequest): Flow<RoomInfoModel?> {
        return object : ApiCallTask<BaseResponse<RoomInfoResponse>, RoomInfoModel?>() {
            override suspend fun callService(): BaseResponse<RoomInfoResponse> {
                return commoService.fetchRoomInfo(
                    senderId = request.senderId,
                    receiverId = request.receiverId,
                    messageGroupId = request.messageGroupId,
                    actionType = request.actionType,
                    contentId = request.contentId,
                    coordinatorId = request.coordinatorId,
                    contentType = request.contentType,
                )
            }

            override fun mapResponse(from: BaseResponse<RoomInfoResponse>): RoomInfoModel? {
                return from.data?.mapToDomain()
            }
        }.execute()
    }

    /**
     * This Rx variant passes only senderId, contentId and contentType to the service and maps the
     * data inside the Single's map step, not through ApiCallTask.
     */
    override fun fetchRoomInfoRx(request: RoomInfoRequest): Single<RoomInfoModel?> {
        return commoService.fetchRoomInfo(
            senderId = request.senderId,
            contentId = request.contentId,
            contentType = request.contentType,
        ).map { it.data?.mapToDomain() }
    }

    /**
     * Pages room members by page number, cached in roomMembersScope, which the next call cancels
     * and replaces.
     */
    override suspend fun fetchRoomMembers(request: RoomMemberRequest): Flow<PagingData<RoomMemberModel>> {
        roomMembersScope?.cancel()
        val scope = CoroutineScope(Dispatchers.IO).also { roomMembersScope = it }
        return Pager(
            config = PagingConfig(
                pageSize = request.limit,
                prefetchDistance = 8,
            ),
            pagingSourceFactory = {
                object :
                    ServiceKeyedPagingSource<Int, BaseResponse<List<RoomMemberResponse>>, RoomMemberModel>() {
                    /**
                     * The first load has a null key and sends request.page. Later loads send the
                     * key that getNextKey produced.
                     */
                    override suspend fun callService(page: Int?): BaseResponse<List<RoomMemberResponse>> {
                        return commoService.fetchRoomMember(
                            type = request.type,
                            messageGroupId = request.messageGroupId,
                            page = page ?: request.page,
                            limit = request.limit
                        )
                    }

                    override fun getNextKey(
                        page: Int?,
                        response: List<RoomMemberModel>
                    ): Int? {
                        if (response.isEmpty())
                            return null

                        // The next key is (page ?: 1) + 1. For example, page 2 is followed by page
                        // 3, and an empty page ends paging.
                        return (page ?: 1) + 1
                    }

                    override fun getPrevKey(
                        page: Int?,
                        prevPage: Int?
                    ): Int? {
                        if (page == 1)
                            return null

                        return prevPage
                    }

                    override fun isForceReFetch(): Boolean {
                        return false
                    }

                    /**
                     * Each member maps through mapToRoomMembers. Missing data gives an empty page,
                     * which ends paging.
                     */
                    override fun mapResponse(from: BaseResponse<List<RoomMemberResponse>>): List<RoomMemberModel> {
                        return from.data?.map { member ->
                            member.mapToRoomMembers()
                        } ?: emptyList()
                    }
                }
            },
        ).flow.cachedIn(scope)
    }

    /**
     * Pages member search results for mentions the same way fetchRoomMembers pages members, but
     * sends request.search and maps each member with mapToMention to MentionModel.Profile.
     */
    override suspend fun fetchRoomMembersSearch(request: RoomMemberSearchRequest): Flow<PagingData<MentionModel.Profile>> {
        roomMembersSearchScope?.cancel()
        // Because the scope is cancelled and replaced here, a new search ends the caching of the
        // previous search's flow.
        val scope = CoroutineScope(Dispatchers.IO).also { roomMembersSearchScope = it }
        return Pager(
            config = PagingConfig(
                pageSize = request.limit,
                prefetchDistance = 8,
            ),
            pagingSourceFactory = {
                object :
                    ServiceKeyedPagingSource<Int, BaseResponse<List<RoomMemberResponse>>, MentionModel.Profile>() {
                    /**
                     * A null key falls back to request.page, the same as in fetchRoomMembers.
                     */
                    override suspend fun callService(page: Int?): BaseResponse<List<RoomMemberResponse>> {
                        return commoService.fetchRoomMemberSearch(
                            search = request.search,
                            messageGroupId = request.messageGroupId,
                            page = page ?: request.page,
                            limit = request.limit
                        )
                    }

                    override fun getNextKey(
                        page: Int?,
                        response: List<MentionModel.Profile>
                    ): Int? {
                        if (response.isEmpty())
                            return null

                        return (page ?: 1) + 1
                    }

                    override fun getPrevKey(
                        page: Int?,
                        prevPage: Int?
                    ): Int? {
                        if (page == 1)
                            return null

                        return prevPage
                    }

                    override fun isForceReFetch(): Boolean {
                        return false
                    }

                    override fun mapResponse(from: BaseResponse<List<RoomMemberResponse>>): List<MentionModel.Profile> {
                        return from.data?.map { member ->
                            member.mapToMention()
                        } ?: emptyList()
                    }
                }
            },
        ).flow.cachedIn(scope)
    }

    /**
     * Uses the same endpoint as fetchRecentRoom, but maps each room with mapToDomain to a
     * RoomModel.
     */
    override suspend fun fetchRooms(request: RoomRequest): Flow<List<RoomModel>> {
        return object : ApiCallTask<BaseResponse<List<RoomResponse>>, List<RoomModel>>() {
            override suspend fun callService(): BaseResponse<List<RoomResponse>> {
                return commoService.fetchRoomList(
                    limit = request.limit,
                    timestamp = request.timestamp,
                    messageGroupType = request.messageGroupType,
                )
            }

            override fun mapResponse(from: BaseResponse<List<RoomResponse>>): List<RoomModel> {
                return from.data?.map { it.mapToDomain() } ?: emptyList()
            }
        }.execute()
    }

    /**
     * Pages rooms by a timestamp key and maps them to ForwardModel, with request.search sent on
     * every page. The flow is cached in roomsPagingScope.
     */
    override suspend fun fetchRoomsPaging(request: RoomRequest): Flow<PagingData<ForwardModel>> {
        roomsPagingScope?.cancel()
        val scope = CoroutineScope(Dispatchers.IO).also { roomsPagingScope = it }
        return Pager(
            config = PagingConfig(
                pageSize = request.limit,
                prefetchDistance = 8,
            ),
            pagingSourceFactory = {
                object :
                    ServiceKeyedPagingSource<String, BaseResponse<List<RoomResponse>>, ForwardModel>() {
                    /**
                     * The key is sent as timestamp. request.timestamp is only compared in
                     * getPrevKey and is not sent here.
                     */
                    override suspend fun callService(page: String?): BaseResponse<List<RoomResponse>> {
                        return commoService.fetchRoomList(
                            limit = request.limit,
                            timestamp = page,
                            messageGroupType = request.messageGroupType,
                            search = request.search,
                        )
                    }

                    override fun getNextKey(
                        page: String?,
                        response: List<ForwardModel>
                    ): String? {
                        if (response.isEmpty())
                            return null

                        // The next key is the datetime of the last room. For example, a page
                        // ending with a room whose datetime is T asks next for timestamp T, and a
                        // null datetime ends paging.
                        return response.lastOrNull()?.datetime
                    }

                    override fun getPrevKey(
                        page: String?,
                        prevPage: String?
                    ): String? {
                        // A page keyed by the request's own timestamp is treated as the first page
                        // and has no previous key.
                        if (page == request.timestamp)
                            return null

                        return prevPage
                    }

                    override fun isForceReFetch(): Boolean {
                        return false
                    }

                    override fun mapResponse(from: BaseResponse<List<RoomResponse>>): List<ForwardModel> {
                        return from.data?.map { room ->
                            room.mapToForward()
                        } ?: emptyList()
                    }
                }
            },
        ).flow.cachedIn(scope)
    }

    /**
     * Pages the accounts that read a message, keyed by read time. This flow is not cached in any
     * scope.
     */
    override suspend fun fetchSeenBy(request: ReadRequest): Flow<PagingData<MessageAccountsRead.MessageAccount>> {
        return Pager(
            config = PagingConfig(
                pageSize = request.limit,
                prefetchDistance = 8,
            ),
            pagingSourceFactory = {
                object :
                    ServiceKeyedPagingSource<String, BaseResponse<List<MessageAccountsReadResponse.MessageAccountResponse>>, MessageAccountsRead.MessageAccount>() {
                    override suspend fun callService(page: String?): BaseResponse<List<MessageAccountsReadResponse.MessageAccountResponse>> {
                        // The first load falls back to request.datetime. Later loads send the
                        // datetimeRead of the last account on the previous page.
                        return commoService.fetchSeenBy(
                            messageId = request.messageId,
                            datetime = page ?: request.datetime,
                            limit = request.limit,
                        )
                    }

                    override fun getNextKey(
                        page: String?,
                        response: List<MessageAccountsRead.MessageAccount>
                    ): String? {
                        if (response.isEmpty())
                            return null

                        return response.lastOrNull()?.datetimeRead
                    }

                    override fun getPrevKey(
                        page: String?,
                        prevPage: String?
                    ): String? {
                        // There is no start check here, so every page reports the prevPage it was
                        // given, including the first page.
                        return prevPage
                    }

                    override fun isForceReFetch(): Boolean {
                        return false
                    }

                    override fun mapResponse(from: BaseResponse<List<MessageAccountsReadResponse.MessageAccountResponse>>): List<MessageAccountsRead.MessageAccount> {
                        return from.data?.map { account ->
                            account.mapToDomain()
                        } ?: emptyList()
                    }
                }
            },
        ).flow
    }

    /**
     * Writes results into sticker instead of returning them. collectionId and keyword are handled
     * independently. With both set, the collection list is emitted first and the keyword results
     * last, so the search results remain. With both null, nothing is emitted.
     */
    override suspend fun fetchSticker(collectionId: Int?, keyword: String?) {
        collectionId?.let {
            // Show cached stickers first, then emit the fresh list only if it changed
            cacheStickerData[collectionId]?.let {
                sticker.emit(it)
            }
            val data = commoService.fetchStickerCollection(
                id = collectionId,
            ).data?.map { sticker ->
                sticker.mapToDomain()
            } ?: emptyList()

            // A fresh list replaces what is shown whenever it differs from the cached one, so a
            // grown, shrunk or changed collection is shown at once. With no cache entry any
            // result, even an empty one, is emitted.
            if (cacheStickerData[collectionId] != data) {
                sticker.emit(data)
            }
            // The cache is overwritten with the latest list, so the next call for this collection
            // first shows it.
            cacheStickerData[collectionId] = data
        }
        // Keyword results are neither compared with nor stored in cacheStickerData. They go
        // straight to sticker, although the StateFlow still skips an emit equal to its current
        // value.
        keyword?.let {
            val data = commoService.fetchStickerCollection(
                search = keyword,
            ).data?.map { sticker ->
                sticker.mapToDomain()
            } ?: emptyList()
            sticker.emit(data)
        }
    }

    /**
     * A single service call fills both flows, the collection anchors first and then the stickers
     * from the same response. Either part missing becomes an empty list.
     */
    override suspend fun fetchStickerCollection() {
        val data = commoService.fetchStickerCollection().data
        stickerCollection.emit(data?.collection?.map { collection ->
            collection.mapToDomain()
        } ?: emptyList())
        // This overwrites any sticker list that fetchSticker emitted earlier.
        sticker.emit(data?.sticker?.map { sticker ->
            sticker.mapToDomain()
        } ?: emptyList())
    }

    override suspend fun fetchStickerRecent(): Flow<List<StickerModel>> {
        return object : ApiCallTask<BaseResponse<List<StickerResponse>>, List<StickerModel>>() {
            override suspend fun callService(): BaseResponse<List<StickerResponse>> {
                return commoService.fetchStickerRecently()
            }

            /**
             * Returns recently used stickers, with an empty list when the response has no data.
             */
            override fun mapResponse(from: BaseResponse<List<StickerResponse>>): List<StickerModel> {
                return from.data?.map { sticker ->
                    sticker.mapToDomain()
                } ?: emptyList()
            }
        }.execute()
    }

    override suspend fun fetchStickerSetting() {
        // Only an explicit true from the server enables sticker preview. Missing data or false
        // stores false.
        pref.isPreviewSticker = commoService.fetchStickerSetting().data?.isEnabledStickerPreview == true
    }

    /**
     * Pages the accounts that have not seen a message, by page number starting at 1. This flow is
     * not cached in any scope.
     */
    override suspend fun fetchUnseen(request: ReadRequest): Flow<PagingData<MessageAccountsRead.MessageAccount>> {
        return Pager(
            config = PagingConfig(
                pageSize = request.limit,
                prefetchDistance = 8,
            ),
            pagingSourceFactory = {
                object :
                    ServiceKeyedPagingSource<Int, BaseResponse<List<MessageAccountsReadResponse.MessageAccountResponse>>, MessageAccountsRead.MessageAccount>() {
                    override suspend fun callService(page: Int?): BaseResponse<List<MessageAccountsReadResponse.MessageAccountResponse>> {
                        return commoService.fetchUnseen(
                            messageId = request.messageId,
                            page = page ?: 1,
                            limit = request.limit,
                        )
                    }

                    override fun getNextKey(
                        page: Int?,
                        response: List<MessageAccountsRead.MessageAccount>
                    ): Int? {
                        if (response.isEmpty())
                            return null

                        // The next key advances by one, for example page 1 to page 2, and an empty
                        // page ends paging.
                        return (page ?: 1) + 1
                    }

                    override fun getPrevKey(
                        page: Int?,
                        prevPage: Int?
                    ): Int? {
                        if (page == 1)
                            return null

                        return prevPage
                    }

                    override fun isForceReFetch(): Boolean {
                        return false
                    }

                    override fun mapResponse(from: BaseResponse<List<MessageAccountsReadResponse.MessageAccountResponse>>): List<MessageAccountsRead.MessageAccount> {
                        return from.data?.map { account ->
                            account.mapToDomain()
                        } ?: emptyList()
                    }
                }
            },
        ).flow
    }

    /**
     * Counts the forward as successful only on status code exactly 200. For example, 201 yields
     * false.
     */
    override suspend fun forwardMessage(request: ForwardRequest): Flow<Boolean> {
        return object : ApiCallTask<BaseResponse<Any>, Boolean>() {
            override suspend fun callService(): BaseResponse<Any> {
                return commoService.forwardMessage(request)
            }

            override fun mapResponse(from: BaseResponse<Any>): Boolean {
                return from.statusCode == 200
            }
        }.execute()
    }

    /**
     * Resets sticker to empty before returning the same shared flow, so a collector starts from an
     * empty list. Calling it after a fetch clears that fetch's result until the next emit.
     */
    override fun getSicker(): Flow<List<StickerModel>> {
        sticker.value = emptyList()
        return sticker
    }

    /**
     * Resets stickerCollection to empty in the same way before returning it. Call it before
     * fetchStickerCollection, or the reset hides the loaded anchors.
     */
    override fun getSickerCollection(): Flow<List<StickerAnchorModel>> {
        stickerCollection.value = emptyList()
        return stickerCollection
    }

    /**
     * Applies mapToDomain to data directly, with no empty-list fallback, and always yields one
     * SearchRoomModel.
     */
    override suspend fun searchRooms(request: SearchRequest): Flow<SearchRoomModel> {
        return object : ApiCallTask<BaseResponse<SearchRoomResponse>, SearchRoomModel>() {
            override suspend fun callService(): BaseResponse<SearchRoomResponse> {
                return commoService.searchRoom(search = request.search)
            }

            override fun mapResponse(from: BaseResponse<SearchRoomResponse>): SearchRoomModel {
                return from.data.mapToDomain()
            }
        }.execute()
    }

    /**
     * Sends the whole request and returns the response's data untyped, as Any.
     */
    override suspend fun unpinMessage(request: DeletePinMessageRequest): Flow<Any?> {
        return object : ApiCallTask<BaseResponse<Any>, Any?>() {
            override suspend fun callService(): BaseResponse<Any> {
                return commoService.deletePinMessage(request)
            }

            override fun mapResponse(from: BaseResponse<Any>): Any? {
                return from.data
            }
        }.execute()
    }

    /**
     * Sends the locally stored GIF preview flag to the server. It is the counterpart of
     * fetchGIFSetting, which copies the server's flag into pref.
     */
    override suspend fun updateGIFSetting() {
        commoService.updateGIFSetting(
            SettingRequest(
                isEnabledGIFPreview = pref.isPreviewGIF,
            )
        )
    }

    /**
     * A response without data yields true, the same default that fetchPopup uses.
     */
    override suspend fun updatePopup(request: PopupRequest): Flow<Boolean> {
        return object : ApiCallTask<BaseResponse<Boolean>, Boolean>() {
            override suspend fun callService(): BaseResponse<Boolean> {
                return commoService.updatePopup(request)
            }

            override fun mapResponse(from: BaseResponse<Boolean>): Boolean {
                return from.data ?: true
            }
        }.execute()
    }

    override suspend fun updateReactionSetting(request: FeelingSettingRequest): Flow<Boolean> {
        return object : ApiCallTask<BaseResponse<Unit>, Boolean>() {
            override suspend fun callService(): BaseResponse<Unit> {
                return commoService.updateFeelingEmoji(request)
            }

            override fun mapResponse(from: BaseResponse<Unit>): Boolean {
                // The status range is inclusive at both ends. For example, 204 and 300 give true,
                // and 404 gives false.
                return from.statusCode in 200..300
            }
        }.execute()
    }

    /**
     * Calls addRoomMember and discards its result. mapResponse ignores its input, so once the
     * service call returns the result is always true.
     */
    override suspend fun updateRoomMember(request: UpdateRoomMemberRequest): Flow<Boolean> {
        return object : ApiCallTask<Unit, Boolean>() {
            override suspend fun callService() {
                commoService.addRoomMember(request)
            }

            override fun mapResponse(from: Unit): Boolean {
                return true
            }
        }.execute()
    }

    /**
     * The flow carries Unit, so collectors learn only that the update has finished.
     */
    override suspend fun updateRoomStatus(request: RoomStatusRequest): Flow<Unit> {
        return object : ApiCallTask<BaseResponse<Unit>, Unit>() {
            override suspend fun callService(): BaseResponse<Unit> {
                return commoService.updateRoomStatus(request)
            }

            override fun mapResponse(from: BaseResponse<Unit>) {
                from.data
            }
        }.execute()
    }

    /**
     * Sends pref.isPreviewSticker to the server. It is the counterpart of fetchStickerSetting,
     * which writes that flag from the server's response.
     */
    override suspend fun updateStickerSetting() {
        commoService.updateStickerSetting(
            SettingRequest(
                isEnabledStickerPreview = pref.isPreviewSticker,
            )
        )
    }
}
