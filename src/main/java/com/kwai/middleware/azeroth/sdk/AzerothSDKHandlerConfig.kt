/*
 * Fluent settings object read once in SDKHandler's constructor, with defaults of auto sync on, a
 * 30-second interval and no extra request parameters.
 */
package com.kwai.middleware.azeroth.sdk

class AzerothSDKHandlerConfig {

  private var autoSync = true

  private var syncInterval = DEFAULT_INTERVAL_AUTO_SYNC

  private var extraParams: Map<String, Any>? = null

  companion object {
    /**
     * 30 * 1000 = 30000 milliseconds, compared against differences of System.currentTimeMillis.
     */
    const val DEFAULT_INTERVAL_AUTO_SYNC = 30 * 1000L
  }

  fun setAutoSync(autoSync: Boolean): AzerothSDKHandlerConfig {
    this.autoSync = autoSync
    return this
  }

  fun setAutoSyncInterval(autoSyncInterval: Long): AzerothSDKHandlerConfig {
    this.syncInterval = autoSyncInterval
    return this
  }

  /**
   * The map is kept by reference here, but SDKHandler copies it with putAll at construction, so
   * later changes to it do not reach requests.
   */
  fun setSyncParamExtractor(params: Map<String, Any>): AzerothSDKHandlerConfig {
    extraParams = params
    return this
  }

  fun isAutoSync(): Boolean {
    return autoSync
  }

  fun getAutoSyncInterval(): Long {
    return syncInterval
  }

  fun getExtraRequestParams(): Map<String, Any>? {
    return extraParams
  }
}
