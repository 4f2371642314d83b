/*
 * Static entry points that wrap a context and intent, with an optional request code and callback,
 * into a LaunchParam. They ask the factory registered in RouterAdapter for a PageRouter for that
 * param and pass both to the router's launch. The launch overloads always use Source.INNER as the
 * origin, while launchWithSource lets the caller choose it.
 */
package com.velbeno.page.router;

import android.content.Context;
import android.content.Intent;

public final class PageLaunchers {

    public static void launch(Context context, Intent intent) {
        launchWithSource(context, intent, Source.INNER);
    }

    public static void launch(Context context, Intent intent, int requestCode) {
        launchWithSource(context, intent, requestCode, Source.INNER);
    }

    public static void launch(Context context, Intent intent, int requestCode, ActivityCallback callback) {
        launchWithSource(context, intent, requestCode, callback, Source.INNER);
    }

    public static void launchWithSource(Context context, Intent intent, @Source.From int from) {
        LaunchParam launchParam = new LaunchParam(context, intent);
        // RouterAdapter.setRouterFactory must have run first; otherwise getRouterFactory returns
        // null and this call throws NullPointerException.
        PageRouter router = RouterAdapter.getRouterFactory().build(launchParam);
        router.launch(context, launchParam, from);
    }

    public static void launchWithSource(Context context,
                                        Intent intent, int requestCode,
                                        @Source.From int from) {
        // This constructor also sets mNeedResult, so the router sees a launch that expects a
        // result.
        LaunchParam launchParam = new LaunchParam(context, intent, requestCode);
        PageRouter router = RouterAdapter.getRouterFactory().build(launchParam);
        router.launch(context, launchParam, from);
    }

    public static void launchWithSource(Context context,
                                        Intent intent, int requestCode,
                                        ActivityCallback callback,
                                        @Source.From int from) {
        LaunchParam launchParam = new LaunchParam(context, intent, requestCode, callback);
        PageRouter router = RouterAdapter.getRouterFactory().build(launchParam);
        router.launch(context, launchParam, from);
    }
}
