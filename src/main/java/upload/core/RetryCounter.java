/*
 * Thread-safe countdown of retries, starting at maxRetries.
 */
package upload.core;

import java.util.concurrent.atomic.AtomicInteger;

public class RetryCounter {
  public final AtomicInteger retriesLeft;
  public final int maxRetries;

  public RetryCounter(int maxRetries) {
    retriesLeft = new AtomicInteger();
    retriesLeft.set(maxRetries);
    this.maxRetries = maxRetries;
  }

  /**
   * Returns the count after decrementing. With maxRetries 3 it returns 2, 1 and 0, then -1 once
   * the retries are used up.
   */
  public int consumeRetry() {
    return retriesLeft.decrementAndGet();
  }

  public int getRetriesLeft() {
    return retriesLeft.get();
  }

  public int getMaxRetries() {
    return maxRetries;
  }
}
