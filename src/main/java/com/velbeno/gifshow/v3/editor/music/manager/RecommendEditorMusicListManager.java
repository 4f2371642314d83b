/*
 * Drives the editor's recommended-music list by requesting recommendations and feeding them into a
 * recycler list. The constructor starts a delayed request through the shared recommend list
 * provider. The request moves mState from 1 (loading) to 2 (loaded) or 3 (failed), and the adapter
 * reads mState to decide whether a trailing loading or failure row follows the music rows. Adapter
 * positions run as button entries first, then added music, then requested music, and getItemType
 * uses the same layout for exposure logging. Added or draft-restored music is inserted at the
 * front of its list and selected, and destroy or detach releases the provider.
 */
package com.velbeno.gifshow.v3.editor.music.manager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kuaishou.android.model.music.Music;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.model.response.MusicsResponse;
import com.velbeno.gifshow.recommend.PostRecommendDataManager;
import com.velbeno.gifshow.recycler.PresenterHolder;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.editor.MusicRecommendParams;
import com.velbeno.gifshow.v3.editor.music.EditorMusicUtils;
import com.velbeno.gifshow.v3.editor.music.model.EditorMusicButtonInfo;
import com.velbeno.gifshow.v3.editor.music.presenter.item.EditMusicFailPresenter;
import com.velbeno.gifshow.v3.editor.music.presenter.item.EditMusicLoadingPresenter;
import com.velbeno.gifshow.v3.editor.music.presenter.item.EditorMusicButtonItemPresenter;
import com.velbeno.gifshow.v3.editor.music.presenter.item.EditorMusicItemPresenter;
import com.velbeno.retrofit.consumer.ResponseFunction;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import app.resources.strings.inject.core.BindingCallback;
import app.thread.ThreadSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * List manager whose rows are RecommendEditorMusic wrappers; the base class owns mState, the
 * button list, the music list manager and the listener set used below.
 */
public class RecommendEditorMusicListManager extends BaseEditorMusicListManager<RecommendEditorMusicListManager.RecommendEditorMusic> implements BindingCallback {

    public static final String TAG = "RecommendEditorMusicListManager";
    /**
     * Upper bound on songs kept when the response says it was degraded via CDN; see
     * selectedMusicList.
     */
    public static final int MUSIC_SIZE = 8;
    /**
     * Delay applied only to the first request from load(); reloadLastPage requests with zero
     * delay.
     */
    public long mFirstMusicRecoDelayMs;
    public MusicRecommendParams mMusicRecommendParams;
    /**
     * Last successful response, kept so that reloadLastPage can log it.
     */
    public MusicsResponse mNowMusicsResponse;
    /**
     * Row categories returned by getItemType, used to choose how a row's log id is read in
     * onBindViewHolder.
     */
    public static final int MUSIC_BUTTON_ITEM = 0;
    public static final int EDITOR_REQUEST_MUSIC_ITEM = 1;
    public static final int EDITOR_ADDED_MUSIC_ITEM = 2;
    public static final int OTHER_ITEM = 3;

    /**
     * Passes 0 to the base constructor, then registers the listener before load() starts the
     * request, so completion or failure callbacks reach it.
     */
    public RecommendEditorMusicListManager(long firstMusicRecoDelayMs, MusicRecommendParams recommendParams,
                                           @NonNull EditorMusicManagerListener editorMusicManagerListener) {
        super(0);
        mFirstMusicRecoDelayMs = firstMusicRecoDelayMs;
        mMusicRecommendParams = recommendParams;
        addEditorMusicManagerListener(editorMusicManagerListener);
        load();
        Log.i(TAG, "RecommendEditorMusicListManager mMusicRecommendParams:" + mMusicRecommendParams + ",mFirstMusicRecoDelayMs:" + mFirstMusicRecoDelayMs);
    }

    @Override
    public void initMusicButtonList() {
        // The music-library entry is the only button, so adapter position 0 is that button and
        // music rows start at 1.
        mEditorMusicButtonList.add(EditorMusicButtonInfo.music_library);
    }

