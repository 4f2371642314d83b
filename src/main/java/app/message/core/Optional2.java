/*
 * Small optional type with two forms: Present holds a non-null reference, and Absent is one shared
 * instance. fromNullable picks the form from the argument. or() returns the held reference or the
 * given default. A null default is only logged through Preconditions2, not thrown, so
 * Absent.or(null) returns null.
 */
package app.message.core;

import androidx.annotation.NonNull;

public abstract class Optional2<T> {

    public abstract T or(@NonNull T defaultValue);

    public static <T> Optional2<T> absent() {
        return Optional2.Absent.getInstance();
    }

    public static <T> Optional2<T> fromNullable(T nullableReference) {
        return (nullableReference == null) ? absent() : new Present<>(nullableReference);
    }

    public static class Present<T> extends Optional2<T> {
        public final T reference;

        public Present(T reference) {
            this.reference = reference;
        }

        @Override
        public T or(@NonNull T defaultValue) {
            // The default is checked only so that a null is logged; it is then ignored.
            Preconditions2.checkNotNullWithMessage(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
            return this.reference;
        }
    }

    public static class Absent<T> extends Optional2<T> {
        /**
         * The raw singleton is shared by every type parameter through the unchecked return in
         * getInstance.
         */
        public static final Optional2.Absent INSTANCE = new Optional2.Absent();

        public static <T> Optional2<T> getInstance() {
            return INSTANCE;
        }

        @Override
        public T or(@NonNull T defaultValue) {
            return Preconditions2.checkNotNullWithMessage(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
        }
    }
}
