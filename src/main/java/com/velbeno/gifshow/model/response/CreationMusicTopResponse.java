/*
 * Gson-mapped top section of the music creation screen, holding banners and channel entries. Its
 * Banner also carries width and height and, unlike the paged response's Banner, is not
 * Serializable.
 */
package com.velbeno.gifshow.model.response;

import com.kuaishou.android.model.music.Playscript;
import com.velbeno.gifshow.model.CDNUrl;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreationMusicTopResponse {
    @SerializedName("banners")
    public List<Banner> mBanners;
    @SerializedName("channels")
    public List<Playscript.Channel> mChannels;

    public static final class Banner {
        @SerializedName("bannerId")
        public int mBannerId;
        @SerializedName("imageUrls")
        public CDNUrl[] mImageUrls;
        @SerializedName("actionUrl")
        public String mActionUrl;
        /**
         * Width and height stay 0 when the JSON omits them.
         */
        @SerializedName("width")
        public int width;
        @SerializedName("height")
        public int height;
    }
}
