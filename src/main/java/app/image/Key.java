/*
 * Declares a cache key that defines equality and hashing and writes itself into a MessageDigest.
 * CHARSET fixes UTF-8 for turning key strings into bytes.
 */
package app.image;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {

    Charset CHARSET = Charset.forName("UTF-8");

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();

    void updateDiskCacheKey(MessageDigest messageDigest);
}
