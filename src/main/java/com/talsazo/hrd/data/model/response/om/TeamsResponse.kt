package com.talsazo.hrd.data.model.response.om

/** A team; the chat module's class. */
internal typealias TeamsResponse = com.talsazo.commo.model.response.TeamsResponse
