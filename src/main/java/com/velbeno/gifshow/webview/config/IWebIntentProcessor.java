/*
 * Contract for code that processes an Intent with a Context and path, returning a boolean.
 */
package com.velbeno.gifshow.webview.config;

import android.content.Context;
import android.content.Intent;

/**
 * webview intent 处理接口
 */
public interface IWebIntentProcessor {
  boolean process(Context context, Intent intent, String path);
}
