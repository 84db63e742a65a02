/*
 * Chooses a send method from the requested one and the contacts present. It returns 0 for email, 1
 * for phone, 99 for both, and a negative code on failure.
 */
package com.talsazo.hrd.util

object IdentificationUtil {
    fun getUserSendMethod(
        sendMethod: Int?,
        email: String,
        phoneNumber: String
    ): Int {
        // With 0, email is needed, otherwise -1. With 1, a phone number is needed, otherwise -2.
        // Null or another value uses whatever is present, and neither gives -99.
        return when (sendMethod) {
            0 -> {
                if (!email.isNullOrEmpty()) 0
                else -1
            }
            1 -> {
                if (!phoneNumber.isNullOrEmpty()) 1
                else -2
            }
            else -> {
                if (!email.isNullOrEmpty() && !phoneNumber.isNullOrEmpty()) 99
                else {
                    if (!email.isNullOrEmpty()) 0
                    else {
                        if (!phoneNumber.isNullOrEmpty()) 1 else -99
                    }
                }
            }
        }
    }

    fun getErrorUserSendMethod(sendMethod: Int?): Int {
        return when(sendMethod) {
            1 -> -2
            else -> -1
        }
    }
}
