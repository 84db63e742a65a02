/*
 * Names UgcMainResponse as Gson's target through a TypeToken subclass declaration.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.reflect.TypeToken

class CallVideoUGCType : TypeToken<UgcMainResponse>()
