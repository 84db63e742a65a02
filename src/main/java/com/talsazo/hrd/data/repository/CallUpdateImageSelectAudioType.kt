/*
 * Gives Gson UgcMainResponse as a concrete type through extending TypeToken.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class CallUpdateImageSelectAudioType : TypeToken<UgcMainResponse>()
