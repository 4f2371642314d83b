package com.kwai.yoda.event;

/** Hears the events pages dispatch, with the page's params. */
public interface YodaEventListener {
  void processEvent(String event, String h5Params);
}
