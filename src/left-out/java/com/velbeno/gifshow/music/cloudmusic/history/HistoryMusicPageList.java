/*
 * Loads the music history from MusicHistoryUtils, asks the server which entries are no longer
 * online, and returns the whole list as one page. The request chain loads and filters the list on
 * the API scheduler, builds an id$type query, calls checkHistoryMusicFilter, marks the matching
 * entries offline, and delivers the result on the default scheduler. The first step sets
 * mHistoryMusics, and the later steps read that field rather than the values passed down the
 * chain. Errors from the earlier steps become an empty filter response, which leaves every entry's
 * online flag as it was.
 */
package com.velbeno.gifshow.music.cloudmusic.history;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.velbeno.gifshow.model.HistoryMusic;
import com.velbeno.gifshow.model.response.HistoryMusicFilterResponse;
import com.velbeno.gifshow.music.cloudmusic.history.response.HistoryMusicResponse;
import com.velbeno.gifshow.music.network.MusicService;
import com.velbeno.gifshow.music.utils.MusicHistoryUtils;
import com.velbeno.gifshow.retrofit.page.KwaiRetrofitPageList;
import com.velbeno.retrofit.consumer.ResponseFunction;

import app.thread.ThreadSchedulers;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class HistoryMusicPageList extends KwaiRetrofitPageList<HistoryMusicResponse, HistoryMusic> {

    /**
     * mType is the caller's type and drives both local filtering and the request; mCategoryId and
     * mCategoryName are stamped on every loaded Music.
     */
    public final int mType;
    public final long mCategoryId;
    public final String mCategoryName;
    /**
     * Holds the most recently loaded history; the request's first step writes it and its last step
     * changes entries in it.
     */
    public List<HistoryMusic> mHistoryMusics;

    public HistoryMusicPageList(int type, long categoryId, String categoryName) {
        mType = type;
        mCategoryId = categoryId;
        mCategoryName = categoryName;
    }

    @Override
    public void onLoadItemFromResponse(HistoryMusicResponse response, List<HistoryMusic> items) {
        // After the base class fills items, each Music gets this list's category id and name,
        // replacing the values it had.
        super.onLoadItemFromResponse(response, items);
        if (null != items && !items.isEmpty()) {
            for (HistoryMusic item : items) {
                item.mMusic.mCategoryId = mCategoryId;
                item.mMusic.mCategoryName = mCategoryName;
            }
        }
    }

    @Override
    public Observable<HistoryMusicResponse> onCreateRequest() {
        return Observable.fromCallable(new Callable<List<HistoryMusic>>() {
            @Override
            public List<HistoryMusic> call() throws Exception {
                mHistoryMusics = MusicHistoryUtils.loadHistoryMusic();
                // Filtering happens in place through the iterator so that entries can be removed
                // during the loop. BAIDU entries are always dropped, and KARA entries are dropped
                // only when mType is 1.
                Iterator<HistoryMusic> it = mHistoryMusics.iterator();
                while (it.hasNext()) {
                    Music m = it.next().mMusic;
                    if (mType == 1 && m.mType == MusicType.KARA) {
                        it.remove();
                    } else if (m.mType == MusicType.BAIDU) {
                        it.remove();
                    }
                }
                return mHistoryMusics;
            }
        }).subscribeOn(ThreadSchedulers.apiScheduler)
                .flatMap(new Function<List<HistoryMusic>, ObservableSource<HistoryMusicFilterResponse>>() {
                    @Override
                    public ObservableSource<HistoryMusicFilterResponse> apply(List<HistoryMusic> historyMusics) {
                        // 标识符之间用逗号分隔，格式为 id$type
                        StringBuilder stringBuilder = new StringBuilder();
                        for (HistoryMusic item : mHistoryMusics) {
                            Music m = item.mMusic;
                            String id = m.mId;
                            // Entries missing an id or a type are left out of the query but stay
                            // in the returned list.
                            if (id == null || m.mType == null) {
                                continue;
                            }
                            stringBuilder.append(id);
                            stringBuilder.append("$");
                            stringBuilder.append(m.mType.mValue);
                            stringBuilder.append(",");
                        }
                        // For example, ids 11 and 22 with type values 3 and 5 build "11$3,22$5,",
                        // and the trailing comma is then deleted. With no usable entries, an empty
                        // string is still sent.
                        if (stringBuilder.length() > 0) {
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        }
                        return MusicService.api().checkHistoryMusicFilter(stringBuilder.toString(), mType)
                                .map(new ResponseFunction<>());
                    }
                })
                .onErrorReturn(new Function<Throwable, HistoryMusicFilterResponse>() {
                    // Any upstream error is replaced by an empty filter response, so the next step
                    // marks nothing offline and the page still loads.
                    @Override
                    public HistoryMusicFilterResponse apply(Throwable thr) {
                        return new HistoryMusicFilterResponse(new ArrayList<Music>());
                    }
                }).flatMap(new Function<HistoryMusicFilterResponse, ObservableSource<HistoryMusicResponse>>() {
                    @Override
                    public ObservableSource<HistoryMusicResponse> apply(HistoryMusicFilterResponse response) {
                        // Only server entries with mOnLine false matter. Each one marks the first
                        // history Music that equals it as offline, and the break stops after that
                        // first match.
                        for (Music successMusic : response.musicFilters) {
                            if (successMusic.mOnLine) {
                                continue;
                            }
                            for (HistoryMusic findMusic : mHistoryMusics) {
                                if (successMusic.equals(findMusic.mMusic)) {
                                    findMusic.mMusic.mOnLine = false;
                                    break;
                                }
                            }
                        }
                        // The whole filtered history is emitted as a single HistoryMusicResponse,
                        // which becomes one page.
                        return Observable.just(new HistoryMusicResponse(mHistoryMusics));
                    }
                }).observeOn(ThreadSchedulers.defaultScheduler);
    }
}
