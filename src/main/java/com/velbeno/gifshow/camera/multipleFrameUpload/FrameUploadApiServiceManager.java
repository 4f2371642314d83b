/*
 * Lazily builds one Retrofit implementation of FrameUploadApiService against the HTTPS route and
 * caches it in a static field.
 */
package com.velbeno.gifshow.camera.multipleFrameUpload;

import com.velbeno.retrofit.RetrofitManager;
import com.velbeno.router.RouteType;
import com.velbeno.utility.singleton.Singleton;

import app.thread.ThreadSchedulers;
import app.base.common.route.RouteService;

public class FrameUploadApiServiceManager {
    public static FrameUploadApiService mApiService;

    /**
     * Synchronized so concurrent first callers of this method cannot create two instances.
     */
    public static synchronized FrameUploadApiService getApiService() {
        if (mApiService == null) {
            mApiService = RetrofitManager.create(
                    Singleton.get(RouteService.class).getUrl(RouteType.HTTPS, ThreadSchedulers.apiScheduler),
                    FrameUploadApiService.class);
        }
        return mApiService;
    }
}
