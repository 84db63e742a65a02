package app.config

/** The Kotlin form of [EncryptionHelper]: null input, or a value that fails, gives null. */
fun String?.encrypted(): String? = EncryptionHelper.encrypted(this)

fun String?.decrypted(): String? = EncryptionHelper.decrypted(this)
