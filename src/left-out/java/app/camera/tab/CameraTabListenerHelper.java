/*
 * setSelectedTab takes a tab listener and a tab id but calls nothing on either, so it has no
 * effect.
 */
package app.camera.tab;

import com.velbeno.gifshow.camera.record.tab.CameraScrollTabViewGroup;

/**
 * 相机标签监听器帮助类
 */
public final class CameraTabListenerHelper {

    public static void setSelectedTab(CameraScrollTabViewGroup.IOnSelectedListener listener, int tabId) {
    }
}
