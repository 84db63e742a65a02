package com.talsazo.hrd.data.model.response.om

/** Answer to adding members; the chat module's class. */
typealias AddMemberResponse = com.talsazo.commo.model.response.AddMemberResponse
