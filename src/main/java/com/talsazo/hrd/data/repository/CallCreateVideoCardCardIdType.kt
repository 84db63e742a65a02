/*
 * Records UgcMainResponse as a TypeToken, giving Gson its target type at runtime.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class CallCreateVideoCardCardIdType : TypeToken<UgcMainResponse>()
