/*
 * Subclassing TypeToken lets Gson recover MaterialCreateResponse as a runtime parse target.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.ui.main.content.main.learningmaterial.domain.MaterialCreateResponse
import com.google.gson.reflect.TypeToken

class CallArticleType : TypeToken<MaterialCreateResponse>()
