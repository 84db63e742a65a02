package com.talsazo.hrd.data.model.response.commo

/** A sticker; the chat module's class. */
internal typealias StickerResponse = com.talsazo.commo.model.response.StickerResponse
