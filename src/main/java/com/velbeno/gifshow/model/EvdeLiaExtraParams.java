package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "extParams" of a magic effect: the page an entry button opens, the record it was made from, and the
 * third-party author that made it.
 */
public class EvdeLiaExtraParams implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("jumpUrl")
    public String mJumpUrl;

    @SerializedName("recordId")
    public long mRecordId;

    @SerializedName("author")
    public Author mAuthor;

    /** The third party that made the effect, shown on its card. */
    public static class Author implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("title")
        public String mTitle;

        @SerializedName("name")
        public String mName;

        @SerializedName("imageUrls")
        public CDNUrl[] mImageUrls;
    }
}
