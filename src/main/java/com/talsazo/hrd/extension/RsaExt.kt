/*
 * Encrypts a string's UTF-8 bytes under an RSA public key supplied as Base64 X.509 DER, with OAEP
 * SHA-1 padding, returning Base64 ciphertext.
 */
package com.talsazo.hrd.extension

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

internal fun String.encrypt(RSA_PUBLIC: String): String {
    val publicBytes = Base64.decode(RSA_PUBLIC, Base64.DEFAULT)
    val keySpec = X509EncodedKeySpec(publicBytes)
    val keyFactory = KeyFactory.getInstance("RSA")
    val pubKey = keyFactory.generatePublic(keySpec)
    val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA1AndMGF1Padding")
    cipher.init(Cipher.ENCRYPT_MODE, pubKey)
    val data = this.toByteArray(Charsets.UTF_8)
    val encodeValue = Base64.encodeToString(cipher.doFinal(data), Base64.DEFAULT)
    // Base64.DEFAULT breaks the output into lines; removing the newlines leaves one continuous
    // string.
    return encodeValue.replace("\n", "")
}
