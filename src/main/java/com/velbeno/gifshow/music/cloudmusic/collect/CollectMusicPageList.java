/*
 * Loads the user's favorite music list page by page and filters each page before it is shown. Each
 * request asks MusicCoreService for 20 items after the previous page's cursor.
 * onLoadItemFromResponse then drops items the optional predicate rejects and stamps the rest with
 * this list's category id and name.
 */
package com.velbeno.gifshow.music.cloudmusic.collect;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.model.response.MusicsResponse;
import com.velbeno.gifshow.music.network.MusicCoreService;
import com.velbeno.gifshow.retrofit.page.KwaiRetrofitPageList;
import com.velbeno.retrofit.consumer.ResponseFunction;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.util.Iterator;
import java.util.List;

public class CollectMusicPageList extends KwaiRetrofitPageList<MusicsResponse, Music> {

    public long mCategoryId;
    public String mCategoryName;
    public Predicate<Music> mMusicPredicate;

    public CollectMusicPageList(long categoryId, String categoryName) {
        mCategoryId = categoryId;
        mCategoryName = categoryName;
    }

    public CollectMusicPageList(long categoryId, String categoryName, Predicate<Music> musicPredicate) {
        mCategoryId = categoryId;
        mCategoryName = categoryName;
        mMusicPredicate = musicPredicate;
    }

    @Override
    public Observable<MusicsResponse> onCreateRequest() {
        String cursor = null;
        // The first page is requested with a null cursor; later pages reuse the cursor of the last
        // page received.
        if (!isFirstPage() && getLatestPage() != null) {
            cursor = getLatestPage().getCursor();
        }
        return MusicCoreService.api()
                .musicFavoriteList(cursor, 20)
                .map(new ResponseFunction<>());
    }

    @Override
    public void onLoadItemFromResponse(MusicsResponse response, List<Music> items) {
        super.onLoadItemFromResponse(response, items);
        if (items == null || items.isEmpty()) {
            return;
        }
        // An iterator is used so rejected items can be removed from the list while walking it;
        // with no predicate, every item is kept and stamped.
        Iterator<Music> musicIterator = items.iterator();
        while (musicIterator.hasNext()) {
            Music music = musicIterator.next();
            try {
                if (mMusicPredicate == null || mMusicPredicate.test(music)) {
                    music.mCategoryId = mCategoryId;
                    music.mCategoryName = mCategoryName;
                } else {
                    musicIterator.remove();
                }
            } catch (Exception e) {
                // If the predicate throws, the item stays in the list but is not given the
                // category id and name.
                e.printStackTrace();
            }
        }
    }
}
