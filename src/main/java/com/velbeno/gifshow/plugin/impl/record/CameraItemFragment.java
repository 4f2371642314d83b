package com.velbeno.gifshow.plugin.impl.record;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.velbeno.gifshow.fragment.component.BackPressable;
import com.velbeno.gifshow.fragment.component.KeyEventConsumable;

/**
 * Implementers must also handle back presses and key events, through the two extended interfaces,
 * besides the hooks below.
 */
public interface CameraItemFragment extends BackPressable, KeyEventConsumable {
    /**
     * 判断是否需要把 fragment detach
     */
    boolean needDetachWhenSwitchOff();

    /**
     * 判断是否需要展示 tabGroup
     */
    boolean isShowTabGroup();

    /**
     * 判断是否需要还原视频消息 动画
     */
    boolean disableAnimCameraView();

    /**
     * 各个 class 对 tab bar 的定制
     */
    Drawable tabBackground();

    /**
     * 检查权限是否已授予
     */
    void checkPermissionGranted(Activity activity);
}
