/*
 * A concrete TypeToken giving Gson UgcMainResponse as its runtime type.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class UpdateVideoUGCType : TypeToken<UgcMainResponse>()
