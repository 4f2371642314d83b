package com.kwai.middleware.bizbase;

import java.util.concurrent.Callable;

/**
 * Optional object, similar to java.util.Optional.
 *
 * @param <T> The type of instance that can be contained. Optional is naturally immutable.
 */

public abstract class Optional<T> {

    /**
     * Returns an {@link Optional} instance containing {@code value},
     * or an absent one if {@code value} is null.
     */
    public static <T> Optional<T> of(T value) {
        // Present is built here only for non-null values, so get() on a result of of() never
        // returns null.
        return (value == null) ? Optional.<T>absent() : new Present<>(value);
    }

    /**
     * Returns an {@link Optional} instance with no contained reference.
     */
    public static <T> Optional<T> absent() {
        return Absent.withType();
    }

    /**
     * If the value present,return it,otherwise throwing an {@code IllegalStateException}.
     *
     * @see java.util.Optional#get()
     */
    public abstract T get();

    /**
     * If the value present.
     *
     * @see java.util.Optional#isPresent()
     */
    public abstract boolean isPresent();

    /**
     * If the value present,return it,otherwise return {@code defaultValue}.
     */
    public abstract T or(T defaultValue);

    /**
     * If the value present,return it,otherwise return null.
     */
    public abstract T orNull();

    /**
     * If the value present,return this,otherwise return {@code secondChoice}.
     */
    public abstract Optional<T> or(Optional<? extends T> secondChoice);

    /**
     * If the value present,return it,otherwise return the result of {@code callable}.
     */
    public abstract T or(Callable<? extends T> callable) throws Exception;

    /**
     * An Optional with no contained reference.
     */
    public static class Absent<T> extends Optional<T> {
        /**
         * One shared instance serves every T; the unchecked cast holds because Absent never yields
         * a T.
         */
        public static final Optional.Absent INSTANCE = new Optional.Absent();

        public static <T> Optional<T> withType() {
            //noinspection unchecked
            return (Optional<T>) INSTANCE;
        }

        public T get() {
            throw new IllegalStateException("Optional.get() cannot be called on an absent value");
        }

        public boolean isPresent() {
            return false;
        }

        public T or(T defaultValue) {
            // Both subclasses reject a null default, so or(null) fails whether or not a value is
            // present.
            PreConditions.checkNotNull(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
            return defaultValue;
        }

        public T orNull() {
            return null;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Optional<T> or(Optional<? extends T> secondChoice) {
            PreConditions.checkNotNull(secondChoice);
            // The cast only narrows the declared bound; secondChoice yields values of a subtype of
            // T.
            return (Optional<T>) secondChoice;
        }

        @Override
        public T or(Callable<? extends T> callable) throws Exception {
            // The callable runs only when the value is absent, and a null result is rejected
            // rather than returned.
            T value = callable.call();
            PreConditions.checkNotNull(value, "use Optional.orNull() instead of a Supplier that returns null");
            return value;
        }
    }

    /**
     * An Optional with a contained reference.
     */
    public static class Present<T> extends Optional<T> {

        public final T reference;

        public Present(T reference) {
            this.reference = reference;
        }

        public T get() {
            return reference;
        }

        public boolean isPresent() {
            return true;
        }

        /**
         * The callable is checked but never invoked when a value is present.
         */
        public T or(Callable<? extends T> callable) {
            PreConditions.checkNotNull(callable);
            return reference;
        }

        public T or(T defaultValue) {
            PreConditions.checkNotNull(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
            return reference;
        }

        public T orNull() {
            return reference;
        }

        @Override
        public Optional<T> or(Optional<? extends T> secondChoice) {
            PreConditions.checkNotNull(secondChoice);
            // secondChoice is still checked, so a null argument fails even when a value is
            // present.
            return this;
        }
    }
}
