/*
 * IOException whose message getter always returns one fixed string.
 */
package com.talsazo.core.utils.network

import java.io.IOException

class NoConnectivityException : IOException() {

    override val message: String
        get() = "No Internet Connection"
}
