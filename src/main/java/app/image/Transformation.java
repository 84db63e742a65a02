package app.image;

import android.content.Context;

import java.security.MessageDigest;

import pool.Recyclable;

/**
 * A {@link Key} that transforms a resource.
 */
public interface Transformation extends Key {
    /**
     * May return the given resource itself; MultiTransformation compares with equals to avoid
     * recycling it.
     */
    Recyclable transform(Context context, Recyclable recyclable, int outWidth, int outHeight);

    @Override
    void updateDiskCacheKey(MessageDigest messageDigest);
}
