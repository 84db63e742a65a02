/*
 * UgcMainResponse wrapped as a TypeToken subclass for use with Gson parsing.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class CallVideoCardIdType : TypeToken<UgcMainResponse>()
