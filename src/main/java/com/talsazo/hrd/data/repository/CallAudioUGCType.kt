/*
 * A reusable TypeToken naming UgcMainResponse as the Gson deserialization target.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class CallAudioUGCType : TypeToken<UgcMainResponse>()
