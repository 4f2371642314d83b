/*
 * Lazily creates and caches one PrettifyApiServiceImpl, and getApiService is synchronized so
 * concurrent first calls build only one.
 */
package com.velbeno.gifshow.prettify.v4.prettify;

import com.velbeno.gifshow.prettify.network.PrettifyApiServiceImpl;

/**
 * 美化过程数据管理.
 */
public class PrettifyDataManager {

    /**
     * Public and mutable, so other code can replace the service; a new one is created only while
     * this is null.
     */
    public static PrettifyApiService mApiService;

    public static synchronized PrettifyApiService getApiService() {

        if (mApiService == null) {
            mApiService = new PrettifyApiServiceImpl();
        }
        return mApiService;
    }
}
