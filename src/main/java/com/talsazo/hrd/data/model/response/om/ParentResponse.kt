package com.talsazo.hrd.data.model.response.om

/** The parent units of an organisation; the chat module's class. */
typealias ParentResponse = com.talsazo.commo.model.response.ParentResponse
