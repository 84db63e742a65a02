package com.talsazo.og

import app.config.ConfigStore

/**
 * Builds the web addresses the screens open: the stored cluster address when the user's tenant
 * set one, else the default the caller hands in, followed by the page path. Chat pages also carry
 * the access token, as the other in-app web pages do.
 */
object ChatUrlBuilder {

    @JvmStatic
    fun getBaseUrl(baseUrl: String, url: String = "", pref: ConfigStore? = null): String {
        val base = pref?.clusterUrl?.takeIf { it.isNotBlank() } ?: baseUrl
        return base.trimEnd('/') + "/" + url.trimStart('/')
    }

    @JvmStatic
    fun getBaseChatUrl(baseUrl: String, pref: ConfigStore, url: String = ""): String =
        getBaseUrl(baseUrl, url, pref) + "?access_token=${pref.accessToken}&is_app_webview=true"
}

fun getBaseUrl(baseUrl: String, url: String = "", pref: ConfigStore? = null): String =
    ChatUrlBuilder.getBaseUrl(baseUrl, url, pref)

@JvmName("getBaseUrlOf")
fun String.getBaseUrl(url: String, pref: ConfigStore?): String = ChatUrlBuilder.getBaseUrl(this, url, pref)

fun getBaseChatUrl(baseUrl: String, pref: ConfigStore, url: String = ""): String =
    ChatUrlBuilder.getBaseChatUrl(baseUrl, pref, url)
