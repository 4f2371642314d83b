package com.velbeno.passport.azeroth;

import com.kwai.middleware.azeroth.network.AzerothApiParams;
import com.velbeno.passport.PassportManager;

import java.util.Map;

/**
 * What PassportAzerothManager builds its requester from: the host, https, and the request params.
 */
public interface PassportAzerothInitConfig {
    String buildBaseUrl();

    boolean isUseHttps();

    /** By default the requests carry the passport cookies of the current user service. */
    default AzerothApiParams createAzerothConfigParams() {
        return new AzerothApiParams() {
            @Override
            public void processCookieMap(Map<String, String> cookieMap) {
                AzerothApiParams.super.processCookieMap(cookieMap);
                PassportManager.getInstance().processCookieMap(
                        PassportManager.getInstance().getUserServiceID(), cookieMap);
            }
        };
    }
}
