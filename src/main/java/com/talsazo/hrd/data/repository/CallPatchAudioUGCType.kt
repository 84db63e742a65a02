/*
 * TypeToken subclass whose captured type, UgcMainResponse, drives Gson deserialization of JSON.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class CallPatchAudioUGCType : TypeToken<UgcMainResponse>()
