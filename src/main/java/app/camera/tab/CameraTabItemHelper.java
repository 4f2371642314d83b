/*
 * Reads details of a camera tab item. The id and tag come from item.getTabId, while lock state,
 * visibility and layout are fixed values for every item.
 */
package app.camera.tab;

import com.velbeno.gifshow.camera.record.tab.CameraTabItem;
import com.velbeno.gifshow.record.R;

/**
 * 相机标签项目帮助类
 */
public final class CameraTabItemHelper {

    public static int getTabId(CameraTabItem item) {
        return item.getTabId();
    }

    public static boolean isTabLocked(CameraTabItem item) {
        return false;
    }

    public static boolean isTabVisible(CameraTabItem item) {
        return true;
    }

    public static String getTabTag(CameraTabItem item) {
        // A tab with id 3 gets "TAB_ITEM_3"; items sharing an id share a tag, and a null item
        // fails here and in getTabId.
        return "TAB_ITEM_" + item.getTabId();
    }

    public static int getLayoutResId(CameraTabItem item) {
        return R.layout.camera_tab_item;
    }
}
