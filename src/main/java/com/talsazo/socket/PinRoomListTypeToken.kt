/*
 * Captures the generic type of a nullable list of nullable AccountRoomPayload for Gson parsing.
 */
package com.talsazo.socket

import com.talsazo.socket.model.room.AccountRoomPayload
import com.google.gson.reflect.TypeToken

class PinRoomListTypeToken : TypeToken<List<AccountRoomPayload?>?>()