    @Override
    public void load() {
        request(mFirstMusicRecoDelayMs);
    }

    private void request(long musicRecoDelayMs) {
        Log.i(TAG, "request musicRecoDelayMs:" + musicRecoDelayMs + ",mMusicRecommendParams:" + mMusicRecommendParams);
        // Entering the loading state makes getItemCount add one trailing row, which
        // getItemViewType maps to the loading layout; the refresh shows it at once.
        mState = 1;
        if (mRecyclerAdapter != null) {
            mRecyclerAdapter.notifyDataSetChanged();
        }

        EditorMusicRecommendListProvider recommendListProvider = EditorMusicRecommendListProvider.getInstance();
        // Post-recommend music data is passed to the provider together with the session, duration
        // and extra info from the recommend params.
        String recommendMusicData = PostRecommendDataManager.getInstance().getPostRecommendMusicData();
        // The delay postpones the emission by musicRecoDelayMs after the provider's source emits;
        // the subscription is registered for automatic disposal, and results are handled on the
        // default scheduler.
        addToAutoDisposes(
                recommendListProvider.load(recommendMusicData, mMusicRecommendParams.mEditSessionId, mMusicRecommendParams.mEvdeLiaId,
                        mMusicRecommendParams.mPhotoDuration, mMusicRecommendParams.mExtraInfo)
                        .delay(musicRecoDelayMs, TimeUnit.MILLISECONDS)
                        .map(new ResponseFunction<MusicsResponse>())
                        .subscribeOn(ThreadSchedulers.computationScheduler)
                        .observeOn(ThreadSchedulers.defaultScheduler)
                        .subscribe(musicsResponse -> {
                            // Trimming runs first, so the llsid copy, the cover preload and the
                            // appended rows all see the reduced list.
                            selectedMusicList(musicsResponse);
                            String llsId = musicsResponse.mLlsid;
                            // Each Music is stamped with the response's llsid so the id stays with
                            // the song after it is unwrapped from the response.
                            for (int i = 0; i < musicsResponse.mMusics.size(); i++) {
                                musicsResponse.mMusics.get(i).mLlsid = llsId;
                            }
                            for (Music music : musicsResponse.mMusics) {
                                if (music != null && music.mImageUrls != null && music.mImageUrls.length > 0) {
                                    EditorMusicUtils.preloadMusicCover(music.mImageUrls);
                                }
                            }
                            // State becomes 2 before the rows are appended, so the trailing
                            // loading row disappears from getItemCount when the list is refreshed.
                            mState = 2;
                            mNowMusicsResponse = musicsResponse;
                            // Each song is wrapped with isRequestMusic true, which places it in
                            // the requested section after any added music.
                            addRequestMusicListToEnd(CollectionUtils.map(musicsResponse.mMusics, music -> new RecommendEditorMusic(music, true)));
                            mEditorMusicManagerListeners.notifyListeners(listener -> {
                                listener.onMusicRequestComplete(musicsResponse, 0);
                            });
                            Log.i(TAG, "request musicsResponse:" + musicsResponse + ",llSid:" + llsId);
                        }, throwable -> {
                            // State 3 keeps the extra trailing row but switches its view type to
                            // the load-failed layout; listeners are notified and the list redrawn.
                            mState = 3;
                            DebugUtil.logError(throwable);
                            mEditorMusicManagerListeners.notifyListeners(EditorMusicManagerListener::onMusicRequestFailed);
                            if (mRecyclerAdapter != null) {
                                mRecyclerAdapter.notifyDataSetChanged();
                            }
                        }));
    }

