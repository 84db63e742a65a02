package com.talsazo.hrd.data.model.response.success.account

/** The account profile from the organisation service; one class under the chat module's name. */
typealias OmProfile = com.talsazo.commo.model.ui.OmProfile
