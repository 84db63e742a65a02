/*
 * Chains Transformations into one. transform feeds each step's output to the next, recycles
 * intermediate resources and returns the last result. Equality, hash code and the disk cache key
 * all derive from the held collection. So instances built from equal collections match and write
 * the same digest input.
 */
package app.image;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

import pool.Recyclable;

/**
 * An {@link Transformation} that applies a sequence of {@link Transformation}s to a resource.
 */
public class MultiTransformation implements Transformation {

    /**
     * Raw type that is never empty. It holds the varargs as a fixed-size list view over the array,
     * or the caller's collection as given.
     */
    private final Collection transformations;

    @SafeVarargs
    public MultiTransformation(Transformation... transformations) {
        if (transformations.length == 0) {
            throw new IllegalArgumentException(
                    "MultiTransformation must contain at least one Transformation");
        }
        this.transformations = Arrays.asList(transformations);
    }

    public MultiTransformation(Collection<? extends Transformation> transformationList) {
        if (transformationList.isEmpty()) {
            throw new IllegalArgumentException(
                    "MultiTransformation must contain at least one Transformation");
        }
        // Stored by reference, so later changes to the caller's collection change this
        // transformation.
        transformations = transformationList;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation other = (MultiTransformation) o;
            return transformations.equals(other.transformations);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return transformations.hashCode();
    }

    @Override
    public Recyclable transform(Context context, Recyclable recyclable, int outWidth, int outHeight) {
        Recyclable previous = recyclable;
        // Example with steps A, B and input r: A yields a, and r is kept. B yields b, and a is
        // recycled unless it equals r or b. Then b is returned.
        for (Transformation transformation : (Collection<Transformation>) transformations) {
            Recyclable toTransform = previous;

            Recyclable transformed = transformation.transform(context, toTransform, outWidth, outHeight);
            // Recycle intermediate results, never the input or the result just produced.
            if (previous != null && !previous.equals(recyclable) && !previous.equals(transformed)) {
                previous.recycle();
            }
            previous = transformed;
        }
        // With a single step this is that step's output, and the input is never recycled here.
        return previous;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest md) {
        // Every step writes into the same digest in iteration order, so reordering the steps
        // changes the resulting key.
        for (Transformation transformation : (Collection<Transformation>) transformations) {
            transformation.updateDiskCacheKey(md);
        }
    }
}
