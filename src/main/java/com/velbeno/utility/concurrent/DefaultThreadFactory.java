package com.velbeno.utility.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the threads of one pool, named after the pool ("name-1", "name-2" ...).
 */
public class DefaultThreadFactory implements ThreadFactory {

  private final String mName;
  private final AtomicInteger mCount = new AtomicInteger();

  public DefaultThreadFactory(String name) {
    mName = name;
  }

  @Override
  public Thread newThread(Runnable runnable) {
    return new Thread(runnable, mName + "-" + mCount.incrementAndGet());
  }
}
