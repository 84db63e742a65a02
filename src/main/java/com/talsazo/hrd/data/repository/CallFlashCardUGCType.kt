/*
 * A TypeToken subclass whose type property yields UgcMainResponse for Gson.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class CallFlashCardUGCType : TypeToken<UgcMainResponse>()
