package com.kwai.middleware.imp.util;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

/**
 * Either Present or the shared Absent; of(null) always yields Absent.
 */
public abstract class Optional<T> {
  /**
   * Returns an {@code Optional} instance with no contained reference.
   */

  public static <T> Optional<T> absent() {
    // Returns one shared instance for every T, so absent values compare equal by identity.
    return Absent.withType();
  }

  /**
   * Returns an {@code Optional} instance containing the given reference, or an
   * {@linkplain #absent() absent} instance if {@code reference} is null.
   */
  public static <T> Optional<T> of(T reference) {
    return reference == null ? absent() : new Present<T>(reference);
  }


  /**
   * Returns {@code true} if this holder contains a (non-null) reference.
   */
  public abstract boolean isPresent();

  /**
   * Returns the contained reference. This (or, in the absence of a reference, {@link #orNull},
   * {@link #or(Object)} or {@link #or(Callable)}) must be used to supply a concrete reference
   * object in place of nulls.
   *
   * @throws IllegalStateException if no reference is present
   */
  public abstract T get();

  /**
   * Returns this {@code Optional} if it has a value present; {@code secondChoice} otherwise.
   */
  public abstract Optional<T> or(Optional<? extends T> secondChoice);

  /**
   * Returns the contained instance if it is present; {@code defaultValue} otherwise. If no default
   * value should be required because the instance is known to be present, use {@link #get()}
   * instead. For a default value of {@code null}, use {@link #orNull}.
   */
  public abstract T or(@NonNull T defaultValue);

  /**
   * Returns the contained instance if it is present; {@code supplier.call()} otherwise.
   */

  public abstract T or(Callable<? extends T> defaultValue) throws Exception;

  /**
   * Returns the contained instance if it is present; {@code null} otherwise. If the instance is
   * known to be present, use {@link #get()} instead.
   */

  public abstract T orNull();

  /**
   * Implementation of an {@code Optional} containing a reference.
   */
  public static class Present<T> extends Optional<T> {
    public final T reference;

    public Present(T reference) {
      this.reference = reference;
    }

    @Override
    public boolean isPresent() {
      return true;
    }

    @NonNull
    public T get() {
      return reference;
    }


    public T or(@NonNull T defaultValue) {
      // A null default only prints a stack trace; the present reference is returned anyway.
      PreConditions.checkNotNull(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
      return reference;
    }

    public T orNull() {
      return reference;
    }

    public Optional<T> or(Optional<? extends T> secondChoice) {
      PreConditions.checkNotNull(secondChoice);
      return this;
    }

    public T or(Callable<? extends T> supplier) {
      PreConditions.checkNotNull(supplier);
      return reference;
    }

  }

  /**
   * Implementation of an {@code Optional} not containing a reference.
   */

  public static class Absent<T> extends Optional<T> {
    /**
     * Raw type so the single instance can serve every T; it holds no value.
     */
    public static final Absent INSTANCE = new Absent();

    public static <T> Optional<T> withType() {
      return INSTANCE;
    }

    @Override
    public boolean isPresent() {
      return false;
    }


    @Override
    public T get() {
      throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }


    @Override
    public T or(@NonNull T defaultValue) {
      // A null default prints a stack trace and null is returned, nothing is thrown.
      PreConditions.checkNotNull(defaultValue, "use Optional.orNull() instead of Optional.or(null)");
      return defaultValue;
    }

    @Override
    public Optional<T> or(Optional<? extends T> secondChoice) {
      PreConditions.checkNotNull(secondChoice);
      // Unchecked cast: an Optional<? extends T> only yields values assignable to T.
      return (Optional<T>) secondChoice;
    }

    @Override
    public T or(Callable<? extends T> supplier) throws Exception {
      // Unlike Present, the supplier is not checked first, so null fails here with
      // NullPointerException; exceptions from call() propagate.
      T t = supplier.call();
      // A null from the supplier only prints a stack trace, and null is returned.
      PreConditions.checkNotNull(t, "use Optional.orNull() instead of a Supplier that returns null");
      return t;
    }


    @Override
    public T orNull() {
      return null;
    }

  }
}
