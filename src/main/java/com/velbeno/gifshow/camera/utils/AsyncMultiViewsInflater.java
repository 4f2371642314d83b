/*
 * Keeps a process-wide pool of pre-inflated views for each layout id, so a caller can take a ready
 * view instead of inflating one on demand. asyncInflate queues the inflation of count views on the
 * single Executor thread, into a concurrent queue keyed by layout id. getPreloadView polls from
 * that queue, and getView falls back to direct inflation when the queue is empty. The pool sits
 * behind a SoftReference, so the system may drop all pooled views under memory pressure. After
 * that, getPreloadView returns null until asyncInflate builds a new map.
 */
package com.velbeno.gifshow.camera.utils;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.kuaishou.ax2c.AX2C;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;
import com.velbeno.utility.internal.BuildConfig;

import java.lang.ref.SoftReference;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class AsyncMultiViewsInflater {
    public static final String TAG = "AsyncMultiViewsInflater";

    public static final AsyncMultiViewsInflater sInstance = new AsyncMultiViewsInflater();

    /**
     * Maps each layout id to its queue of ready views; it is reached only through this reference,
     * which may be null or already cleared.
     */
    public SoftReference<SparseArray<Queue<View>>> mViewSparseArrayReference;

    public static AsyncMultiViewsInflater getInstance() {
        return sInstance;
    }

    public void asyncInflate(Context context, int layoutResId, int count, boolean useAx2c) {
        Log.i(TAG, "preload");
        SparseArray<Queue<View>> viewSparseArray =
                mViewSparseArrayReference != null ? mViewSparseArrayReference.get() : null;

        if (viewSparseArray == null) {
            // Creates and stores a fresh map when none exists yet or the previous one was
            // collected.
            mViewSparseArrayReference = new SoftReference<>(viewSparseArray = new SparseArray<>());
        }

        if (viewSparseArray.get(layoutResId) == null) {
            viewSparseArray.put(layoutResId, new ConcurrentLinkedQueue<View>());
        }
        // The queue is captured here, so the background task fills this exact queue even if the
        // field is later replaced.
        final Queue<View> finalView = viewSparseArray.get(layoutResId);
        Executor.submit(() -> {
            Log.i(TAG, "do preload");
            if (finalView != null) {
                for (int i = 0; i < count; ++i) {
                    // ConcurrentLinkedQueue lets these offers on the executor thread run alongside
                    // polls from the caller's thread.
                    finalView.offer(createView(context, layoutResId, useAx2c));
                }
            }
        });
    }

    private View createView(Context context, int layoutResId, boolean useAx2c) {
        // With useAx2c the AX2C inflater builds the view with no parent; otherwise
        // KwaiLayoutInflater is used.
        return useAx2c ?
                new AX2C(context).inflateSync(layoutResId, null, false) :
                KwaiLayoutInflater.inflate(context, layoutResId);
    }

    public void clear() {
        Log.i(TAG, "clear");
        // Replaces the map with an empty one, so getPreloadView returns null until asyncInflate
        // runs again.
        mViewSparseArrayReference = new SoftReference<>(new SparseArray<>());
    }

    public View getPreloadView(int layoutResId) {
        SparseArray<Queue<View>> viewSparseArray =
                mViewSparseArrayReference != null ? mViewSparseArrayReference.get() : null;

        Queue<View> queue = null;
        if (viewSparseArray  != null) {
            queue = viewSparseArray.get(layoutResId);
        }

        View preloadView = null;
        if (queue  != null) {
            // poll returns null on an empty queue and removes what it returns, so each pooled view
            // is handed out at most once.
            preloadView = queue.poll();
        }

        if (preloadView != null) {
            Log.i(TAG, "use preload view");
        }
        return preloadView;
    }

    public View getView(Context context, int layoutResId, boolean useAx2c) {
        long startTime = Utils.now();

        View view = getPreloadView(layoutResId);

        if (view == null) {
            Log.i(TAG, "createView");
            view = createView(context, layoutResId, useAx2c);
        }

        // The resource name lookup and the timing log run only in debug builds.
        if (BuildConfig.DEBUG) {
            Log.v(TAG, "getView " + context.getResources().getResourceName(layoutResId) + " cost " + Utils.since(startTime));
        }
        return view;
    }
}
