package com.velbeno.utility.delegate;

/** The outcome of one action the user started: it succeeded, was cancelled, or failed. */
public interface SimpleActionListener {
  void onSuccess();

  void onCancel();

  void onFail(int code, String message);
}
