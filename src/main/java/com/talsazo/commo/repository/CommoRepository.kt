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

import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

interface CommoRepository {
  /**
   * Calls returning Flow<Void> carry no usable payload. A collector can only observe completion or
   * an error.
   */
  suspend fun updatePopup(request: PopupRequest): Flow<Void>
  /**
   * Flow<*> is star-projected, so callers must cast each emitted value to the type they expect.
   */
  suspend fun fetchPopup(): Flow<*>
  suspend fun updateGIFSetting()
  suspend fun fetchGIFSetting()
  suspend fun fetchGIFRecent(): Flow<*>
  suspend fun fetchGIFCategory(): Flow<*>
  suspend fun fetchGIFTrending(): Flow<*>
  /**
   * A null keyword is the default, so callers may omit it.
   */
  suspend fun fetchGIF(keyword: String? = null): Flow<*>

  suspend fun fetchRoomInfo(request: RoomInfoRequest): Flow<RoomInfoModel>
  suspend fun fetchSeenBy(request: ReadRequest): Flow<*>
  suspend fun fetchUnseen(request: ReadRequest): Flow<*>
  suspend fun fetchPinMessage(request: RoomPinRequest): Flow<*>
  suspend fun fetchPinRoom(roomType: Int?): Flow<*>
  suspend fun fetchMessageShared(request: SharedRequest): Flow<*>
  suspend fun fetchMentionExists(messageGroupId: Int?): Flow<*>
  suspend fun fetchFeelingList(request: FeelingListRequest): Flow<*>
  suspend fun fetchFeelingCount(messageId: String): Flow<*>
  suspend fun fetchMessageSharedByType(request: SharedRequest): Flow<*>
  suspend fun fetchMessageList(request: MessageRequest): Flow<*>
  suspend fun fetchRoomMembersSearch(request: RoomMemberSearchRequest): Flow<*>
  suspend fun fetchRoomMembers(request: RoomMemberRequest): Flow<*>
  suspend fun fetchRooms(request: RoomRequest): Flow<*>
  suspend fun searchRooms(request: SearchRequest): Flow<*>
  suspend fun fetchRoomsPaging(request: RoomRequest): Flow<*>
  suspend fun fetchRecentRoom(request: RoomRequest): Flow<*>
  /**
   * Non-suspending Rx counterpart of fetchRoomInfo. It returns a Single for callers that are not
   * in a coroutine.
   */
  fun fetchRoomInfoRx(request: RoomInfoRequest): Single<RoomInfoModel>
  suspend fun updateRoomStatus(request: RoomStatusRequest): Flow<*>
  suspend fun deleteMessageHistory(request: DeleteMessageRequest): Flow<Void>
  suspend fun forwardMessage(request: ForwardRequest): Flow<*>
  suspend fun fetchEmojiRecent(): Flow<*>
  suspend fun updateRoomMember(request: UpdateRoomMemberRequest): Flow<Void>
  suspend fun fetchFeelingRecent(): Flow<*>
  suspend fun fetchReactionSetting(): Flow<*>
  suspend fun updateReactionSetting(request: FeelingSettingRequest): Flow<*>
  suspend fun fetchStickerRecent(): Flow<*>
  suspend fun updateStickerSetting()
  suspend fun fetchStickerSetting()
  /**
   * Both filters default to null and may be omitted. This call returns Unit, so the result is not
   * handed back to the caller.
   */
  suspend fun fetchSticker(collectionId: Int? = null, keyword: String? = null)
  suspend fun fetchStickerCollection()

  /**
   * Plain, non-suspending function that returns a Flow, unlike the fetch calls above, which
   * suspend.
   */
  fun getSickerCollection(): Flow<*>
  fun getSicker(): Flow<*>
  suspend fun unpinMessage(request: DeletePinMessageRequest): Flow<Void>
}
