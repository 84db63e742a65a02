package com.talsazo.hrd.data.model.ui

/** An emoji; the chat module's class. */
typealias EmojiModel = com.talsazo.commo.model.ui.EmojiModel
