/*
 * Times one asynchronous layout inflation reported through the PreLoader listener. onStart stores
 * the started layout id and the clock. onFinish checks the requested, started and finished ids
 * against each other, and hands any mismatch, together with a text dump of the inflated view tree,
 * to the exception handler. It then logs the elapsed milliseconds under the tag given at
 * construction. onStart must run before onFinish, because startMillis and mLayoutId are set only
 * there.
 */
package com.velbeno;

import android.view.View;

import com.kuaishou.ax2c.PreLoader;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.utility.Log;

public class Ax2cInflateListener implements PreLoader.InflateListener {
    public static final String TAG = "Ax2cInflateListener";
    public long startMillis;
    public int mLayoutId;
    public String mTag;
    public int mRequestLayoutId;
    public static String INFLATE_FUTURE_NULL = "future is null";

    public Ax2cInflateListener(String tag, int layoutId) {
        mRequestLayoutId = layoutId;
        mTag = tag;
    }

    @Override
    public void onStart(int layoutId) {
        Log.d(TAG, "inflate start");
        mLayoutId = layoutId;
        startMillis = System.currentTimeMillis();
    }

    /**
     * Reports a mismatch between the requested, started and finished layout ids.
     * @param layoutId finished layout id
     * @param view inflated view
     */
    @Override
    public void onFinish(int layoutId, View view) {

        // A mismatch is reported when the finished id differs from the started one, or when the
        // started id differs from the requested one. For example, requested 5, started 5 and
        // finished 7 triggers a report.
        if (layoutId != mLayoutId || mRequestLayoutId != mLayoutId) {
            StringBuilder sb = new StringBuilder()
                    .append("request layout id : ")
                    .append(mRequestLayoutId)
                    .append(" start layout id : ")
                    .append(mLayoutId)
                    .append(" end layout id : ")
                    .append(layoutId)
                    .append(" ")
                    .append("\n")
                    .append(ViewTreeHelper.getAllViewCtx(view));
            // The Throwable is created and passed on, not thrown, so onFinish goes on to log the
            // timing after a mismatch.
            ExceptionHandler.handleCaughtException(new Throwable(sb.toString()));
        }
        // This is logged whether or not the ids matched. If onStart never ran, startMillis is 0
        // and the logged value is the raw current time.
        Logger.logCustomEvent(mTag, String.valueOf(System.currentTimeMillis() - startMillis));
        Log.d(TAG, "inflate finish");
    }

    @Override
    public void onFallback(String reason) {

    }

}
