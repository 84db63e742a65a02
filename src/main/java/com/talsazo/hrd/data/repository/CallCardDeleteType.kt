/*
 * Names UgcMainResponse.FlashCardList as the Gson target through a TypeToken subclass.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class CallCardDeleteType : TypeToken<UgcMainResponse.FlashCardList>()
