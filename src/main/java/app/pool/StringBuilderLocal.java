package app.pool;

//localnamed for string builder threads local;
public final class StringBuilderLocal extends ThreadLocal<StringBuilder> {

  @Override
  public StringBuilder initialValue() {
    // Each thread gets its own builder with an initial capacity of 512 characters.
    return new StringBuilder(512);
  }
}
