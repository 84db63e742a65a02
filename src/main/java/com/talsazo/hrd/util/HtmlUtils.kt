package com.talsazo.hrd.util

import androidx.core.text.HtmlCompat
import java.net.URL

/**
 * Compares only hosts, ignoring case. Throws MalformedURLException if either string is not an
 * absolute URL.
 */
fun String.isSameDomain(urlPath: String): Boolean =
    URL(this).host.equals(URL(urlPath).host, ignoreCase = true)

object HtmlUtils {

    /**
     * The text that an HTML string shows, without its tags and with its entities decoded, so
     * "<b>hi</b>" gives "hi". Leading and trailing line breaks from block tags are dropped.
     */
    fun getStringWithoutHtml(html: String): String =
        HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
}
