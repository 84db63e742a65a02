/*
 * Wraps UgcMainResponse in a TypeToken so Gson can parse into it.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class CallCreateCardIdType : TypeToken<UgcMainResponse>()
