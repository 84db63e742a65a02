package com.talsazo.core.model.receiver

/** A role of a chat member; the socket model. */
typealias Role = com.talsazo.socket.model.receiver.Role
