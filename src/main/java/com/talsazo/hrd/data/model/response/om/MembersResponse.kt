package com.talsazo.hrd.data.model.response.om

/** Members of a team or room; the chat module's class. */
typealias MembersResponse = com.talsazo.commo.model.response.MembersResponse
