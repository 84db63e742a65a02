/*
 * UgcMainResponse kept as a Gson TypeToken through a concrete subclass declaration.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class CallPatchVideoUGCType : TypeToken<UgcMainResponse>()
