/*
 * Decides whether the capture and publish preview starts full screen: true when either the
 * experiment flag or the feature switch enables it.
 */
package com.velbeno.gifshow.post;

import com.velbeno.gifshow.experiment.PostExperimentUtils;

import gen.util.lib.experiment.FeatureSwitch;

/**
 * 拍摄发布页实验管理工具类
 */

public class PostExperimentControlUtils {

    /**
     * 默认预览全屏
     */
    public static boolean isPreviewScaleDefaultFull() {
        return PostExperimentUtils.isEnablePreviewScaleFull() || FeatureSwitch.isPreviewScaleFullEnabled();
    }
}
