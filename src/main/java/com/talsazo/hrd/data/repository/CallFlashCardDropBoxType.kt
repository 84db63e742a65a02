/*
 * Extends TypeToken so Gson knows to build a DropboxComponent from JSON.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.flashcard.DropboxComponent
import com.google.gson.reflect.TypeToken

class CallFlashCardDropBoxType : TypeToken<DropboxComponent>()
