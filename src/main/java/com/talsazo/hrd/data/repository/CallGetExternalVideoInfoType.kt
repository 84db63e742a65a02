/*
 * Provides UgcMainResponse to Gson as a runtime type via TypeToken inheritance.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class CallGetExternalVideoInfoType : TypeToken<UgcMainResponse>()
