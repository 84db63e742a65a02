/*
 * Gson type token for a nullable Collection of nullable ShapeList elements.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.talsazo.hrd.data.model.response.success.flashcard.ShapeList
import com.google.gson.reflect.TypeToken

class ShapeCollectionTokenOne : TypeToken<Collection<ShapeList?>?>() {
}
