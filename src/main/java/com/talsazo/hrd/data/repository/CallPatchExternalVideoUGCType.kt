/*
 * Extends TypeToken to give Gson UgcMainResponse as its parse target.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class CallPatchExternalVideoUGCType : TypeToken<UgcMainResponse>()
