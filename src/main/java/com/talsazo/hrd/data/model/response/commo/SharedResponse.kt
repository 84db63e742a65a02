package com.talsazo.hrd.data.model.response.commo

/** Media shared in a room; the chat module's class. */
typealias SharedResponse = com.talsazo.commo.model.response.SharedResponse
