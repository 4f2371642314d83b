package com.kwai.video.clipkit;

/** Stands in for the clip (video edit) kit's log sink, which the app implements. */
public interface KSClipLogger {
  void d(String tag, String msg);

  void e(String tag, String msg, Throwable tr);

  void i(String tag, String msg);

  void v(String tag, String msg);

  void w(String tag, String msg);
}
