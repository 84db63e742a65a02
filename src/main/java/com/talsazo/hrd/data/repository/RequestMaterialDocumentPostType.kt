/*
 * Extends TypeToken so Gson can build UgcMainResponse objects from JSON.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class RequestMaterialDocumentPostType: TypeToken<UgcMainResponse>()
