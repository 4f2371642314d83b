package com.velbeno.gifshow.log.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.velbeno.gifshow.retrofit.tools.ApiStatus;
import com.velbeno.retrofit.model.KwaiException;

/**
 * What the app does with an error of a request: the server's message (a KwaiException's) is shown
 * to the user; any other error is logged.
 */
public final class ExceptionHandler {

  private static final String TAG = "ExceptionHandler";

  private ExceptionHandler() {
  }

  /** An error caught where nothing is shown to the user: logged. */
  public static void handleCaughtException(Throwable e) {
    Log.w(TAG, "caught", e);
  }

  public static void handleException(Context context, Throwable e) {
    if (e == null) {
      return;
    }
    if (e instanceof KwaiException && !TextUtils.isEmpty(((KwaiException) e).mErrorMessage)) {
      if (context != null) {
        Toast.makeText(context, ((KwaiException) e).mErrorMessage, Toast.LENGTH_SHORT).show();
      }
    } else {
      Log.w(TAG, "request failed", e);
    }
  }

  /**
   * A page's first request that fails because nobody is signed in: true when the error is that
   * one (the page shows its own sign-in prompt in the error view then), else false.
   */
  public static boolean handleUserNotLoginFirstTimeAlert(Throwable e, View errorView) {
    return e instanceof KwaiException && ((KwaiException) e).mErrorCode == ApiStatus.SC_USER_NOT_LOGIN;
  }
}