    @Override
    public void initAdapter() {
        // Adapter whose rows are computed from mState, the button list and the music list manager
        // on every call.
        mRecyclerAdapter = new RecyclerAdapter<Object>() {
            @Override
            public PresenterHolder.RecyclerContext getCallerContext(PresenterHolder.RecyclerContext context) {
                return new EditorMusicManagerContext(context, RecommendEditorMusicListManager.this, mMusicV3Fragment);
            }

            @Override
            public Object getItem(int position) {
                // Button entries occupy the first positions, and music rows are indexed after
                // subtracting the button count.
                if (position < mEditorMusicButtonList.size()) {
                    return mEditorMusicButtonList.get(position);
                } else if (position < mEditorMusicButtonList.size() + mEditorMusicListManager.getEditorMusicListCount()) {
                    return mEditorMusicListManager.getEditorMusicList().get(position - mEditorMusicButtonList.size());
                } else {
                    // While loading or failed, the trailing position returns a plain Object
                    // placeholder, since the loading or failure presenter needs no model.
                    if (mState != 2) {
                        return new Object();
                    } else {
                        return mEditorMusicListManager.getEditorMusicList().get(position - mEditorMusicButtonList.size());
                    }
                }
            }

            @Override
            public int getItemCount() {
                // States 3 and 1 both add one trailing row; with 1 button and 5 songs that gives 6
                // rows when loaded and 7 otherwise.
                if (mState == 2) {
                    return mEditorMusicButtonList.size() + mEditorMusicListManager.getEditorMusicListCount();
                } else if (mState == 3) {
                    return mEditorMusicButtonList.size() + mEditorMusicListManager.getEditorMusicListCount() + 1;
                } else {
                    return mEditorMusicButtonList.size() + mEditorMusicListManager.getEditorMusicListCount() + 1;
                }
            }

            @Override
            public int getItemViewType(int position) {
                if (position < mEditorMusicButtonList.size()) {
                    return R.layout.edit_music_button_item;
                } else if (position < mEditorMusicButtonList.size() + mEditorMusicListManager.getEditorMusicListCount()) {
                    return R.layout.list_item_music_v3;
                } else {
                    // The trailing row's layout follows mState: loaded gives a music row, failed
                    // gives the failure row, and anything else the loading row.
                    if (mState == 2) {
                        return R.layout.list_item_music_v3;
                    } else if (mState == 3) {
                        return R.layout.edit_music_load_failed;
                    } else {
                        return R.layout.edit_music_loading;
                    }
                }
            }

            @Override
            public PresenterHolder onCreatePresenterHolder(ViewGroup parent, int viewType) {
                PresenterV2 presenter;
                // The view type is the layout id itself, so the presenter is chosen from the same
                // id that is inflated below.
                if (viewType == R.layout.list_item_music_v3) {
                    presenter = new EditorMusicItemPresenter();
                } else if (viewType == R.layout.edit_music_button_item) {
                    presenter = new EditorMusicButtonItemPresenter();
                } else if (viewType == R.layout.edit_music_load_failed) {
                    presenter = new EditMusicFailPresenter();
                } else {
                    presenter = new EditMusicLoadingPresenter();
                }
                // The view type is inflated directly as the row layout.
                View itemView = KwaiLayoutInflater.inflate(parent.getContext(), viewType, parent, false);
                return new PresenterHolder(itemView, presenter);
            }

            @Override
            public void onBindViewHolder(PresenterHolder holder, int position, List<Object> payloads) {
                super.onBindViewHolder(holder, position, payloads);
                if (mEditorShowLogger != null) {
                    String itemIdStr = "";
                    // Rows are logged by category: buttons by their name string, added or
                    // requested music by music id, and the trailing row not at all.
                    int itemType = RecommendEditorMusicListManager.this.getItemType(position);
                    if (itemType == MUSIC_BUTTON_ITEM) {
                        itemIdStr = CommonUtil.string(((EditorMusicButtonInfo) Objects.requireNonNull(getItem(position))).mNameResId);
                    } else if (itemType != OTHER_ITEM) {
                        itemIdStr = ((RecommendEditorMusic) Objects.requireNonNull(getItem(position))).mMusic.mId;
                    }
                    // An empty id, as with the trailing row, skips binding log info to the view.
                    if (!TextUtils.isEmpty(itemIdStr)) {
                        mEditorShowLogger.bindIdToItemView(holder.itemView,
                                new EditorLogger.EditorItemLogInfo(itemIdStr, position));
                    }
                }
            }
        };
    }

