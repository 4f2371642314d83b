/*
 * Lazily creates and caches two shared network service objects in static fields. Each getter is
 * synchronized on the class, so concurrent first calls build only one instance. The model service
 * is constructed directly, while the resource service comes from Singleton.
 */
package com.velbeno.gifshow.magic.data.repo;

import com.velbeno.gifshow.network.MagicModelServiceImpl;
import com.velbeno.gifshow.util.resource.ResourceApiService;
import com.velbeno.utility.singleton.Singleton;

public class MagicModelServiceManager {

    public static MagicModelService sModelApiService;

    public static ResourceApiService sResourceApiService;

    public static synchronized MagicModelService getMagicModelApiService() {
        if (sModelApiService == null) {
            sModelApiService = new MagicModelServiceImpl();
        }
        return sModelApiService;
    }

    public static synchronized ResourceApiService getResourceApiService() {
        if (sResourceApiService == null) {
            sResourceApiService = Singleton.get(ResourceApiService.class);
        }
        return sResourceApiService;
    }


}
