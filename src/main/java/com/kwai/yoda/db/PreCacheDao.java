/*
 * Declares the inserts, lookups and deletes on api_precache_response_data that H5PreCacheStore
 * calls; lookups go by request key, store time, version or hyid and return whole items.
 */
package com.kwai.yoda.db;

import java.util.List;

public interface PreCacheDao {
    String tableName = "api_precache_response_data";

    void insertPreCacheItem(PreCacheItem item);

    PreCacheItem queryForPreCacheItem(String key);

    long queryExpireTimeForPreCacheItem(String key);

    List<PreCacheItem> loadItems(int itemCount);

    List<PreCacheItem> queryExpireItems(long ts);


    List<PreCacheItem> queryOlderVersionItems(long version, String hyid);

    List<PreCacheItem> queryHyIdItems(String hyid);

    void deletePreCacheItems(List<PreCacheItem> items);
}
