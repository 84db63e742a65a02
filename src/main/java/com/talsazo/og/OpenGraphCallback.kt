package com.talsazo.og

/**
 * Receives the outcome of [OpenGraphParser.parse] on the main thread: the page's tags, or the
 * reason no preview could be made.
 */
interface OpenGraphCallback {
    fun onPostResponse(openGraphResult: OpenGraphResult)
    fun onError(error: String)
}
