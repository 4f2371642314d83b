package com.velbeno.gifshow.camera.record.guide;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.Logger;

/** Logs the camera page's activity banner: its show, a click on its image and on its close button. */
public final class CameraGuideLogger {

    private CameraGuideLogger() {
    }

    public static void logImageBannerShowEvent(String activityId) {
        Logger.logShowEvent(1, elementPackage("camera_banner_image", activityId), null);
    }

    public static void logImageBannerClick(String activityId) {
        Logger.logClickEvent(1, elementPackage("camera_banner_image", activityId), null);
    }

    public static void logCloseButtonClick(String activityId) {
        Logger.logClickEvent(1, elementPackage("camera_banner_close", activityId), null);
    }

    /** The banner element, its activity id in params (a null id leaves params at its default). */
    private static ClientEvent.ElementPackage elementPackage(String name, String activityId) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = name;
        if (activityId != null) {
            elementPackage.params = activityId;
        }
        return elementPackage;
    }
}
