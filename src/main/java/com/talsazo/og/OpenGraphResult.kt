package com.talsazo.og

/**
 * The Open Graph tags of one page that a link preview shows. A tag the page lacks stays null.
 */
data class OpenGraphResult(
    var title: String? = null,
    var description: String? = null,
    var url: String? = null,
    var image: String? = null
)
