/*
 * A concrete TypeToken that names UgcMainResponse as Gson's deserialization type.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class CallUpdateImageUploadType : TypeToken<UgcMainResponse>()
