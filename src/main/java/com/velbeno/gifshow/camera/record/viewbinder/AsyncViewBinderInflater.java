package com.velbeno.gifshow.camera.record.viewbinder;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.viewbinder.BaseViewBinder;

/**
 * Inflates a page's view binder ahead of the page: asyncInflate queues the inflation on the main
 * thread (after the work already queued there), and getView hands the view over, inflating it at
 * once when the queued inflation has not run yet. The listener is told once, with the view.
 */
public class AsyncViewBinderInflater<T extends BaseViewBinder> {

    /** Told when the binder's view has been inflated. */
    public interface OnInflateListener {
        void onInflated(View view);
    }

    private final Activity mActivity;
    private final T mViewBinder;
    @Nullable
    private final OnInflateListener mListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private View mView;

    public AsyncViewBinderInflater(@NonNull Activity activity, @NonNull T viewBinder,
                                   @Nullable OnInflateListener listener) {
        mActivity = activity;
        mViewBinder = viewBinder;
        mListener = listener;
    }

    public void asyncInflate() {
        mMainHandler.post(this::inflate);
    }

    /** The binder's view, inflated now if the queued inflation has not run yet. */
    public View getView() {
        mMainHandler.removeCallbacksAndMessages(null);
        return inflate();
    }

    private View inflate() {
        if (mView == null) {
            mView = mViewBinder.getBindedView(LayoutInflater.from(mActivity), null, null);
            if (mListener != null) {
                mListener.onInflated(mView);
            }
        }
        return mView;
    }
}
