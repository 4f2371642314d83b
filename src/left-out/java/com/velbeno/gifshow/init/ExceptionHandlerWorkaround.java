/*
 * Builds a crash-monitor listener that, when invoked, installs an exclude-exception interceptor as
 * a callback on the app's activity-thread handler. Nothing happens when the listener is created.
 * All the work runs inside the returned lambda, and any Throwable is printed rather than rethrown.
 */
package com.velbeno.gifshow.init;

import android.os.Handler;

import com.velbeno.gifshow.KwaiApp;

import app.crash.ExceptionMonitor;
import app.framework.exception.exclude.ExcludeExceptionInterceptor;

public class ExceptionHandlerWorkaround {

    public static ExceptionMonitor.ExceptionListener createExcludeExceptionInitializer() {
        return () -> {
            try {
                Handler mH = KwaiApp.getAppLike().getActivityThreadHandler();
                // A null handler means there is nothing to hook, so the listener returns without
                // registering anything.
                if (mH == null) {
                    return;
                }

                ExcludeExceptionInterceptor excludeExceptionInterceptor = (ExcludeExceptionInterceptor) ExcludeExceptionInterceptor.newBuilder()
                        .build();
                excludeExceptionInterceptor.setHandler(mH);
                excludeExceptionInterceptor.init();
                Handler.Callback excludeExceptionCallback = excludeExceptionInterceptor.getCallback();
                KwaiApp.getAppLike().addActivityThreadHandlerInterceptor(excludeExceptionInterceptor.getKey(), excludeExceptionCallback);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        };
    }
}
