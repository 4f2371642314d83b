/*
 * Writes launch config ints and wakes threads waiting on a shared lock.
 */
package app.cache;

import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;

public class PrefWriter {

	public static byte[] prefLock = new byte[0];
	public static byte[] poolLock = new byte[0];
	/**
	 * Set when PrefWriter loads, which also creates the shared launch pool if it does not exist
	 * yet.
	 */
	public static ExecutorService executor = LaunchExecutors.getPool();
	public static boolean initialized = false;
	public static byte[] stateLock = new byte[0];

	public static void saveInt(String key, int val) {
		SharedPreferences.Editor editor = LaunchPrefs.getPrefs().edit();
		editor.putInt(key, val);
		// apply updates memory at once and writes to disk asynchronously.
		editor.apply();
	}

	public static void notifyWaiters() {
		// notifyAll needs the monitor of stateLock; calling it without this block throws
		// IllegalMonitorStateException.
		synchronized (stateLock) {
			stateLock.notifyAll();
		}
	}

}
