/*
 * Inflates one layout ahead of time on the shared Executor thread and hands the result out once.
 * tryInflate first takes a pooled view from AsyncMultiViewsInflater, otherwise inflates one, then
 * notifies the listener and stores the view in mView. Because tryInflate is synchronized, a
 * getView call on another thread waits for a running background inflation, or inflates itself if
 * none has run. getView clears mView, so the next call inflates again.
 */
package com.velbeno.gifshow.camera.utils;

import android.content.Context;
import android.view.View;

import com.velbeno.bugly.Bugly;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;

import androidx.annotation.NonNull;

public class AsyncViewInflater {
    public static final String TAG = "AsyncViewInflater";

    public interface OnViewInflatedListener {
        void onViewInflated(View view);
    }


    public final OnViewInflatedListener mOnViewInflatedListener;

    public final int mResId;

    public final Context mContext;

    /**
     * This is volatile so that the quick null check in asyncInflate sees a view stored by the
     * executor thread.
     */
    public volatile View mView;

    public AsyncViewInflater(@NonNull Context context, int resId) {
        this(context, resId, null);
    }

    public AsyncViewInflater(@NonNull Context context, int resId, OnViewInflatedListener listener) {
        Log.i(TAG, "create");
        mResId = resId;
        mContext = context;
        mOnViewInflatedListener = listener;
    }

    public void asyncInflate() {
        // Skips scheduling when a view is already waiting to be taken.
        if (mView != null) {
            return;
        }
        Executor.submit(this::tryInflate);
    }

    private synchronized void tryInflate() {
        if (mView == null) {
            long startTime = Utils.now();
            try {
                View view = AsyncMultiViewsInflater.getInstance().getPreloadView(mResId);
                Log.i(TAG, "getPreloadView " + view);
                if (view == null) {
                    view = KwaiLayoutInflater.inflate(mContext, mResId);
                    Log.i(TAG, this.toString() + " inflate view " + view);
                }
                // The listener runs before mView is set, on whichever thread did the inflation.
                if (mOnViewInflatedListener != null) {
                    mOnViewInflatedListener.onViewInflated(view);
                }
                mView = view;
            } catch (Throwable t) {
                Log.e(TAG, "inflate error", t);
                Bugly.postCatchedException(t);
            }
            Log.i(TAG, "inflate cost " + Utils.since(startTime));
        }

    }

    public View getView() {
        long startTime = Utils.now();
        tryInflate();
        View view = mView;
        mView = null;
        Log.i(TAG, "getView cost " + Utils.since(startTime));
        return view;
    }
}
