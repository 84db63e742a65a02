/*
 * Declares an abstract sticker view model: subclasses supply a LiveData list of StickerAnchorModel
 * in sickerCollection, a LiveData list of StickerModel in sticker, and an Input whose calls
 * request loading or updating that data.
 */
package com.talsazo.commo.ui.keyboard.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.commo.model.ui.StickerAnchorModel
import com.talsazo.commo.model.ui.StickerModel

abstract class StickerViewModel : BaseViewModel2() {
    abstract val sickerCollection: LiveData<List<StickerAnchorModel>>
    abstract val sticker: LiveData<List<StickerModel>>

    abstract val input: Input

    interface Input {
        fun fetchStickerCollection()
        fun fetchStickerSetting()
        fun fetchStickerRecent()
        /**
         * Both arguments default to null, so callers can pass a collection id, a keyword, both or
         * neither.
         */
        fun fetchSticker(collectionId: Int? = null, keyword: String? = null)
        fun updateStickerSetting()
    }
}
