/*
 * Subclassing TypeToken keeps UgcMainResponse.FlashCardComponentResponse available to Gson at
 * runtime.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class CallAnswerQuizType : TypeToken<UgcMainResponse.FlashCardComponentResponse>()
