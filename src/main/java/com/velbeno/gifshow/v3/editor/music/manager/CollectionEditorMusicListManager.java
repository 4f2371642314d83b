/*
 * Loads the user's favorited music in pages of 20 and feeds it to a RecyclerView in the music
 * editor. Each request goes through MusicCoreService. Tracks marked offline are dropped, and the
 * rest are appended to the shared EditorMusicListManager. mPageSize, mState and mHasMorePage
 * together decide what each adapter row shows, and calculateItemState reads all three. The code
 * sets mState to 1 before a request, 2 on success and 3 on failure. The constructor issues the
 * first request, and loadMore, reloadLastPage and reloadAllPage later move the same fields through
 * the cursors of the two most recent responses.
 */
package com.velbeno.gifshow.v3.editor.music.manager;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.android.model.music.Music;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.model.response.MusicsResponse;
import com.velbeno.gifshow.music.network.MusicCoreService;
import com.velbeno.gifshow.recycler.PresenterHolder;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.editor.music.presenter.item.CollectionEditMusicEmptyPresenter;
import com.velbeno.gifshow.v3.editor.music.presenter.item.EditMusicFailPresenter;
import com.velbeno.gifshow.v3.editor.music.presenter.item.EditMusicItemFailPresenter;
import com.velbeno.gifshow.v3.editor.music.presenter.item.EditMusicItemLoadingPresenter;
import com.velbeno.gifshow.v3.editor.music.presenter.item.EditMusicLoadingPresenter;
import com.velbeno.gifshow.v3.editor.music.presenter.item.EditorMusicItemPresenter;
import com.velbeno.retrofit.consumer.ResponseFunction;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

