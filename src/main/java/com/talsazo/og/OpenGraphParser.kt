/*
 * parse runs read on the IO dispatcher and reports on the main thread. read fetches the page with
 * the shared OkHttpClient, pulls property-or-name and content pairs from each meta tag by regex,
 * and fills OpenGraphResult with fallbacks. Any thrown error, including a non-2xx status, reaches
 * onError with its message.
 */
package com.talsazo.og

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Loads a page and reads its Open Graph meta tags (og:title, og:description, og:url, og:image)
 * for a link preview. The page's <title> stands in for a missing og:title, and the requested url
 * for a missing og:url. A page that gives no title fails with onError.
 */
class OpenGraphParser(private val listener: OpenGraphCallback) {

    fun parse(url: String) {
        // Each call launches on a new scope of its own, so several parse calls may finish in any
        // order.
        CoroutineScope(Dispatchers.IO).launch {
            val result = runCatching { read(url) }
            withContext(Dispatchers.Main) {
                result.fold({ page ->
                    if (page.title.isNullOrBlank()) listener.onError("No Open Graph data at $url")
                    else listener.onPostResponse(page)
                }, { listener.onError(it.message ?: it.toString()) })
            }
        }
    }

    private fun read(url: String): OpenGraphResult {
        val target = if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"
        val html = client.newCall(Request.Builder().url(target).build()).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code} for $url")
            response.body?.string().orEmpty()
        }
        // Only meta tags with both a quoted property or name and a quoted content count. Keys are
        // lower-cased, and toMap keeps the last of any duplicate keys.
        val tags = META.findAll(html).mapNotNull { tag ->
            val property = PROPERTY.find(tag.value)?.groupValues?.get(2) ?: return@mapNotNull null
            val content = CONTENT.find(tag.value)?.groupValues?.get(2) ?: return@mapNotNull null
            property.lowercase() to content
        }.toMap()
        return OpenGraphResult(
            title = tags["og:title"] ?: TITLE.find(html)?.groupValues?.get(1)?.trim(),
            description = tags["og:description"] ?: tags["description"],
            url = tags["og:url"] ?: url,
            image = tags["og:image"]
        )
    }

    private companion object {
        val client = OkHttpClient()
        val META = Regex("<meta\\s[^>]*>", RegexOption.IGNORE_CASE)
        val PROPERTY = Regex("(?:property|name)\\s*=\\s*([\"'])(.*?)\\1", RegexOption.IGNORE_CASE)
        /**
         * \1 requires the same quote that opened the value, so content='a "b"' keeps its inner
         * double quotes. DOT_MATCHES_ALL lets a value span lines.
         */
        val CONTENT = Regex("content\\s*=\\s*([\"'])(.*?)\\1", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
        val TITLE = Regex("<title[^>]*>(.*?)</title>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
    }
}
