/*
 * Holds the context, intent, request code and optional result callback for one page launch, with
 * each constructor chaining to the shorter one.
 */
package com.velbeno.page.router;

import android.content.Context;
import android.content.Intent;

public final class LaunchParam {
    public Context mContext;
    public Intent mIntent;
    public int mRequestCode;
    
    public boolean mNeedResult;
    
    public ActivityCallback mCallback;

    /**
     * Leaves every field at its default: null references, request code 0 and mNeedResult false.
     */
    @Deprecated
    public LaunchParam() {
    }

    public LaunchParam(Context context, Intent intent) {
        mContext = context;
        mIntent = intent;
    }

    public LaunchParam(Context context, Intent intent, int requestCode) {
        this(context, intent);
        mRequestCode = requestCode;
        // Any launch given a request code is marked as expecting a result.
        mNeedResult = true;
    }

    public LaunchParam(Context context, Intent intent, int requestCode, ActivityCallback callback) {
        this(context, intent, requestCode);
        mCallback = callback;
    }
}
