package upload.net;

/**
 * A value that may be absent, read with a fallback (ofNullable/orElse, fromNullable/or).
 */
public final class Optional2<T> {

  private final T value;

  private Optional2(T value) {
    this.value = value;
  }

  public static <T> Optional2<T> ofNullable(T value) {
    return new Optional2<>(value);
  }

  public static <T> Optional2<T> fromNullable(T value) {
    return new Optional2<>(value);
  }

  public T orElse(T other) {
    return value != null ? value : other;
  }

  public T or(T other) {
    return orElse(other);
  }
}