import app.resources.strings.inject.core.BindingCallback;
import app.thread.ThreadSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionEditorMusicListManager extends BaseEditorMusicListManager<CollectionEditorMusicListManager.CollectionEditorMusic> implements BindingCallback {
    /**
     * Number of rows before the last row at which canLoadMore starts returning true; canLoadMore
     * writes the same 5 inline.
     */
    public static final int COLLECTION_MUSIC_LOAD_MORE_REMAIN_SIZE = 5;
    /**
     * Page size sent by request, and the minimum size reloadAllPage asks for; both sites write 20
     * inline.
     */
    public static final int COLLECTION_MUSIC_PAGE_SIZE = 20;
    /**
     * Placeholder item for rows that carry no music (loading, failed, empty), since ItemState.set
     * takes a non-null item.
     */
    public static final Object EMPTY_OBJECT = new Object();
    /**
     * Position value getItemCount passes to calculateItemState so that it computes the count
     * without reading any list entry.
     */
    public static final int ONLY_CALCULATE_ITEM_COUNT = -1;
    public static final String TAG = "CollectionEditorMusicListManager";
    /**
     * Copied from hasMore() of each successful response; while true, a trailing loading or failed
     * row follows the music rows.
     */
    public boolean mHasMorePage;
    /**
     * Latest successful response; loadMore and a retry after failure continue from its cursor.
     */
    public MusicsResponse mNowMusicsResponse;
    /**
     * Response before mNowMusicsResponse; its cursor is where reloadLastPage re-requests the
     * latest page from, and it is null while only the first page is loaded.
     */
    public MusicsResponse mPrevMusicsResponse;
    /**
     * Count of pages requested: request increments it for each new page and decrements it when
     * that request fails, so 0 means no page has loaded.
     */
    public int mPageSize;

    /**
     * Mutable result of calculateItemState: row count, view type (a layout id) and row item, with
     * -1 meaning not computed.
     */
    static class ItemState {
        /**
         * Single instance reused by every calculateItemState call, so each call overwrites the
         * previous result and callers must read it straight away.
         */
        public static final ItemState SHARED_ITEM_STATE_INSTANCE = new ItemState();
        public Object mItem;
        public int mItemCount;
        public int mItemViewType;

        public ItemState() {
            this.mItemCount = -1;
            this.mItemViewType = -1;
            this.mItem = CollectionEditorMusicListManager.EMPTY_OBJECT;
        }

        public Object getItem() {
            return this.mItem;
        }

        public int getItemCount() {
            return this.mItemCount;
        }

        public int getItemViewType() {
            return this.mItemViewType;
        }

        public void reset() {
            this.mItemCount = -1;
            this.mItemViewType = -1;
            this.mItem = CollectionEditorMusicListManager.EMPTY_OBJECT;
        }

        public void set(int itemCount, int itemViewType, @NonNull Object item) {
            this.mItemCount = itemCount;
            this.mItemViewType = itemViewType;
            this.mItem = item;
        }

        @Override
        public String toString() {
            return "ItemState{mItemCount=" + this.mItemCount + ", mItemViewType=" + this.mItemViewType + ", mItem=" + this.mItem + '}';
        }
    }

    /**
     * Starts with more pages assumed and no page counted; load() then sends the first request, and
     * request null-checks the adapter, so it works before initAdapter has set one.
     */
    public CollectionEditorMusicListManager() {
        super(1);
        this.mHasMorePage = true;
        this.mPageSize = 0;
        load();
    }

    // Fills the shared state for the given position; a position of -1 only computes the item count.
    private ItemState calculateItemState(int position) {
        ItemState itemState = ItemState.SHARED_ITEM_STATE_INSTANCE;
        int layoutId;
        int count = 1;
        Object item = EMPTY_OBJECT;
        int pageSize = this.mPageSize;
        // No page loaded, which follows a failed first request: the whole list is one full-screen
        // row, the failed view when mState is 3 and the loading view otherwise.
        if (pageSize == 0) {
            if (this.mState != 3) {
                layoutId = R.layout.edit_music_loading;
            } else {
                layoutId = R.layout.edit_music_load_failed;
            }
        } else if (pageSize == 1) {
            int state = this.mState;
            if (state == 2) {
                if (this.mEditorMusicListManager.getEditorMusicListCount() == 0) {
                    layoutId = R.layout.collection_edit_music_empty;
                } else if (this.mHasMorePage) {
                    count = this.mEditorMusicListManager.getEditorMusicListCount() + 1;
                    if (position == count - 1) {
                        layoutId = R.layout.edit_music_item_loading;
                    } else {
                        layoutId = R.layout.list_item_music_v3;
                        if (position != -1) {
                            item = this.mEditorMusicListManager.getEditorMusicList().get(position);
                        }
                    }
                } else {
                    int editorMusicListCount = this.mEditorMusicListManager.getEditorMusicListCount();
                    count = editorMusicListCount;
                    layoutId = R.layout.list_item_music_v3;
                    if (position != -1) {
                        item = this.mEditorMusicListManager.getEditorMusicList().get(position);
                    }
                }
            } else if (state != 3) {
                layoutId = R.layout.edit_music_loading;
            } else {
                count = this.mEditorMusicListManager.getEditorMusicListCount() + 1;
                if (position == count - 1) {
                    layoutId = R.layout.edit_music_item_load_failed;
                } else {
                    layoutId = R.layout.list_item_music_v3;
                    if (position != -1) {
                        item = this.mEditorMusicListManager.getEditorMusicList().get(position);
                    }
                }
            }
        } else if (this.mHasMorePage) {
            count = this.mEditorMusicListManager.getEditorMusicListCount() + 1;
            if (position == count - 1) {
                if (this.mState != 3) {
                    layoutId = R.layout.edit_music_item_loading;
                } else {
                    layoutId = R.layout.edit_music_item_load_failed;
                }
                item = EMPTY_OBJECT;
            } else {
                layoutId = R.layout.list_item_music_v3;
                if (position != -1) {
                    item = this.mEditorMusicListManager.getEditorMusicList().get(position);
                }
            }
        } else {
            // No more pages: rows map one to one onto the combined editor list.
            int editorMusicListCount2 = this.mEditorMusicListManager.getEditorMusicListCount();
            count = editorMusicListCount2;
            layoutId = R.layout.list_item_music_v3;
            if (position != -1) {
                item = this.mEditorMusicListManager.getEditorMusicList().get(position);
            }
        }
        itemState.set(count, layoutId, item);
        return itemState;
    }

    /**
     * Results and errors arrive on ThreadSchedulers.defaultScheduler, where the subscribe
     * callbacks in request and reloadAllPage change the fields the adapter reads.
     */
    private Observable<MusicsResponse> createCollectionMusicRequest(String cursor, int musicSize) {
        return MusicCoreService.api().musicFavoriteList(cursor, musicSize).map(new ResponseFunction<>()).observeOn(ThreadSchedulers.defaultScheduler);
    }

    private List<CollectionEditorMusic> filterOfflineMusic(MusicsResponse musicsResponse) {
        // Filters a copy of the response's mMusics, keeping tracks whose isOffline() is false,
        // then wraps each in CollectionEditorMusic.
        ArrayList<Music> musicList = new ArrayList<>(musicsResponse.mMusics);
        CollectionUtils.filter(musicList, music -> !music.isOffline());
        return CollectionUtils.map(musicList, CollectionEditorMusic::new);
    }

    private void request(String cursor, final boolean isReloadLastPage) {
        // A last-page reload replaces a page instead of adding one, so the page count stays the
        // same.
        if (!isReloadLastPage) {
            this.mPageSize++;
        }
        // Marks loading and refreshes first, so calculateItemState shows the loading row before
        // the response arrives.
        this.mState = 1;
        RecyclerView.Adapter adapter = this.mRecyclerAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        addToAutoDisposes(createCollectionMusicRequest(cursor, 20).subscribe(musicsResponse -> {
            this.mState = 2;
            if (isReloadLastPage) {
                // The removal size is the number of non-offline items in mNowMusicsResponse,
                // taken from the end of the list before the new page is appended.
                List<Music> musicList = new ArrayList<>(this.mNowMusicsResponse.mMusics);
                CollectionUtils.filter(musicList, music -> !music.isOffline());
                EditorMusicListManager editorMusicListManager = this.mEditorMusicListManager;
                // With no added tracks, 35 request rows and a previous page of 20 online tracks,
                // this deletes request-list indexes 15 to 34, and then the fresh copy of that page
                // is appended.
                editorMusicListManager.deleteRequestMusicList(editorMusicListManager.getEditorMusicListCount() - musicList.size(), musicList.size());
                addRequestMusicListToEnd(filterOfflineMusic(musicsResponse));
            } else {
                // The current page becomes the previous one, so reloadLastPage can later
                // re-request the new page from its predecessor's cursor.
                this.mPrevMusicsResponse = this.mNowMusicsResponse;
                addRequestMusicListToEnd(filterOfflineMusic(musicsResponse));
            }
            this.mNowMusicsResponse = musicsResponse;
            this.mHasMorePage = this.mNowMusicsResponse.hasMore();
            // Listeners get 0 as the second argument here, where reloadAllPage passes 1.
            this.mEditorMusicManagerListeners.notifyListeners(listener -> listener.onMusicRequestComplete(musicsResponse, 0));
            Log.i(TAG, "request cursor:" + cursor + ",isReloadLastPage:" + isReloadLastPage + ",mState:" + this.mState + ",mHasMorePage:" + this.mHasMorePage + ",musicsResponse:" + musicsResponse);
        }, throwable -> {
            // mPageSize is decremented here only when this request incremented it, so a failed
            // last-page reload keeps it.
            this.mState = 3;
            DebugUtil.logError(throwable);
            this.mEditorMusicManagerListeners.notifyListeners(BaseEditorMusicListManager.EditorMusicManagerListener::onMusicRequestFailed);
            if (!isReloadLastPage) {
                this.mPageSize--;
            }
            // Refreshes so that calculateItemState now shows a failed row in place of the loading
            // one.
            RecyclerView.Adapter failedAdapter = this.mRecyclerAdapter;
            if (failedAdapter != null) {
                failedAdapter.notifyDataSetChanged();
            }
        }));
        Log.i(TAG, "request cursor:" + cursor + ",isReloadLastPage:" + isReloadLastPage + ",mState:" + this.mState + ",mPageSize:" + this.mPageSize);
    }

    public boolean canLoadMore(int myPosition) {
        // True only once loaded with more pages, and when the position is within 5 of the last
        // row. For example, with 20 rows position 14 gives 19 >= 19, which is true, and position
        // 13 gives false.
        return this.mHasMorePage && this.mState == 2 && myPosition + 5 >= this.mEditorMusicListManager.getEditorMusicListCount() - 1;
    }

    @Override
    public Object getObjectByTag(String tag) {
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Adds this class as a key with a null value to the map built by super.
        Map<Class, Object> map = super.getObjectsByTag(tag);
        map.put(CollectionEditorMusicListManager.class, null);
        return map;
    }

    @Override
    public void initAdapter() {
        // The adapter holds no data of its own: count, item and view type all come from
        // calculateItemState on each call.
        this.mRecyclerAdapter = new RecyclerAdapter<Object>() {
            @Override
            public PresenterHolder.RecyclerContext getCallerContext(PresenterHolder.RecyclerContext refContext) {
                // Bundles this manager and mMusicV3Fragment with the reference context;
                // EditorMusicManagerContextAccessor then exposes them to the row presenters.
                return new BaseEditorMusicListManager.EditorMusicManagerContext(refContext, CollectionEditorMusicListManager.this, CollectionEditorMusicListManager.this.mMusicV3Fragment);
            }

            @Override
            public Object getItem(int position) {
                return CollectionEditorMusicListManager.this.calculateItemState(position).getItem();
            }

            @Override
            public int getItemCount() {
                // -1 is ONLY_CALCULATE_ITEM_COUNT, so no list entry is read.
                return CollectionEditorMusicListManager.this.calculateItemState(-1).getItemCount();
            }

            @Override
            public int getItemViewType(int position) {
                return CollectionEditorMusicListManager.this.calculateItemState(position).getItemViewType();
            }

            @Override
            public PresenterHolder onCreatePresenterHolder(ViewGroup parent, int viewType) {
                PresenterV2 presenterV2;
                if (viewType == R.layout.edit_music_loading) {
                    presenterV2 = new EditMusicLoadingPresenter();
                } else if (viewType == R.layout.edit_music_item_loading) {
                    presenterV2 = new EditMusicItemLoadingPresenter();
                } else if (viewType == R.layout.edit_music_load_failed) {
                    presenterV2 = new EditMusicFailPresenter();
                } else if (viewType == R.layout.edit_music_item_load_failed) {
                    presenterV2 = new EditMusicItemFailPresenter();
                } else if (viewType == R.layout.collection_edit_music_empty) {
                    presenterV2 = new CollectionEditMusicEmptyPresenter();
                } else if (viewType == R.layout.list_item_music_v3) {
                    presenterV2 = new EditorMusicItemPresenter();
                } else {
                    // Any view type not listed falls back to the loading presenter.
                    presenterV2 = new EditMusicLoadingPresenter();
                }
                // The view type is itself a layout resource id, so it is inflated directly.
                return new PresenterHolder(KwaiLayoutInflater.inflate(parent.getContext(), viewType, parent, false), presenterV2);
            }
        };
    }

    @Override
    public void load() {
        // First page with a null cursor, counted as a new page.
        request(null, false);
    }

    @Override
    public void loadMore() {
        MusicsResponse musicsResponse = this.mNowMusicsResponse;
        // loadMore needs the latest response's cursor, so it only logs an error when no page has
        // loaded, and only logs when the last page said there are no more.
        if (musicsResponse == null) {
            DebugUtil.logError(new RuntimeException("loadMore mNowMusicsResponse is null can not load more"));
        } else if (!this.mHasMorePage) {
            Log.i(TAG, "loadMore no more page mNowMusicsResponse:" + this.mNowMusicsResponse);
        } else {
            request(musicsResponse.mCursor, false);
        }
    }

    @Override
    public void reloadAllPage() {
        super.reloadAllPage();
        // The selection is captured before the list is cleared, so it can be restored after the
        // refill.
        final Music currentSelectedMusic = getSelectedMusic();
        // Resets to a single page in the loading state; the list itself is only cleared once the
        // response arrives.
        this.mPageSize = 1;
        this.mState = 1;
        RecyclerView.Adapter adapter = this.mRecyclerAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        int musicSize = 20;
        // Asks for at least 20 tracks, or as many as are shown now. For example, 45 rows request
        // 45, so one response can refill everything that was loaded.
        if (this.mEditorMusicListManager.getEditorMusicListCount() > 20) {
            musicSize = this.mEditorMusicListManager.getEditorMusicListCount();
        }
        addToAutoDisposes(createCollectionMusicRequest(null, musicSize).subscribe(musicsResponse -> {
            this.mState = 2;
            this.mPrevMusicsResponse = null;
            this.mNowMusicsResponse = musicsResponse;
            this.mHasMorePage = this.mNowMusicsResponse.hasMore();
            // Clears both added and requested tracks before appending the fresh ones, so the
            // refreshed list holds only this response.
            this.mEditorMusicListManager.clearAll();
            addRequestMusicListToEnd(filterOfflineMusic(musicsResponse));
            this.mEditorMusicManagerListeners.notifyListeners(listener -> listener.onMusicRequestComplete(musicsResponse, 1));
            if (currentSelectedMusic != null) {
                int musicAbsolutePosition = findMusicAbsolutePosition(currentSelectedMusic);
                // Reselects only when the previously selected track is still in the refreshed
                // list; otherwise nothing is selected.
                if (musicAbsolutePosition != -1) {
                    selectMusic(currentSelectedMusic);
                }
                Log.i(TAG, "musicAbsolutePosition musicAbsolutePosition:" + musicAbsolutePosition);
            }
            Log.i(TAG, "reloadAllPage mHasMorePage:" + this.mHasMorePage + ",musicsResponse:" + musicsResponse + ",currentSelectedMusic:" + currentSelectedMusic);
        }, throwable -> {
            this.mState = 3;
            DebugUtil.logError(throwable);
            // Drops mPageSize from 1 to 0, so calculateItemState shows the full-screen failed row.
            this.mPageSize--;
            RecyclerView.Adapter failedAdapter = this.mRecyclerAdapter;
            if (failedAdapter != null) {
                failedAdapter.notifyDataSetChanged();
            }
        }));
        Log.i(TAG, "reloadAllPage musicSize:" + musicSize);
    }

    @Override
    public void reloadLastPage() {
        String str = null;
        // After a failure, the failed page is retried as a new page from the latest cursor, and
        // request increments mPageSize again.
        if (this.mState == 3) {
            MusicsResponse musicsResponse = this.mNowMusicsResponse;
            if (musicsResponse != null) {
                str = musicsResponse.mCursor;
            } else {
                str = null;
            }
            request(str, false);
        } else {
            // Otherwise the latest page is fetched again from the previous page's cursor and
            // replaces it; the cursor is null when only one page exists, so the request starts
            // from the beginning.
            MusicsResponse musicsResponse2 = this.mPrevMusicsResponse;
            if (musicsResponse2 != null) {
                str = musicsResponse2.mCursor;
            }
            request(str, true);
        }
        Log.i(TAG, "reloadLastPage mState:" + this.mState + ",mNowMusicsResponse:" + this.mNowMusicsResponse + ",mPrevMusicsResponse" + this.mPrevMusicsResponse);
    }

    /**
     * Wraps a Music for this list; its getObjectsByTag adds its own class key to the map from
     * super.
     */
    public static class CollectionEditorMusic extends BaseEditorMusicListManager.BaseEditorMusic implements BindingCallback {
        public CollectionEditorMusic(Music music) {
            super(music);
        }

        @Override
        public Object getObjectByTag(String tag) {
            return null;
        }

        @Override
        public Map<Class, Object> getObjectsByTag(String tag) {
            Map<Class, Object> map = super.getObjectsByTag(tag);
            map.put(CollectionEditorMusic.class, null);
            return map;
        }
    }
}
