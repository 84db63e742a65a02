/*
 * Sets a WebViewClient that sends http and https navigations out to an external browser through
 * openExternalLinkInBrowser instead of loading them in the WebView. Two overrides cover the
 * request-based callback and the older string-based one, and both apply the same prefix test.
 */
package com.talsazo.hrd.extension

import android.annotation.TargetApi
import android.app.Activity
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.talsazo.hrd.util.openExternalLinkInBrowser

import logging2.Logger

fun WebView.setWebviewOpenBrowser() {
    this.webViewClient = object : WebViewClient() {

        // Returning true cancels loading in the WebView, and returning false lets the WebView
        // handle other schemes itself.
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            Logger.e("webview ::  url1 is ${request?.url}")
            // When the request is null this becomes the string "null", which fails the prefix
            // test, so false is returned.
            val url = request?.url.toString()
            if(url.startsWith("http://") || url.startsWith("https://")){
                (view?.context as Activity).openExternalLinkInBrowser(url)
                return true
            }
            return false
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Logger.e("webview ::  url2 is $url")
            // A null URL skips the check and falls through to false.
            url?.let {
                if(url.startsWith("http://") || url.startsWith("https://")){
                    (view?.context as Activity).openExternalLinkInBrowser(url)
                    return true
                }
            }
            return false
        }

    }
}