    /**
     * Splits positions into buttons, added music, requested music and everything else; with 1
     * button, 2 added and 5 songs overall, 0 is a button, 1–2 are added, 3–6 are requested, and 7
     * or above is OTHER_ITEM.
     */
    public int getItemType(int position) {
        if (position >= 0 && position < mEditorMusicButtonList.size()) {
            return MUSIC_BUTTON_ITEM;
        }

        // Added music sits directly after the buttons, ahead of requested music.
        if (mEditorMusicButtonList.size() <= position && position < mEditorMusicButtonList.size() + mEditorMusicListManager.getAddedMusicList().size()) {
            return EDITOR_ADDED_MUSIC_ITEM;
        }

        // The requested section ends where the whole music list ends, so its size is the list
        // count minus the added count.
        if (mEditorMusicButtonList.size() + mEditorMusicListManager.getAddedMusicList().size() <= position &&
                position < mEditorMusicButtonList.size() + mEditorMusicListManager.getEditorMusicListCount()) {
            return EDITOR_REQUEST_MUSIC_ITEM;
        }

        return OTHER_ITEM;
    }

    @Override
    public void reloadLastPage() {
        // request sets mState to 1 before this range update, so the trailing row redraws as the
        // loading row.
        request(0);

        // The trailing row starts after all buttons and music, and the range covers whatever rows
        // follow it, which is one while not loaded.
        int positionStart = getEditorMusicButtonList().size() + mEditorMusicListManager.getEditorMusicListCount();
        mRecyclerAdapter.notifyItemRangeChanged(positionStart, mRecyclerAdapter.getItemCount() - positionStart);
        Log.i(TAG, "reloadLastPage mState:" + mState + ",mNowMusicsResponse:" + mNowMusicsResponse +
                ",positionStart:" + positionStart + ",positionEnd:" + mRecyclerAdapter.getItemCount());
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String key) {
        Map<Class, Object> ret = super.getObjectsByTag(key);
        // Adds this class as a key with a null value to the map built by the superclass.
        ret.put(RecommendEditorMusicListManager.class, null);
        return ret;
    }

    @Override
    public Object getObjectByTag(String key) {
        return null;
    }

    public static class RecommendEditorMusic extends BaseEditorMusic implements BindingCallback {

        /**
         * Marks a wrapper made for music recovered from a draft; such a wrapper is created without
         * a Music, and addSelectDraftRestoredMusic sets it afterwards.
         */
        public boolean mIsDraftRecoverMusic = false;
        public boolean mIsMusicFromCapture = false;
        public String mMusicLocalFilePath;

        public String getMusicLocalFilePath() {
            return mMusicLocalFilePath;
        }

        public void setMusicLocalFilePath(String musicLocalFilePath) {
            mMusicLocalFilePath = musicLocalFilePath;
        }

        public RecommendEditorMusic() {
        }

        /**
         * isRequestMusic true marks recommended songs, and false marks music the user added.
         */
        public RecommendEditorMusic(Music music, boolean isRequestMusic) {
            super(music);
            mIsRequestMusic = isRequestMusic;
        }

        /**
         * Builds a wrapper with no Music, used for draft restoration where the Music is attached
         * later.
         */
        public RecommendEditorMusic(boolean isDraftRecoverMusic) {
            mIsDraftRecoverMusic = isDraftRecoverMusic;
        }

        public boolean isDraftRecoverMusic() {
            return mIsDraftRecoverMusic;
        }

        public boolean isMusicFromCapture() {
            return mIsMusicFromCapture;
        }

        public void setMusicFromCapture(boolean musicFromCapture) {
            mIsMusicFromCapture = musicFromCapture;
        }

