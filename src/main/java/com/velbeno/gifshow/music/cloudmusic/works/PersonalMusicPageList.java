/*
 * Pages through a user's uploaded music from the music service, 20 per request, and stamps each
 * loaded Music with the category it is shown under. The first page is requested with a null
 * cursor, and later pages pass the latest page's cursor. The cursor also falls back to null when
 * no latest page exists yet.
 */
package com.velbeno.gifshow.music.cloudmusic.works;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.model.response.UploadedMusicsResponse;
import com.velbeno.gifshow.music.network.MusicService;
import com.velbeno.gifshow.retrofit.page.KwaiRetrofitPageList;
import com.velbeno.retrofit.consumer.ResponseFunction;

import io.reactivex.Observable;

import java.util.List;

public class PersonalMusicPageList extends KwaiRetrofitPageList<UploadedMusicsResponse, Music> {

    public final String mUserId;

    public final long mCategoryId;

    public final String mCategoryName;

    public PersonalMusicPageList(String userId, long categoryId, String categoryName) {
        mUserId = userId;
        mCategoryId = categoryId;
        mCategoryName = categoryName;
    }

    @Override
    public Observable<UploadedMusicsResponse> onCreateRequest() {
        return MusicService.api().personalMusic(mUserId, 20,
                !isFirstPage() && getLatestPage() != null ? getLatestPage().getCursor() : null)
                .map(new ResponseFunction<>());
    }

    @Override
    public void onLoadItemFromResponse(UploadedMusicsResponse response, List<Music> items) {
        // The base class handles the response first. Afterwards, each returned item gets this
        // list's category id and name, overwriting any values it had, and null or empty lists are
        // left alone.
        super.onLoadItemFromResponse(response, items);

        // init category fields
        if (items != null && !items.isEmpty()) {
            for (Music music : items) {
                music.mCategoryId = mCategoryId;
                music.mCategoryName = mCategoryName;
            }
        }
    }

    public static final String PARAM_CATEGORY = "channel";

}
