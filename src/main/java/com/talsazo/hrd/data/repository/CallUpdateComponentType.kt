/*
 * Captures the nested FlashCardComponentResponse of UgcMainResponse as a Gson TypeToken.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class CallUpdateComponentType : TypeToken<UgcMainResponse.FlashCardComponentResponse>()
