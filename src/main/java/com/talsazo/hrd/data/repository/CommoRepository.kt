/*
 * Defines the data contract for the chat feature: rooms, messages, mentions, reactions, GIFs,
 * stickers and a popup flag. Most calls are suspend functions returning a Flow, so a caller must
 * be in a coroutine to obtain the stream and then collect it for results; long lists arrive as
 * PagingData flows for the Paging library. Request objects bundle each call's filters, and several
 * calls reuse one request type for different views. fetchRoomInfoRx is the single RxJava entry
 * point, and several GIF and sticker calls return Unit, so nothing comes back through the call
 * itself.
 */
package com.talsazo.hrd.data.repository

import androidx.paging.PagingData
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
import com.talsazo.hrd.data.model.request.commo.SharedRequest
import com.talsazo.hrd.data.model.request.commo.UpdateRoomMemberRequest
import com.talsazo.hrd.data.model.response.commo.RoomMentionExists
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
import com.talsazo.socket.model.message.MessageAccountsRead
import com.talsazo.socket.model.message.MessageFeelingCount
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageTransaction
import kotlinx.coroutines.flow.Flow
import io.reactivex.Single

interface CommoRepository {
    //    Room
    suspend fun fetchPinRoom(roomTypeId: Int?): Flow<List<RoomModel>>
    /**
     * fetchRecentRoom, fetchRooms and fetchRoomsPaging all take a RoomRequest, yet yield
     * PeopleModel lists, RoomModel lists or paged ForwardModel items respectively.
     */
    suspend fun fetchRecentRoom(request: RoomRequest): Flow<List<PeopleModel>>
    suspend fun fetchRooms(request: RoomRequest): Flow<List<RoomModel>>
    suspend fun fetchRoomsPaging(request: RoomRequest): Flow<PagingData<ForwardModel>>
    suspend fun updateRoomStatus(request: RoomStatusRequest): Flow<Unit>
    suspend fun fetchRoomInfo(request: RoomInfoRequest): Flow<RoomInfoModel>
    /**
     * Same request and result as fetchRoomInfo but as an RxJava Single; it is not suspend, so it
     * can be called outside a coroutine.
     */
    fun fetchRoomInfoRx(request: RoomInfoRequest): Single<RoomInfoModel>
    suspend fun fetchRoomMembers(request: RoomMemberRequest): Flow<PagingData<RoomMemberModel>>
    /**
     * Emits only a Boolean outcome, not the updated member.
     */
    suspend fun updateRoomMember(request: UpdateRoomMemberRequest): Flow<Boolean>

    //    Message
    suspend fun fetchMessageList(request: MessageRequest): Flow<List<MessageModel>>
    /**
     * Both shared-message calls take SharedRequest: this one pages raw MessagePayload items, while
     * fetchMessageShared emits a single SharedModel.
     */
    suspend fun fetchMessageSharedByType(request: SharedRequest): Flow<PagingData<MessagePayload>>
    suspend fun fetchMessageShared(request: SharedRequest): Flow<SharedModel>
    /**
     * Seen and unseen lists share ReadRequest and page the same MessageAccount type.
     */
    suspend fun fetchSeenBy(request: ReadRequest): Flow<PagingData<MessageAccountsRead.MessageAccount>>
    suspend fun fetchUnseen(request: ReadRequest): Flow<PagingData<MessageAccountsRead.MessageAccount>>
    suspend fun searchRooms(request: SearchRequest): Flow<SearchRoomModel>
    suspend fun fetchPinMessage(request: RoomPinRequest): Flow<List<MessageModel>>
    suspend fun forwardMessage(request: ForwardRequest): Flow<Boolean>
    /**
     * Emits a String, whereas forwardMessage above emits a Boolean.
     */
    suspend fun deleteMessageHistory(request: DeleteMessageRequest): Flow<String>

    //    Mention
    suspend fun fetchRoomMembersSearch(request: RoomMemberSearchRequest): Flow<PagingData<MentionModel.Profile>>
    suspend fun fetchMentionExists(chatRoomId: Int?): Flow<RoomMentionExists>

    //    Feeling
    suspend fun fetchReactionSetting(): Flow<List<String>>
    suspend fun updateReactionSetting(request: FeelingSettingRequest): Flow<Boolean>
    /**
     * Takes a bare String id rather than a request object.
     */
    suspend fun fetchFeelingCount(id: String): Flow<MessageFeelingCount>
    suspend fun fetchFeelingList(request: FeelingListRequest): Flow<List<MessageTransaction>>
    suspend fun fetchFeelingRecent(): Flow<List<String>>
    suspend fun fetchEmojiRecent(): Flow<List<String>>

    //    GIF
    suspend fun fetchGIF(key: String? = null): Flow<PagingData<GIFModel>>
    suspend fun fetchGIFTrending(): Flow<List<GIFModel>>
    suspend fun fetchGIFCategory(): Flow<List<GIFCategoryModel>>
    suspend fun fetchGIFRecent(): Flow<List<GIFModel>>
    /**
     * The GIF and sticker setting calls take no arguments and return Unit, so callers get no
     * result from the call itself.
     */
    suspend fun fetchGIFSetting()
    suspend fun updateGIFSetting()

    //    Sticker
    fun getSicker(): Flow<List<StickerModel>>
    suspend fun fetchSticker(id: Int? = null, key: String? = null)
    suspend fun fetchStickerRecent(): Flow<List<StickerModel>>
    suspend fun fetchStickerSetting()
    suspend fun updateStickerSetting()
    /**
     * Likewise the only source of StickerAnchorModel lists, as fetchStickerCollection returns
     * Unit.
     */
    fun getSickerCollection(): Flow<List<StickerAnchorModel>>
    suspend fun fetchStickerCollection()

    //    Popup Message Commo
    suspend fun fetchPopup(): Flow<Boolean>
    suspend fun updatePopup(request: PopupRequest): Flow<Boolean>

    /**
     * Emits Any, so callers can rely on an emission arriving but not on its type.
     */
    suspend fun unpinMessage(request: DeletePinMessageRequest): Flow<Any>
}
