package com.talsazo.hrd.data.model.response.om

/** A created team; the same class as the core model. */
typealias CreateTeamResponse = com.talsazo.core.model.app.CreateTeamResponse
