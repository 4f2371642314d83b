/*
 * Supplies each thread with its own StringBuilder, whose initial capacity is read from the owning
 * pool on that thread's first get.
 */
package app.pool;

public class SizedBuilderLocal extends ThreadLocal<StringBuilder> {

  public final StringBuilderPool stringBuilderPool;

  public SizedBuilderLocal(StringBuilderPool stringBuilderPool) {
    super();
    this.stringBuilderPool = stringBuilderPool;
  }

  @Override
  public StringBuilder initialValue() {
    return new StringBuilder(StringBuilderPool.capacityOf(this.stringBuilderPool));
  }
}
