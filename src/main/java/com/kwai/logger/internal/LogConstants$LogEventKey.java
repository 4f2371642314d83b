/*
 * Pairs each upload outcome, failure or success, with the event key string that getEventKey
 * returns.
 */
package com.kwai.logger.internal;

/**
 * The custom events the log upload reports.
 */
public enum LogConstants$LogEventKey {
  OBIWAN_DID_UPLOAD_FAILED("obiwan_did_upload_failed"),
  OBIWAN_DID_UPLOAD_SUCCEED("obiwan_did_upload_succeed");

  private final String mEventKey;

  LogConstants$LogEventKey(String eventKey) {
    mEventKey = eventKey;
  }

  public String getEventKey() {
    return mEventKey;
  }
}
