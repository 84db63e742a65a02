package com.talsazo.hrd.data.model.response.commo

/** A sticker; the chat module's class. */
typealias StickerResponse = com.talsazo.commo.model.response.StickerResponse
