package com.talsazo.hrd.data.model.response.success.config

/** The app configuration from the server; the login package's class. */
typealias ConfigResponse = com.talsazo.hrd.data.model.response.success.login.ConfigResponse
