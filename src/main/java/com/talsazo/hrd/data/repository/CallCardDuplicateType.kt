/*
 * TypeToken subclass that hands Gson the nested UgcMainResponse.FlashCardList type at runtime.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class CallCardDuplicateType : TypeToken<UgcMainResponse.FlashCardList>()
