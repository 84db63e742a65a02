package com.talsazo.hrd.util

/**
 * The kinds of failure a request reports with its message: refused by the server (4xx), failed
 * on the server (5xx), or never answered.
 */
object Constants {
    const val API_FAIL_STATUS = 1
    const val API_SERVER_ERROR_STATUS = 2
    const val API_HTTP_EXCEPTION = 3
}
