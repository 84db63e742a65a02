package com.talsazo.hrd.util

/**
 * The error texts shown when a request gives no message of its own: the timeout and server
 * errors are error bodies in the server's form, read for their details.
 */
object CustomDataWidget {
    const val DEFAULT_ERROR_MESSAGE = "Something went wrong. Please try again."
    const val TIMEOUT_ERROR = "{\"details\": \"The server took too long to answer. Please try again.\"}"
    const val SERVER_ERROR = "{\"details\": \"The server could not be reached. Please check the connection.\"}"
}
