package com.kwai.yoda.logger;

/** How a load or download of the web container ended. */
public enum ResultType {
  SUCCESS,
  NO_CHANGE,
  REMOVE,
  PARAMETER_ERROR,
  FETCH_URL_ERROR,
  UNZIP_ERROR,
  USER_CANCEL
}
