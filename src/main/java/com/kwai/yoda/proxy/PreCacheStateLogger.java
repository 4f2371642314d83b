/*
 * Static helpers that report each step of the precache funnel. Every method builds a new
 * PreCacheStateFunnelParams and fills only the fields that describe its step. It then stamps
 * mFunnelState with the reportValue of one PreCacheStateFunnelType constant and passes the params
 * to YodaLogger.reportPreCacheFunnelState. The class holds no state of its own, so each call sends
 * one independent report. Fields a method does not set keep whatever default
 * PreCacheStateFunnelParams gives them.
 */
package com.kwai.yoda.proxy;

import com.kwai.yoda.logger.PreCacheStateFunnelParams;
import com.kwai.yoda.logger.PreCacheStateFunnelType;
import com.kwai.yoda.logger.YodaLogger;

public class PreCacheStateLogger {

    /**
     * Reports GET_PRECACHE_NOT_NULL_CONF with no payload beyond the funnel state.
     */
    public static void confNotNull() {
        PreCacheStateFunnelParams params = new PreCacheStateFunnelParams();
        params.mFunnelState = PreCacheStateFunnelType.GET_PRECACHE_NOT_NULL_CONF.reportValue;
        YodaLogger.reportPreCacheFunnelState(params);
    }

    /**
     * deleteItem is copied unchanged into mTimeExpireDeleteItemSize, so a count of zero is still
     * sent as its own report.
     */
    public static void expiredItemDeleted(int deleteItem) {
        PreCacheStateFunnelParams params = new PreCacheStateFunnelParams();
        params.mTimeExpireDeleteItemSize = deleteItem;
        params.mFunnelState = PreCacheStateFunnelType.DELETA_TIME_EXPIRE_PRECACHE_ITEM.reportValue;
        YodaLogger.reportPreCacheFunnelState(params);
    }

    /**
     * WebViewHttpProxy.proxy calls this right after enableNatvieDelegate returns true, so only
     * URLs that passed the gate reach this step.
     */
    public static void h5RequestDelegateForUrl(String url) {
        PreCacheStateFunnelParams params = new PreCacheStateFunnelParams();
        params.mUrl = url;
        params.mFunnelState = PreCacheStateFunnelType.H5_REQUEST_PROXY_DELEGAGE_FOR_URL.reportValue;
        YodaLogger.reportPreCacheFunnelState(params);
    }

    /**
     * proxy calls this for every request before the delegate check, so the report is sent even for
     * requests that are then not proxied.
     */
    public static void h5RequestInProxy(String url) {
        PreCacheStateFunnelParams params = new PreCacheStateFunnelParams();
        params.mUrl = url;
        params.mFunnelState = PreCacheStateFunnelType.H5_REQUEST_IN_PROXY.reportValue;
        YodaLogger.reportPreCacheFunnelState(params);
    }

    /**
     * proxy calls this when the request key, built from URL, method and body, found a cached
     * response.
     */
    public static void h5RequestProxyPrecacheNotNull(String requestKey, String url) {
        PreCacheStateFunnelParams params = new PreCacheStateFunnelParams();
        params.mRequestKey = requestKey;
        params.mUrl = url;
        params.mFunnelState = PreCacheStateFunnelType.H5_REQUEST_PROXY_PRECACHE_NOT_NULL.reportValue;
        YodaLogger.reportPreCacheFunnelState(params);
    }

    /**
     * proxy sends this when a cached response has a status from 300 to 399 and then returns null
     * instead of serving it.
     */
    public static void h5RequestProxyPrecacheResponse3xx(String requestKey, String url) {
        PreCacheStateFunnelParams params = new PreCacheStateFunnelParams();
        params.mRequestKey = requestKey;
        params.mUrl = url;
        params.mFunnelState = PreCacheStateFunnelType.H5_REQUEST_PROXY_PRECACHE_RESPONSE_3XX.reportValue;
        YodaLogger.reportPreCacheFunnelState(params);
    }

    /**
     * Sent after proxy has filled the header map with the Yoda headers and just before it sets
     * that map on the cached response.
     */
    public static void h5RequestProxyPrecacheResponseHeaderAdded(String requestKey, String url) {
        PreCacheStateFunnelParams params = new PreCacheStateFunnelParams();
        params.mRequestKey = requestKey;
        params.mUrl = url;
        params.mFunnelState = PreCacheStateFunnelType.H5_REQUEST_PROXY_PRECACHE_RESPONSE_HEADER_ADD.reportValue;
        YodaLogger.reportPreCacheFunnelState(params);
    }

    /**
     * Carries the same requestKey and url payload as the other h5 helpers; only the funnel type
     * differs.
     */
    public static void h5RequestWithUpdateHeader(String requestKey, String url) {
        PreCacheStateFunnelParams params = new PreCacheStateFunnelParams();
        params.mRequestKey = requestKey;
        params.mUrl = url;
        params.mFunnelState = PreCacheStateFunnelType.H5_REQUEST_PROXY_PRECACHE_RESPONSE_HEADER_WITH_UPDATE.reportValue;
        YodaLogger.reportPreCacheFunnelState(params);
    }

