/*
 * Supplies Gson with UgcMainResponse as the type to build from JSON.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class CallCreateCardCardIdType : TypeToken<UgcMainResponse>()
