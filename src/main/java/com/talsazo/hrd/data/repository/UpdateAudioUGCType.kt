/*
 * Names UgcMainResponse as Gson's parse target by extending TypeToken.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class UpdateAudioUGCType : TypeToken<UgcMainResponse>()
