// Stands in for China Telecom's one-click login SDK (cn.com.chinatelecom.account.api): its log sink.
package cn.com.chinatelecom.account.api;

public interface TraceLogger {
  void debug(String tag, String msg);

  void info(String tag, String msg);

  void warn(String tag, String msg, Throwable throwable);
}
