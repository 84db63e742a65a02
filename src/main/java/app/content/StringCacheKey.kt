/*
 * Wraps a string as a Glide cache key: two keys are equal and hash alike exactly when their
 * strings match, and the disk cache key is the string's bytes in Key.CHARSET.
 */
package app.content

import com.bumptech.glide.load.Key
import java.security.MessageDigest

class StringCacheKey(private val key: String) : Key {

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
        messageDigest.update(key.toByteArray(Key.CHARSET))
    }
}
