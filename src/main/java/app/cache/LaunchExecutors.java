/*
 * Holds static launch-task settings and creates one shared thread pool on the first getPool call;
 * enabled also switches LaunchLog output on or off.
 */
package app.cache;

import app.thread.TaskExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LaunchExecutors {
	public static boolean enabled = true;
	public static ExecutorService pool;
	public static int cpuCount = Runtime.getRuntime().availableProcessors();
	public static int poolLimit = 400;
	public static boolean forceSerial;

	// 空闲 30 秒后核心线程也会回收
	public static ExecutorService createLaunchPool() {
		// Passes the processor count, read once when this class loads, along with the pool name.
		ThreadPoolExecutor executor = TaskExecutor.createExecutor("launch_task_pool", cpuCount);
		executor.setKeepAliveTime(30L, TimeUnit.SECONDS);
		executor.allowCoreThreadTimeOut(true);
		return executor;
	}

	public static ExecutorService getPool() {
		// Created on the first call and then reused on later calls.
		if (pool == null) {
			pool = LaunchExecutors.createLaunchPool();
		}
		return pool;
	}

	public static boolean isEnabled() {
		return enabled;
	}
}
