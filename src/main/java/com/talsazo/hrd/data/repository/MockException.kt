package com.talsazo.hrd.data.repository

/**
 * The error a mapped call ends with when the server answers with a failure; the message is the
 * server's error text, or a general one when there is none.
 */
class MockException(message: String) : Exception(message)
