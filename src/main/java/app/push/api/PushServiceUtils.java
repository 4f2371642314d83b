/*
 * Init hook for a PushApiService. Its body is empty, so the call does nothing.
 */
package app.push.api;

import com.velbeno.gifshow.push.api.PushApiService;

/**
 * 推送服务工具类
 */
public final class PushServiceUtils {

    public static void initPushService(PushApiService service) {
    }
}
