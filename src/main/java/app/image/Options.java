package app.image;

import java.security.MessageDigest;

import util.OptionArrayMap;

/**
 * An implementation of {@link Key} that includes a set of {@link Option}s and their values.
 *
 * <p> Only the last added value for any given {@link Option} is kept.
 */
public final class Options implements Key {
    /**
     * Keyed by Option, so a later set with the same key string replaces the earlier value.
     */
    private final androidx.collection.ArrayMap<Option<?>, Object> values = new OptionArrayMap();

    @SuppressWarnings("unchecked")
    private static <T> void updateEntry(
            Option<T> option, Object value, MessageDigest messageDigest) {
        option.update(value, messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            // Compares options and values, so memory-only options affect equality too.
            return values.equals(other.values);
        }
        return false;
    }

    /**
     * Returns the value set for the {@link Option}, or the option's default value if none was set.
     *
     * @see #set(Option, Object)
     */
    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    public <T> T get(Option<T> option) {
        // Uses containsKey rather than a null check, so an explicit null set overrides the
        // default.
        return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    /**
     * Copies all option values from the given {@link Options} object into this one.
     */
    public void putAll(Options other) {
        // Entries from other replace existing values for the same option.
        values.putAll((androidx.collection.SimpleArrayMap<? extends Option<?>, ?>) other.values);
    }

    /**
     * @see #get(Option)
     */
    public <T> Options set(Option<T> option, T value) {
        // Returns this so calls can be chained.
        values.put(option, value);
        return this;
    }

    @Override
    public String toString() {
        return "Options{values=" + values + '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Each entry's updater writes to the same digest, in map index order.
        for (int i = 0; i < values.size(); i++) {
            updateEntry(values.keyAt(i), values.valueAt(i), messageDigest);
        }
    }
}
