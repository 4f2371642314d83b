package com.kwai.video.ksuploaderkit;

/** Stands in for the upload kit's log sink, which the app implements. */
public interface KSUploaderKitLogger {
  void d(String tag, String msg);

  void e(String tag, String msg, Throwable tr);

  void i(String tag, String msg);

  void v(String tag, String msg);

  void w(String tag, String msg);
}
