/*
 * Wraps a Consumer so that each accept() hands the value to one shared single-thread executor and
 * returns at once. The wrapped side effects therefore run off the calling thread in submission
 * order. Any Exception they throw is logged instead of reaching the Rx chain.
 */
package com.velbeno.gifshow.upload.atlas;

import com.velbeno.utility.Log;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Scheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在单线程上异步执行的Consumer，执行中的异常只记录日志
 */
public class SingleThreadAsyncConsumer<T> implements Consumer<T> {
  public static final Scheduler ASYNC;

  /**
   * The executor is static and shared by every instance, so all wrapped consumers queue on the
   * same thread.
   */
  public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

  static {
    ASYNC = Schedulers.from(EXECUTOR);
  }

  public final Consumer<T> mActual;

  public SingleThreadAsyncConsumer(Consumer<T> actual) {
    mActual = actual;
  }

  public static <T> SingleThreadAsyncConsumer<T> create(Consumer<T> actual) {
    return new SingleThreadAsyncConsumer<>(actual);
  }

  @Override
  public void accept(T t) {
    ASYNC.scheduleDirect(() -> {
      try {
        mActual.accept(t);
      } catch (Exception e) {
        Log.logCrashStackTrace(e);
      }
    });
  }
}
