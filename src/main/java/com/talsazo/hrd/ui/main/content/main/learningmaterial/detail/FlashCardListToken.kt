/*
 * Gson type token that captures a nullable ArrayList of nullable FlashCard items.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.talsazo.hrd.data.model.response.success.flashcard.FlashCard
import com.google.gson.reflect.TypeToken

class FlashCardListToken : TypeToken<ArrayList<FlashCard?>?>() {
}
