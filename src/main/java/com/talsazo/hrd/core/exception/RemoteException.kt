package com.talsazo.hrd.core.exception

/** A server answer that a mapper does not accept, with its HTTP status and message. */
class RemoteException(val code: Int, override val message: String) : Exception(message)
