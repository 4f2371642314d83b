package com.velbeno.gifshow.model.response;

import com.kuaishou.android.model.music.Playscript;
import com.velbeno.gifshow.model.CDNUrl;

import g.o.e.a.SerializedKey;

import java.util.List;

/**
 * This Banner carries width and height and, unlike CreationMusicResponse.Banner, is not
 * Serializable.
 */
public class CreationMusicTopResponse {
    @SerializedKey("banners")
    public List<Banner> mBanners;
    @SerializedKey("channels")
    public List<Playscript.Channel> mChannels;

    public static final class Banner {
        @SerializedKey("bannerId")
        public int mBannerId;
        @SerializedKey("imageUrls")
        public CDNUrl[] mImageUrls;
        @SerializedKey("actionUrl")
        public String mActionUrl;
        @SerializedKey("width")
        public int width;
        @SerializedKey("height")
        public int height;
    }
}
