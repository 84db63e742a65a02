/*
 * Captures UgcMainResponse as a runtime TypeToken for Gson to deserialize into.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class GetPreviewArticleType : TypeToken<UgcMainResponse>()
