package app.content

import R2.e_2
import java.security.MessageDigest

/**
 * Equality, hash and the disk key all come only from key, so equal strings share one cache entry.
 */
class StringCacheKey(private val key: String) : e_2 {

    override fun equals(other: Any?): Boolean {
        if (other is StringCacheKey) {
            return key == (other).key
        }
        return false
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(key.toByteArray(e_2.a))
    }
}
