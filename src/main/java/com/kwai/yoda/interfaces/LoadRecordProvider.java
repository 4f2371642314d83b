/*
 * Collects page-load timing: a start time, named progress timestamps and matched resource files
 * per URL, exposed as maps of the same types as WebViewLoadParams' time_data and files.
 */
package com.kwai.yoda.interfaces;

import com.kwai.yoda.logger.WebViewLoadParams;

import java.util.Map;

public interface LoadRecordProvider {

  void setPageStartTime(long startTime);

  long getPageStartTime();

  void appendProgressRecord(String key, long time);

  void appendMatchedRecord(String url, WebViewLoadParams.ResourceFileInfo fileInfo);

  Map<String, WebViewLoadParams.ResourceFileInfo> getMatchedResourceFileInfoMap();

  Map<String, Long> getTimeDataRecordMap();

}
