/*
 * Starts an activity for its result and hands the result to a callback. startActivityCallback adds
 * a retained ResultFragment with no view to the caller's activity, carrying the intent, the
 * callback and the error consumer. It then executes the pending transaction so the fragment
 * attaches now. The fragment's onStart launches the intent once, and its onActivityResult removes
 * the fragment and forwards the result. A failure at any step goes to onError, if one was given.
 */
package com.kwai.middleware.authcore.util;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;

/**
 * Starts an activity for its result and hands the result to a callback, through a fragment
 * without a view added to the calling activity for that one launch.
 */
public final class AppUtil {

    private static final String TAG = "authcore_activity_callback";
    /**
     * Lets the fragment tell the result of its own launch apart from any other result delivered to
     * it.
     */
    private static final int REQUEST_CODE = 0x5a5;

    private AppUtil() {
    }

    public static void startActivityCallback(Activity activity, Intent intent, ActivityCallback callback,
            Consumer<Throwable> onError) {
        try {
            // A finishing activity cannot host the fragment; the exception is caught below and
            // reaches onError.
            if (activity == null || activity.isFinishing()) {
                throw new IllegalStateException("no activity to start from");
            }
            FragmentManager manager = activity.getFragmentManager();
            ResultFragment fragment = new ResultFragment();
            fragment.mIntent = intent;
            fragment.mCallback = callback;
            fragment.mOnError = onError;
            // The fields are set directly rather than through arguments, so retaining the instance
            // keeps the intent, the callback and mStarted across a configuration change.
            fragment.setRetainInstance(true);
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            // Runs the add right away rather than later, so a failure while attaching is caught by
            // this try.
            manager.executePendingTransactions();
        } catch (Throwable t) {
            if (onError != null) {
                onError.accept(t);
            }
        }
    }

    /** Starts the intent once it is attached and removes itself when the result comes back. */
    public static class ResultFragment extends Fragment {
        Intent mIntent;
        ActivityCallback mCallback;
        Consumer<Throwable> mOnError;
        private boolean mStarted;

        @Override
        public void onStart() {
            super.onStart();
            // onStart runs again each time the activity comes back to the front, for example after
            // the launched activity returns; mStarted makes sure the intent is launched only once.
            if (mStarted || mIntent == null) {
                return;
            }
            mStarted = true;
            try {
                startActivityForResult(mIntent, REQUEST_CODE);
            } catch (Throwable t) {
                // Removes itself before reporting the error, so a failed launch leaves no fragment
                // behind.
                remove();
                if (mOnError != null) {
                    mOnError.accept(t);
                }
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            remove();
            if (mCallback != null) {
                mCallback.onActivityResult(resultCode, data);
            }
        }

        private void remove() {
            // The manager is null once the fragment is detached, and then there is nothing to
            // remove.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
