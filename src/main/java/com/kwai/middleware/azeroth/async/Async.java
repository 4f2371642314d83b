/*
 * Runs the middleware's background tasks on thread pools. A shared cached pool takes short tasks
 * through execute and submit. newFixedThreadPoolExecutor creates separate fixed-size pools for
 * callers that want their own threads. Both kinds name their threads through NamedThreadFactory.
 */
package com.kwai.middleware.azeroth.async;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The middleware's background threads: one shared cached pool for short tasks, and named fixed
 * pools for the callers that want their own.
 */
public class Async {

  /**
   * The pool has zero core threads, no real maximum and a SynchronousQueue, so each task goes to
   * an idle thread or gets a new one, and threads end after 60 seconds idle.
   */
  private static final ThreadPoolExecutor CACHE_EXECUTOR = new ThreadPoolExecutor(0,
      Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>(),
      new NamedThreadFactory("azeroth-cache"));

  public static ThreadPoolExecutor getCacheThreadPoolExecutor() {
    return CACHE_EXECUTOR;
  }

  public static void execute(Runnable runnable) {
    CACHE_EXECUTOR.execute(runnable);
  }

  public static Future<?> submit(Runnable runnable) {
    return CACHE_EXECUTOR.submit(runnable);
  }

  /**
   * Threads are named "name-N"; idle ones end after a minute.
   */
  public static ThreadPoolExecutor newFixedThreadPoolExecutor(String name, int threads) {
    // With core equal to max and an unbounded queue, tasks beyond the thread count wait in the
    // queue; allowCoreThreadTimeOut lets even the core threads end after 60 idle seconds.
    ThreadPoolExecutor executor = new ThreadPoolExecutor(threads, threads, 60L, TimeUnit.SECONDS,
        new LinkedBlockingQueue<>(), new NamedThreadFactory(name));
    executor.allowCoreThreadTimeOut(true);
    return executor;
  }

  private static class NamedThreadFactory implements ThreadFactory {
    private final String mName;
    private final AtomicInteger mCount = new AtomicInteger();

    NamedThreadFactory(String name) {
      mName = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
      // The counter starts at 0 and is incremented before use, so the first thread of pool "x" is
      // named "x-1".
      return new Thread(runnable, mName + "-" + mCount.incrementAndGet());
    }
  }
}
