package com.velbeno.gifshow.entity.feed;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.mix.ImageMeta;

import java.io.Serializable;

/** A karaoke photo's song details; its info names the lyrics file and the CDNs that serve it. */
public class KaraokeModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("karaokeInfo")
    public KaraokeInfo mKaraokeInfo;

    public static class KaraokeInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        /** The lyrics file's path; each CDN host is put before it. */
        @SerializedName("lrc")
        public String mLrc;

        @SerializedName("lrcUrls")
        public ImageMeta.CDNInfo[] mCdnList;
    }
}
