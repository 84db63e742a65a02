/*
 * TypeToken subclass giving Gson UgcMainResponse as the JSON target type.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class GetArticleType : TypeToken<UgcMainResponse>()
