// Stands in for China Telecom's one-click login SDK (cn.com.chinatelecom.account.api): result callback (JSON text).
package cn.com.chinatelecom.account.api;

public interface ResultListener {
  void onResult(String result);
}
