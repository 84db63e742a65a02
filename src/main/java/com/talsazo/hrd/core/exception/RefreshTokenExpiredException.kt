/*
 * An exception with no cause whose message getter always returns a fixed text about refresh-token
 * expiry.
 */
package com.talsazo.hrd.core.exception

class RefreshTokenExpiredException : Exception() {
    override val message: String
        get() = "Refresh token is expired"
}
