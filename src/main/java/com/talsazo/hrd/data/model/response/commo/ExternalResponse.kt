package com.talsazo.hrd.data.model.response.commo

/** An external content shared in chat; the chat module's class. */
typealias ExternalResponse = com.talsazo.commo.model.response.ExternalResponse
