package com.velbeno.page.router;

import android.net.Uri;

import com.velbeno.page.router.filter.IntentFilters;
import com.velbeno.page.router.filter.SchemeInvoker;

import androidx.annotation.NonNull;

/**
 * scheme 分发
 * <p>
 * 用 Uri 查找一个 SchemeInvoker，然后传入 Uri 并执行 SchemeInvoker
 *
 */
public final class SchemeDispatcher {

  public void dispatch(@NonNull Uri uri) {
    SchemeInvoker schemeInvoker = IntentFilters.methodInvokerFromUri(uri);
    // A Uri with no matching invoker is ignored without error.
    if (schemeInvoker == null) {
      return;
    }
    schemeInvoker.invoke(uri);
  }
}
