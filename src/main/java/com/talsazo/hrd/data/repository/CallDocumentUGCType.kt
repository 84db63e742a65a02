/*
 * Gson target type UgcMainResponse, preserved at runtime by extending TypeToken.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class CallDocumentUGCType : TypeToken<UgcMainResponse>()
