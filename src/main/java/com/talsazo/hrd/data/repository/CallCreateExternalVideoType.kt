/*
 * TypeToken subclass capturing MaterialCreateResponse so Gson can deserialize JSON into it.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.ui.main.content.main.learningmaterial.domain.MaterialCreateResponse
import com.google.gson.reflect.TypeToken

class CallCreateExternalVideoType : TypeToken<MaterialCreateResponse>()
