package com.talsazo.hrd.data.model.response.commo

/** A sticker collection; the chat module's class. */
internal typealias StickerCollectionResponse = com.talsazo.commo.model.response.StickerCollectionResponse
