package app.image;

import java.security.MessageDigest;

import util.Utils;

/**
 * An immutable key with an optional default value; options are compared by their key string.
 *
 * @param <T> The type of the value this option represents.
 */
public final class Option<T> {

    /**
     * Shared no-op updater; it writes nothing to the digest, not even the key bytes.
     */
    private static final Updater EMPTY_UPDATER =
            new Updater() {
                @Override
                public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
                    // Do nothing.
                }
            };

    /**
     * Sole identity: two options with the same key are equal whatever their defaults or updaters.
     */
    private final String key;

    private final T defaultValue;
    private final Updater<T> updater;
    // Computed lazily from the key on first use; a race only recomputes it.
    private volatile byte[] keyBytes;

    /**
     * Returns a new {@link Option} whose updater writes it into the disk cache key.
     */
    public static <T> Option<T> disk(
            String key,
            Updater<T> updater) {
        return new Option<>(key, /* defaultValue= */ null, updater);
    }

    /**
     * Returns a new {@link Option} that leaves the disk cache key unchanged.
     */
    public static <T> Option<T> memory(
            String key) {
        // Memory options still count in Options equality and hashing; only the disk cache key
        // ignores them.
        return new Option<>(key, /* defaultValue= */ null, getEmptyUpdater());
    }

    /**
     * Returns a new {@link Option} with a default value whose updater writes it into the disk
     * cache key.
     */
    public static <T> Option<T> disk(
            String key,
            T defaultValue,
            Updater<T> updater) {
        return new Option<>(key, defaultValue, updater);
    }

    /**
     * Returns a new {@link Option} with a default value that leaves the disk cache key unchanged.
     */
    public static <T> Option<T> memory(
            String key,
            T defaultValue) {
        return new Option<>(key, defaultValue, Option.<T>getEmptyUpdater());
    }

    private Option(
            String key, T defaultValue, Updater<T> updater) {
        this.key = Utils.checkNotEmpty(key);
        this.defaultValue = defaultValue;
        this.updater = Utils.checkNotNull(updater);
    }

    @SuppressWarnings("unchecked")
    private static <T> Updater<T> getEmptyUpdater() {
        // The cast holds for any T because this updater never reads the value.
        return (Updater<T>) EMPTY_UPDATER;
    }

    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    /**
     * Returns the default value in the {@link Option} if set, otherwise null.
     */
    public T getDefaultValue() {
        return defaultValue;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" +
                "key='" + key + '\'' +
                '}';
    }

    /**
     * Passes the key bytes and the given value to this option's updater.
     */
    public void update(Object value, MessageDigest messageDigest) {
        // The cast to T is unchecked, so a value of the wrong type fails only inside the updater.
        updater.update(getKeyBytes(), (T) value, messageDigest);
    }

    /**
     * Writes an option's key bytes and value into a digest.
     *
     * @param <T> The type of the value this option represents.
     */
    public interface Updater<T> {
        /**
         * The updater alone decides what reaches the digest, including whether the key bytes do.
         */
        void update(
                byte[] keyBytes,
                T value,
                MessageDigest messageDigest);
    }
}
