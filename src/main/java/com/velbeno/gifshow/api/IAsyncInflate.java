/*
 * Inflates a layout ahead of time for a given home type and later hands back the inflated view.
 * The three constants are home type values for the homeType argument.
 */
package com.velbeno.gifshow.api;

import android.content.Context;
import android.view.View;

public interface IAsyncInflate {
    public static final String NASA_HOME = "nasa";
    public static final String NORMAL_HOME = "normal";
    public static final String THANOS_HOME = "thanos";

    void asyncInflateView(int layoutId, Context context, String homeType);

    View getInflatedView(Context context, String homeType);
}
