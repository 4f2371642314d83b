/*
 * Hands out the FeedBeanApiService by calling Singleton.get for that interface on every call.
 */
package com.velbeno.gifshow.api;

import com.velbeno.utility.singleton.Singleton;

public class FeedBeanApiHelper {
    public static FeedBeanApiService getApiService() {
        return Singleton.get(FeedBeanApiService.class);
    }
}
