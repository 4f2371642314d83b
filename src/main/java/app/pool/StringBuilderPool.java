/*
 * Hands each thread one reusable StringBuilder per pool, sized from capacity (default 512) when
 * that thread first asks for one.
 */
package app.pool;

public class StringBuilderPool {

  public static ThreadLocal<StringBuilder> sharedBuilders = new StringBuilderLocal();
  public int capacity;
  public ThreadLocal<StringBuilder> localBuilders;

  public StringBuilderPool() {
    this(512);
  }

  public StringBuilderPool(int capacity) {
    this.capacity = capacity;
    this.localBuilders = new SizedBuilderLocal(this);
  }

  public static int capacityOf(StringBuilderPool stringBuilderPool) {
    return stringBuilderPool.capacity;
  }

  public StringBuilder acquire() {
    StringBuilder builder = localBuilders.get();
    // Clearing keeps the existing buffer, so a caller must be done with the previous builder
    // before acquiring again on the same thread.
    builder.setLength(0);
    return builder;
  }
}
