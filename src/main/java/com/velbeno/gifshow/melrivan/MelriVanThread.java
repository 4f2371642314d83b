/*
 * Owns one background HandlerThread and its Handler for SDK work, plus a marker message that shows
 * whether work sent by postToSDKThread is still queued. initSDKThread creates and starts the
 * thread; post and postToSDKThread enqueue tasks; quitSDKThread clears both fields before
 * quitting, so the other methods return without effect until initSDKThread runs again.
 */
package com.velbeno.gifshow.melrivan;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.velbeno.utility.Log;

public class MelriVanThread {
	public static final String TAG = "MelriVanThread";

	/**
	 * Marker message code; while one is queued isInitializing reports true.
	 */
	public static final int MSG_WORKING_FLAG = 1001;

	public HandlerThread mThread;
	public Handler mHandler;

	public void initSDKThread() {
		if (mThread == null) {
			mThread = new HandlerThread("MelriVanThread");
		}

		// A running thread is left as it is, so repeat calls change nothing; a new thread copies
		// the main thread's priority before starting.
		if (!mThread.isAlive()) {
			mThread.setPriority(Looper.getMainLooper().getThread().getPriority());
			mThread.start();

			mHandler = new Handler(mThread.getLooper());
			Log.i(TAG, "MelriVanThread start " + mThread.getThreadId());
		}
	}

	public boolean isInitializing() {
		try {
			// The marker is sent after each task from postToSDKThread and the Handler does nothing
			// on it, so it stays pending until the looper passes the latest such task.
			if (mHandler != null && mHandler.hasMessages(MSG_WORKING_FLAG)) {
				return true;
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
		return false;
	}

	public void post(Runnable task) {
		if (mHandler == null) {
			return;
		}

		try {
			mHandler.post(task);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
	}

	/**
	 * On the SDK thread itself the task runs at once and the marker is left alone. From any other
	 * thread the task is queued, an older marker is removed and a new one sent, so at most one
	 * marker sits behind the newest task.
	 */
	public void postToSDKThread(Runnable task) {
		if (mHandler == null || mThread == null) {
			return;
		}

		try {
			if (mThread.getId() == Thread.currentThread().getId()) {
				task.run();
			} else {
				mHandler.post(task);
				mHandler.removeMessages(MSG_WORKING_FLAG);
				mHandler.sendEmptyMessage(MSG_WORKING_FLAG);
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
	}

	public void quitSDKThread() {
		if (mThread == null) {
			return;
		}

		// Fields are cleared before quitting, so calls made meanwhile see null and return.
		HandlerThread thread = mThread;
		mThread = null;
		mHandler = null;

		Log.i(TAG, "MelriVanThread quite " + thread.getThreadId());

		// quitSafely, from API 18, still runs messages already due; quit drops every pending one.
		if (Build.VERSION.SDK_INT >= 18) {
			thread.quitSafely();
		} else {
			thread.quit();
		}
	}

	public void removeCallbacks(Runnable task) {
		if (mHandler == null) {
			return;
		}

		try {
			mHandler.removeCallbacks(task);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
	}

	/**
	 * Passing null removes every task and message, the marker included, so isInitializing then
	 * returns false.
	 */
	public void removeCallbacksAndMessages() {
		if (mHandler == null) {
			return;
		}

		try {
			mHandler.removeCallbacksAndMessages(null);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
	}
}
