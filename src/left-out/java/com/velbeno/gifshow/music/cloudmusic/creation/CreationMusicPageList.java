/*
 * Fetches creation musics one page at a time, sending a cursor, a page size of 20, the category id
 * and the llsid from the last response. Each returned Music is then stamped with the channel id,
 * that response's llsid and the category name.
 */
package com.velbeno.gifshow.music.cloudmusic.creation;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.model.response.CreationMusicResponse;
import com.velbeno.gifshow.music.network.MusicService;
import com.velbeno.gifshow.retrofit.page.KwaiRetrofitPageList;
import com.velbeno.retrofit.consumer.ResponseFunction;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import io.reactivex.Observable;

import java.util.List;

public class CreationMusicPageList extends KwaiRetrofitPageList<CreationMusicResponse, Music> {
    public static final int DEFAULT_PAGE_COUNT = 20;
    public final long mCategoryId;
    public String mChannelId;
    public final String mCategoryName;
    public String mLlsid;

    public CreationMusicPageList(long categoryId, String categoryName, String channelId) {
        this.mCategoryId = categoryId;
        this.mCategoryName = categoryName;
        mChannelId = channelId;
    }

    @Override
    public Observable<CreationMusicResponse> onCreateRequest() {
        // The first page sends a null cursor; later pages continue from the cursor of the latest
        // page.
        String cursor = null;
        if (!isFirstPage() && getLatestPage() != null) {
            cursor = getLatestPage().getCursor();
        }
        // Empty on the first request, then the llsid of the previous response.
        String llsId = TextUtils.emptyIfNull(mLlsid);
        // A long always converts to its decimal text, so category id 12 is sent as "12".
        String category = TextUtils.emptyIfNull(String.valueOf(this.mCategoryId));
        return MusicService.api().playscriptV2(cursor, DEFAULT_PAGE_COUNT, category, llsId)
                .map(new ResponseFunction<>());
    }

    @Override
    public void onLoadItemFromResponse(CreationMusicResponse response, List<Music> outItems) {
        super.onLoadItemFromResponse(response, outItems);
        if (outItems != null && !outItems.isEmpty()) {
            for (Music music : outItems) {
                try {
                    // Music.mCategoryId receives the parsed channel id: "0" gives 0, while a null
                    // or non-numeric id logs a crash trace and leaves that music's value
                    // unchanged.
                    music.mCategoryId = Long.valueOf(mChannelId);
                } catch (NumberFormatException e) {
                    Log.logCrashStackTrace(e);
                }
                music.mLlsid = response.mLlsid;
                music.mCategoryName = mCategoryName;
            }
        }
        // Saved even when the page is empty, so the next request carries the newest llsid.
        mLlsid = response.mLlsid;
    }

    public boolean allowDuplicate() {
        return false;
    }
}
