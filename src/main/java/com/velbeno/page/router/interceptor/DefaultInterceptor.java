/*
 * Finishes an interceptor chain by starting the Activity that the chain's LaunchParam describes,
 * either plainly or for a result.
 */
package com.velbeno.page.router.interceptor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.velbeno.page.router.ActivityCallback;
import com.velbeno.page.router.LaunchParam;
import com.velbeno.page.router.PageInterceptor;

/**
 * 框架内置的默认拦截器，用于在拦截器链执行完成后，执行默认的处理逻辑
 */
public class DefaultInterceptor implements PageInterceptor {
    @Override
    public void intercept(Chain chain) {
        LaunchParam launchParam = chain.launchParam();
        // Without a result request only the Context is needed, so no Activity lookup happens.
        if (!launchParam.mNeedResult) {
            launchParam.mContext.startActivity(launchParam.mIntent);
            return;
        }
        Activity activity = extractActivity(launchParam.mContext);
        if (activity == null) {
            // A result needs a real Activity, so a Context with none in its wrapper chain fails
            // here.
            throw new IllegalArgumentException(String.format(
                    "%s 中获取 Activity 失败，需要获取结果时，请传入正确的 Context!", launchParam.mContext));
        }
        ActivityCallback callback = launchParam.mCallback;
        // The callback is used only when the Activity is a CallbackHandler; otherwise it is
        // dropped and the plain request-code path runs.
        if (callback != null && activity instanceof ActivityCallback.CallbackHandler) {
            ((ActivityCallback.CallbackHandler) activity).startActivityForCallback(launchParam.mIntent, launchParam.mRequestCode, callback);
        } else {
            activity.startActivityForResult(launchParam.mIntent, launchParam.mRequestCode);
        }
    }

    private Activity extractActivity(Context context) {
        // Activity is itself a ContextWrapper, so it is caught inside the loop; a base context
        // that is not a wrapper ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
