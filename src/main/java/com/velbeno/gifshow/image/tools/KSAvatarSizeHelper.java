/*
 * Maps a requested avatar pixel size to one of the sizes listed in a switch config, so that
 * downloads use a fixed set of sizes.
 */
package com.velbeno.gifshow.image.tools;

import switchconfig.SwitchConfigManager;
import com.google.gson.annotations.SerializedName;
import com.velbeno.utility.ArrayUtil;

public class KSAvatarSizeHelper {
    public static final int MAX_SIZE = 750;
    public static final String KEY_OF_IMAGE_SIZE_CONFIG = "photosDownloadSizeConfig";

    // 返回配置中第一个不小于 size 的头像尺寸，没有则取最后一个；配置无效时返回 -1
    public static int generateAvatarSize(int size) {
        // The config is read from switch config on every call, and a missing key yields null.
        ImageSizeConfigInfo configInfo = SwitchConfigManager.getInstance().getValue(KEY_OF_IMAGE_SIZE_CONFIG, ImageSizeConfigInfo.class, null);
        if (configInfo != null && !ArrayUtil.isEmpty(configInfo.avatarConfig)) {
            int sizeArrayLen = configInfo.avatarConfig.length;
            for (int i = 0; i < sizeArrayLen; i++) {
                int currentArrayValue = configInfo.avatarConfig[i];
                // The first entry that is non-positive or above MAX_SIZE ends the scan and yields
                // -1, even if later entries are valid. With [80, 160, 320], size 100 returns 160
                // and size 500 returns 320.
                if (currentArrayValue <= 0 || currentArrayValue > MAX_SIZE) {
                    break;
                }

                if (currentArrayValue >= size || i == (sizeArrayLen - 1)) {
                    return currentArrayValue;
                }
            }
        }
        return -1;
    }

    /**
     * 请求图片的宽高配置
     * */
    private static class ImageSizeConfigInfo {
        @SerializedName("avatar")
        public int[] avatarConfig;

        public ImageSizeConfigInfo() {}
    }

}
