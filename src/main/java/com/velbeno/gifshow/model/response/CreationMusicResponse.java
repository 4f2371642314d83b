/*
 * Gson-mapped page of a cursor-paged music listing. The "playscripts" array is the item list that
 * CursorResponse callers read through getItems, while "pcursor" is returned as the next-page
 * cursor and also drives hasMore. Banners come with the same page but take no part in paging.
 */
package com.velbeno.gifshow.model.response;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.retrofit.response.CursorResponse;
import com.velbeno.gifshow.retrofit.tools.ApiTools;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CreationMusicResponse implements CursorResponse<Music> {
    @SerializedName("llsid")
    public String mLlsid;
    @SerializedName("pcursor")
    public String mCursor;
    @SerializedName("playscripts")
    public List<Music> mPlayscripts;

    @SerializedName("banners")
    public List<Banner> mBanners;

    @Override
    public String getCursor() {
        return mCursor;
    }

    @Override
    public List<Music> getItems() {
        return mPlayscripts;
    }

    @Override
    public boolean hasMore() {
        // Only the cursor string is passed to ApiTools; the item list is not looked at.
        return ApiTools.hasMore(mCursor);
    }

    /**
     * The fixed serialVersionUID keeps Java-serialized banners readable while the field set stays
     * compatible.
     */
    public static final class Banner implements Serializable {
        public static final long serialVersionUID = 7594418850310733386L;

        @SerializedName("bannerId")
        public int mBannerId;
        @SerializedName("imageUrls")
        public CDNUrl[] mImageUrls;
        @SerializedName("actionUrl")
        public String mActionUrl;
    }
}
