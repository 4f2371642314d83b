/*
 * Shared RxJava schedulers, created when the class loads: the Android main thread, a 2-thread
 * networking pool, a 1-thread IM sync pool, the cache pool, a single-thread executor and a
 * 4-thread database pool.
 */
package app.message.core;

import com.kwai.middleware.azeroth.async.Async;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;

public class ThreadPools {

  public static final Scheduler defaultScheduler = AndroidSchedulers.mainThread();

  public static final Scheduler networkingScheduler = Schedulers.from(Async.newFixedThreadPoolExecutor("networking-thread", 2));

  public static final Scheduler imSyncScheduler = Schedulers.from(Async.newFixedThreadPoolExecutor("im-sync-config-thread", 1));

  public static final Scheduler cacheScheduler = Schedulers.from(Async.getCacheThreadPoolExecutor());

  public static final Scheduler singleThreadScheduler = Schedulers.from(Executors.newSingleThreadExecutor());

  public static final Scheduler databaseScheduler = Schedulers.from(Async.newFixedThreadPoolExecutor("database-thread", 4));
}