    /**
     * Same payload as h5RequestWithUpdateHeader, tagged
     * H5_REQUEST_PROXY_PRECACHE_RESPONSE_DIFF_TO_NOTIFY_H5.
     */
    public static void h5UpdateResponseDiffNotifyH5(String requestKey, String url) {
        PreCacheStateFunnelParams params = new PreCacheStateFunnelParams();
        params.mRequestKey = requestKey;
        params.mUrl = url;
        params.mFunnelState = PreCacheStateFunnelType.H5_REQUEST_PROXY_PRECACHE_RESPONSE_DIFF_TO_NOTIFY_H5.reportValue;
        YodaLogger.reportPreCacheFunnelState(params);
    }

    /**
     * Same payload, tagged H5_REQUEST_PROXY_PRECACHE_RESPONSE_DIFF.
     */
    public static void h5UpdateResponseDiffed(String requestKey, String url) {
        PreCacheStateFunnelParams params = new PreCacheStateFunnelParams();
        params.mRequestKey = requestKey;
        params.mUrl = url;
        params.mFunnelState = PreCacheStateFunnelType.H5_REQUEST_PROXY_PRECACHE_RESPONSE_DIFF.reportValue;
        YodaLogger.reportPreCacheFunnelState(params);
    }

    /**
     * Same payload, tagged H5_REQUEST_PROXY_PRECACHE_RESPONSE_UPDATE_WITH_DB.
     */
    public static void h5UpdateResponseStoredInDB(String requestKey, String url) {
        PreCacheStateFunnelParams params = new PreCacheStateFunnelParams();
        params.mRequestKey = requestKey;
        params.mUrl = url;
        params.mFunnelState = PreCacheStateFunnelType.H5_REQUEST_PROXY_PRECACHE_RESPONSE_UPDATE_WITH_DB.reportValue;
        YodaLogger.reportPreCacheFunnelState(params);
    }

    /**
     * loadItem goes to mLoadDBItemToMemSize exactly as given.
     */
    public static void itemsFromDBBatchLoaded(int loadItem) {
        PreCacheStateFunnelParams params = new PreCacheStateFunnelParams();
        params.mLoadDBItemToMemSize = loadItem;
        params.mFunnelState = PreCacheStateFunnelType.LOAD_DB_PRECACHE_ITEM_TO_MEN.reportValue;
        YodaLogger.reportPreCacheFunnelState(params);
    }

    /**
     * Sends the hyId and its version as a long in mHyid and mHyidVersion; no URL or request key is
     * set.
     */
    public static void olderVersionItemDeleted(String hyId, long version) {
        PreCacheStateFunnelParams params = new PreCacheStateFunnelParams();
        params.mHyid = hyId;
        params.mHyidVersion = version;
        params.mFunnelState = PreCacheStateFunnelType.DELETA_OLD_VERSION_PRECACHE_ITEM.reportValue;
        YodaLogger.reportPreCacheFunnelState(params);
    }

    /**
     * No payload; marks INIT_PRECACHE_DB.
     */
    public static void precacheDBInited() {
        PreCacheStateFunnelParams params = new PreCacheStateFunnelParams();
        params.mFunnelState = PreCacheStateFunnelType.INIT_PRECACHE_DB.reportValue;
        YodaLogger.reportPreCacheFunnelState(params);
    }

    /**
     * Only the request key is sent; this and precacheMatchedInMem differ just in funnel type.
     */
    public static void precacheMatchedInDB(String requestKey) {
        PreCacheStateFunnelParams params = new PreCacheStateFunnelParams();
        params.mRequestKey = requestKey;
        params.mFunnelState = PreCacheStateFunnelType.H5_REQUEST_PROXY_PRECACHE_MATCH_IN_DB.reportValue;
        YodaLogger.reportPreCacheFunnelState(params);
    }

    public static void precacheMatchedInMem(String requestKey) {
        PreCacheStateFunnelParams params = new PreCacheStateFunnelParams();
        params.mRequestKey = requestKey;
        params.mFunnelState = PreCacheStateFunnelType.H5_REQUEST_PROXY_PRECACHE_MATCH_IN_MEM.reportValue;
        YodaLogger.reportPreCacheFunnelState(params);
    }

    /**
     * dbResult is flattened to an int: true sends mDbStoreResult 1 and false sends 0. errorMessage
     * is passed through as is, so a null message reaches the params unchanged.
     */
    public static void precacheStoredToDB(String hyId, String url, boolean dbResult, String errorMessage) {
        PreCacheStateFunnelParams params = new PreCacheStateFunnelParams();
        params.mHyid = hyId;
        params.mUrl = url;
        params.mDbStoreResult = dbResult ? 1 : 0;
        params.mErrMessage = errorMessage;
        params.mFunnelState = PreCacheStateFunnelType.STORE_PRECACHE_ITEM_TO_DB.reportValue;
        YodaLogger.reportPreCacheFunnelState(params);
    }
}