        @Override
        public Map<Class, Object> getObjectsByTag(String key) {
            Map<Class, Object> ret = super.getObjectsByTag(key);
            ret.put(RecommendEditorMusic.class, null);
            return ret;
        }

        @Override
        public Object getObjectByTag(String key) {
            return null;
        }
    }

    @Override
    public void addSelectAddedMusic(@NonNull Music addedMusic) {
        // -1 means the song is not in the list yet; it is then wrapped as added music, put first
        // and selected, while an existing song is only selected.
        int absolutePosition = findMusicAbsolutePosition(addedMusic);
        if (absolutePosition == -1) {
            RecommendEditorMusic addedEditorMusic = new RecommendEditorMusic(addedMusic, false);
            addAddedMusicToFirst(addedEditorMusic);
            selectEditorMusic(addedEditorMusic);
        } else {
            selectMusic(addedMusic);
        }
        Log.i(TAG, "addSelectAddedMusic addedMusic:" + addedMusic + ",absolutePosition:" + absolutePosition);
    }

    public void addSelectDraftRestoredMusic(@NonNull Music draftRestoredMusic, @NonNull RecommendEditorMusic draftRestoredEditorMusic,
                                            @NonNull com.kuaishou.edit.draft.Music.Type type) {
        // The Music is attached first so that the position search and any insertion use the
        // restored song.
        draftRestoredEditorMusic.setMusic(draftRestoredMusic);
        int absolutePosition = findMusicAbsolutePosition(draftRestoredMusic);
        // New online draft music goes to the front of the added section, and any other type goes
        // to the front of the requested section.
        if (absolutePosition == -1) {
            if (type == com.kuaishou.edit.draft.Music.Type.ONLINE) {
                addAddedMusicToFirst(draftRestoredEditorMusic);
            } else {
                addRequestMusicToFirst(draftRestoredEditorMusic);
            }
            selectEditorMusic(draftRestoredEditorMusic);
        } else {
            // An existing entry is replaced by the draft wrapper and moved to the front, with the
            // ONLINE flag choosing the section.
            replaceEditorMusicAndToFirst(draftRestoredEditorMusic, absolutePosition, type == com.kuaishou.edit.draft.Music.Type.ONLINE);
            selectEditorMusic(draftRestoredEditorMusic);
        }
        Log.i(TAG, "addSelectDraftRestoredMusic draftRestoredMusic:" + draftRestoredMusic + ",absolutePosition:" + absolutePosition + ",draftRestoredEditorMusic:" + draftRestoredEditorMusic);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The provider is a shared instance, so it is released on both destroy and detach.
        EditorMusicRecommendListProvider.getInstance().release();
    }

    @Override
    public void detach() {
        super.detach();
        // Same release as destroy, so detaching without destroying also frees the provider.
        EditorMusicRecommendListProvider.getInstance().release();
    }

    /**
     * Picks MUSIC_SIZE songs at random without repeats by removing each pick from the response
     * list; with 20 songs, the bound falls from 20 to 13 over the eight draws.
     */
    private void selectedMusicList(@NonNull MusicsResponse musicsResponse) {
        // When degraded via CDN, keep only MUSIC_SIZE randomly picked songs
        if (musicsResponse.mDegradedViaCdn && musicsResponse.mMusics.size() > MUSIC_SIZE) {
            List<Music> musicList = new ArrayList<>();
            Random random = new Random();
            // Each pick reads the current size because removal shrinks the list, so randomIndex is
            // always in range.
            for (int index = 0; index < MUSIC_SIZE; index++) {
                int bundWidth = musicsResponse.mMusics.size();
                int randomIndex = random.nextInt(bundWidth);
                musicList.add(musicsResponse.mMusics.remove(randomIndex));
            }
            // The picks replace the response list, so the songs not drawn are dropped and the kept
            // songs appear in draw order.
            musicsResponse.mMusics = musicList;
        }
        Log.i(TAG, "selectedMusicList musicsResponse:" + musicsResponse);
    }
}
