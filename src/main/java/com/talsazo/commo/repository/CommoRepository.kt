/*
 * Declares the data calls for chat: GIFs, stickers, emoji and reactions, room info and members,
 * messages, pins, read lists and shared items. Most calls are suspend functions that return a
 * Flow. Some emit a plain list, and others emit PagingData for long lists such as members, read
 * lists and shared items. fetchRoomInfoRx returns an RxJava Single instead, and the two sticker
 * getters are ordinary functions.
 */
package com.talsazo.commo.repository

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
import com.talsazo.commo.model.request.SharedRequest
import com.talsazo.commo.model.request.UpdateRoomMemberRequest
import com.talsazo.commo.model.ui.RoomInfoModel

import com.talsazo.commo.model.response.RoomMentionExists
import com.talsazo.commo.model.ui.ForwardModel
import com.talsazo.commo.model.ui.GIFCategoryModel
import com.talsazo.commo.model.ui.GIFModel
import com.talsazo.commo.model.ui.MentionModel
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.commo.model.ui.RoomMemberModel
import com.talsazo.commo.model.ui.RoomModel
import com.talsazo.commo.model.ui.SearchRoomModel
import com.talsazo.commo.model.ui.SharedModel
import com.talsazo.commo.model.ui.StickerAnchorModel
import com.talsazo.commo.model.ui.StickerModel
import com.talsazo.core.model.ui.PeopleModel
import com.talsazo.socket.model.message.MessageAccountsRead
import com.talsazo.socket.model.message.MessageFeelingCount
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageTransaction
import androidx.paging.PagingData

import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

interface CommoRepository {
  suspend fun updatePopup(request: PopupRequest): Flow<Boolean>
  suspend fun fetchPopup(): Flow<Boolean>
  /**
   * Returns Unit, like the other GIF and sticker setting calls and the sticker fetch calls, so the
   * caller gets no data from the call itself.
   */
  suspend fun updateGIFSetting()
  suspend fun fetchGIFSetting()
  suspend fun fetchGIFRecent(): Flow<List<GIFModel>>
  suspend fun fetchGIFCategory(): Flow<List<GIFCategoryModel>>
  suspend fun fetchGIFTrending(): Flow<List<GIFModel>>
  /**
   * The null default is fixed here, because an override cannot declare its own default, so a call
   * through this interface without a keyword passes null.
   */
  suspend fun fetchGIF(keyword: String? = null): Flow<PagingData<GIFModel>>

  /**
   * The Flow may emit null, so collectors must handle a missing room info model.
   */
  suspend fun fetchRoomInfo(request: RoomInfoRequest): Flow<RoomInfoModel?>
  /**
   * Takes the same ReadRequest as fetchUnseen, so one request value can drive both paged account
   * lists.
   */
  suspend fun fetchSeenBy(request: ReadRequest): Flow<PagingData<MessageAccountsRead.MessageAccount>>
  suspend fun fetchUnseen(request: ReadRequest): Flow<PagingData<MessageAccountsRead.MessageAccount>>
  suspend fun fetchPinMessage(request: RoomPinRequest): Flow<List<MessageModel>>
  suspend fun fetchPinRoom(roomType: Int?): Flow<List<RoomModel>>
  suspend fun fetchMessageShared(request: SharedRequest): Flow<SharedModel?>
  /**
   * Both the group id and the emitted value may be null, so callers must handle a null result.
   */
  suspend fun fetchMentionExists(messageGroupId: Int?): Flow<RoomMentionExists?>
  suspend fun fetchFeelingList(request: FeelingListRequest): Flow<List<MessageTransaction>>
  suspend fun fetchFeelingCount(messageId: String?): Flow<MessageFeelingCount?>
  /**
   * Takes the same SharedRequest as fetchMessageShared but emits paged MessagePayload items
   * instead of one nullable SharedModel.
   */
  suspend fun fetchMessageSharedByType(request: SharedRequest): Flow<PagingData<MessagePayload>>
  suspend fun fetchMessageList(request: MessageRequest): Flow<List<MessageModel>>
  suspend fun fetchRoomMembersSearch(request: RoomMemberSearchRequest): Flow<PagingData<MentionModel.Profile>>
  suspend fun fetchRoomMembers(request: RoomMemberRequest): Flow<PagingData<RoomMemberModel>>
  suspend fun fetchRooms(request: RoomRequest): Flow<List<RoomModel>>
  suspend fun searchRooms(request: SearchRequest): Flow<SearchRoomModel>
  suspend fun fetchRoomsPaging(request: RoomRequest): Flow<PagingData<ForwardModel>>
  suspend fun fetchRecentRoom(request: RoomRequest): Flow<List<PeopleModel>>
  /**
   * Not a suspend function, so RxJava code can call it without a coroutine, using the same
   * RoomInfoRequest as fetchRoomInfo.
   */
  fun fetchRoomInfoRx(request: RoomInfoRequest): Single<RoomInfoModel?>
  suspend fun updateRoomStatus(request: RoomStatusRequest): Flow<Unit>
  suspend fun deleteMessageHistory(request: DeleteMessageRequest): Flow<String?>
  suspend fun forwardMessage(request: ForwardRequest): Flow<Boolean>
  suspend fun fetchEmojiRecent(): Flow<List<String>>
  suspend fun updateRoomMember(request: UpdateRoomMemberRequest): Flow<Boolean>
  suspend fun fetchFeelingRecent(): Flow<List<String>>
  suspend fun fetchReactionSetting(): Flow<List<String>>
  suspend fun updateReactionSetting(request: FeelingSettingRequest): Flow<Boolean>
  suspend fun fetchStickerRecent(): Flow<List<StickerModel>>
  suspend fun updateStickerSetting()
  suspend fun fetchStickerSetting()
  suspend fun fetchSticker(collectionId: Int? = null, keyword: String? = null)
  suspend fun fetchStickerCollection()

  /**
   * Unlike the fetch calls, these getters are not suspend functions, so a caller can obtain the
   * Flow outside a coroutine and collect it later.
   */
  fun getSickerCollection(): Flow<List<StickerAnchorModel>>
  fun getSicker(): Flow<List<StickerModel>>
  /**
   * The emitted type is Any?, so callers cannot read a typed result from it.
   */
  suspend fun unpinMessage(request: DeletePinMessageRequest): Flow<Any?>
}
