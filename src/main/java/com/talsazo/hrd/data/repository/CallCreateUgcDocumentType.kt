/*
 * Holds MaterialCreateResponse as a runtime type token for Gson parsing of responses.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.ui.main.content.main.learningmaterial.domain.MaterialCreateResponse
import com.google.gson.reflect.TypeToken

class CallCreateUgcDocumentType : TypeToken<MaterialCreateResponse>()
