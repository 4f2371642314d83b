/*
 * Declares the entry points of the token feature: setup with a context, a service and params,
 * starting and cancelling the token task, clipboard reads and writes, result logging, and access
 * to the params.
 */
package com.velbeno.plugin.kwaitoken;

import android.content.Context;

import com.velbeno.plugin.kwaitoken.service.IServiceRegister;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IKwaiToken {

  /**
   * Kept in source only and dropped from class files.
   */
  @Retention(RetentionPolicy.SOURCE)
  @interface TaskTypes {
    int CLIPBOARD_TASK = 1;
    int ALBUM_TASK = 2;
  }

  void initKwaiToken(@NonNull Context context, @NonNull IServiceRegister service, @NonNull KwaiTokenParams kwaiTokenParams);

  void runKwaiTokenTask();

  void cancelKwaiTokenTask();

  CharSequence getPrimaryClipText();

  boolean setPrimaryClipText(CharSequence text);

  void reportLogByTextResult(int type, boolean showDialog);

  boolean isClipboardContentCopiedByUser(CharSequence text);

  KwaiTokenParams getKwaiTokenParams();

}
