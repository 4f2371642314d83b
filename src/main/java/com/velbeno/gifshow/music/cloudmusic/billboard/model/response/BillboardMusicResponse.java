/*
 * Wraps the server's list of rankings as a single page. Items come from rankLists, the cursor is
 * always null, and hasMore is always false, so a cursor-based loader reading this response sees no
 * further pages.
 */
package com.velbeno.gifshow.music.cloudmusic.billboard.model.response;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.music.cloudmusic.billboard.model.BillboardMusic;
import com.velbeno.gifshow.retrofit.response.CursorResponse;

import java.io.Serializable;
import java.util.List;

public class BillboardMusicResponse implements CursorResponse<BillboardMusic>, Serializable {
    public static final long serialVersionUID = -3084462567251699741L;

    @SerializedName("rankLists")
    public List<BillboardMusic> mRankLists;

    @Override
    public List<BillboardMusic> getItems() {
        return mRankLists;
    }

    @Override
    public String getCursor() {
        return null;
    }

    @Override
    public boolean hasMore() {
        return false;
    }
}
