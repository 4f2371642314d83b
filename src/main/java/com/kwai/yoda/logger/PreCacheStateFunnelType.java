package com.kwai.yoda.logger;

/**
 * The steps a prefetched (pre-cached) response goes through, from the config to a page's request;
 * reportValue is the step's number in the funnel report, in the order the steps happen.
 */
public enum PreCacheStateFunnelType {
  GET_PRECACHE_NOT_NULL_CONF(1),
  INIT_PRECACHE_DB(2),
  LOAD_DB_PRECACHE_ITEM_TO_MEN(3),
  STORE_PRECACHE_ITEM_TO_DB(4),
  DELETA_TIME_EXPIRE_PRECACHE_ITEM(5),
  DELETA_OLD_VERSION_PRECACHE_ITEM(6),
  H5_REQUEST_PROXY_DELEGAGE_FOR_URL(7),
  H5_REQUEST_IN_PROXY(8),
  H5_REQUEST_PROXY_PRECACHE_NOT_NULL(9),
  H5_REQUEST_PROXY_PRECACHE_MATCH_IN_MEM(10),
  H5_REQUEST_PROXY_PRECACHE_MATCH_IN_DB(11),
  H5_REQUEST_PROXY_PRECACHE_RESPONSE_3XX(12),
  H5_REQUEST_PROXY_PRECACHE_RESPONSE_HEADER_ADD(13),
  H5_REQUEST_PROXY_PRECACHE_RESPONSE_HEADER_WITH_UPDATE(14),
  H5_REQUEST_PROXY_PRECACHE_RESPONSE_UPDATE_WITH_DB(15),
  H5_REQUEST_PROXY_PRECACHE_RESPONSE_DIFF(16),
  H5_REQUEST_PROXY_PRECACHE_RESPONSE_DIFF_TO_NOTIFY_H5(17);

  public final int reportValue;

  PreCacheStateFunnelType(int reportValue) {
    this.reportValue = reportValue;
  }
}
