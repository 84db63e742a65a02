/*
 * TypeToken for UgcMainResponse, letting Gson resolve the target class at runtime.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class CallUpdateImageSelectType : TypeToken<UgcMainResponse>()
