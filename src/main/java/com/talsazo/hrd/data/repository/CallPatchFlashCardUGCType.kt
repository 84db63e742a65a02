/*
 * Binds UgcMainResponse into a TypeToken, readable by Gson at runtime.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class CallPatchFlashCardUGCType : TypeToken<UgcMainResponse>()
