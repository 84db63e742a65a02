/*
 * Gives Gson the UgcMainResponse type, kept at runtime by subclassing TypeToken.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class CallArticleInfoType : TypeToken<UgcMainResponse>()
