/*
 * Lets Gson deserialize into the nested UgcMainResponse.FlashCardComponentResponse by extending
 * TypeToken.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class CallFlashCardComponentType : TypeToken<UgcMainResponse.FlashCardComponentResponse>()
