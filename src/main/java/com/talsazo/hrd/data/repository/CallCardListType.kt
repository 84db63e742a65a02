/*
 * Carries UgcMainResponse.FlashCardList as a Gson runtime type via TypeToken subclassing.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class CallCardListType : TypeToken<UgcMainResponse.FlashCardList>()
