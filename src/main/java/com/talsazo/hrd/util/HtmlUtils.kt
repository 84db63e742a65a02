package com.talsazo.hrd.util

import java.net.URL

/**
 * Compares only hosts by substring. Throws MalformedURLException if either string is not an
 * absolute URL.
 */
fun String.isSameDomain(urlPath: String): Boolean =
    URL(this).host.contains(URL(urlPath).host)
