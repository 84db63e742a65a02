package com.talsazo.hrd.data.model.response.commo

/** A sticker set anchor; the chat module's class. */
internal typealias StickerAnchorResponse = com.talsazo.commo.model.response.StickerAnchorResponse
