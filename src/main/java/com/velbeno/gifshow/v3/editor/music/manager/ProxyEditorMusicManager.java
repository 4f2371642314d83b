/*
 * Forwards the music-manager interface to whichever of two list managers is current: the recommend
 * manager, which init sets up, or the optional collection manager. Selection is kept to one list
 * by cross subscriptions. A selection event from either manager's publisher clears the other's
 * selection. Calling init must come first, because almost every method reads the recommend manager
 * without a null check. The "all list" getters look at the recommend list before the collection
 * list. Calling destroy drops the subscriptions and then destroys both managers.
 */
package com.velbeno.gifshow.v3.editor.music.manager;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.utility.Log;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 代理推荐音乐与收藏音乐两个列表管理器
 */
public class ProxyEditorMusicManager implements IEditorMusicManager {

    public static final String TAG = "ProxyEditorMusicManager";

    /**
     * Points at the recommend manager after init. It changes only through setNowMusicManagerType.
     */
    public @androidx.annotation.NonNull BaseEditorMusicListManager mCurrentEditorMusicManager;
    public @androidx.annotation.NonNull RecommendEditorMusicListManager mRecommendEditorMusicManager;
    public CollectionEditorMusicListManager mCollectionEditorMusicListManager;

    /**
     * Any value other than RECOMMEND_MANAGER is treated as the collection list by
     * setNowMusicManagerType.
     */
    public int mNowMusicManagerType; /*  当前生效的音乐manager  */

    public static final int RECOMMEND_MANAGER = 0;
    public static final int COLLECTION_MANAGER = 1;

    /**
     * Holds the selection-publisher subscriptions from init and initCollectionEditorMusicManager
     * until destroy.
     */
    public final CompositeDisposable mAutoDisposable = new CompositeDisposable();

    /**
     * 当前使用的音乐管理器的类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NowMusicManagerType {
    }

    public void init(@androidx.annotation.NonNull RecommendEditorMusicListManager recommendEditorMusicManager) {
        this.mRecommendEditorMusicManager = recommendEditorMusicManager;
        this.mCurrentEditorMusicManager = mRecommendEditorMusicManager;
        setNowMusicManagerType(RECOMMEND_MANAGER);
        addToAutoDisposes(mRecommendEditorMusicManager.mEditorMusicSelectionPublisher
                .subscribe(editorMusic -> {
                    // The collection manager may not be set yet when the recommend list first
                    // emits, so the event is dropped in that case.
                    if (mCollectionEditorMusicListManager != null) {
                        mCollectionEditorMusicListManager.clearSelection();
                        Log.i(TAG, "mRecommendEditorMusicManager.mEditorMusicSelectionPublisher");
                    }
                }, DebugUtil::logError));
    }

    public void initCollectionEditorMusicManager(CollectionEditorMusicListManager collectionEditorMusicListManager) {
        this.mCollectionEditorMusicListManager = collectionEditorMusicListManager;
        addToAutoDisposes(this.mCollectionEditorMusicListManager.mEditorMusicSelectionPublisher
                .subscribe(editorMusic -> {
                    // Reads the recommend manager, so this subscription relies on init having run
                    // first.
                    mRecommendEditorMusicManager.clearSelection();
                    Log.i(TAG, "mCollectionEditorMusicListManager.mEditorMusicSelectionPublisher");
                }, DebugUtil::logError));
    }

    public int getNowMusicManagerType() {
        return mNowMusicManagerType;
    }

    public void setNowMusicManagerType(int nowMusicManagerType) {
        this.mNowMusicManagerType = nowMusicManagerType;
        // The type field is written before this check. So with type COLLECTION_MANAGER and no
        // collection manager, the field says 1 while the current manager stays whatever it was
        // before, with an error logged.
        if (nowMusicManagerType == RECOMMEND_MANAGER) {
            mCurrentEditorMusicManager = mRecommendEditorMusicManager;
        } else {
            if (mCollectionEditorMusicListManager == null) {
                DebugUtil.logError(new RuntimeException("setNowMusicManagerType error " +
                        "mCollectionEditorMusicListManager is null can not change music manager"));
            } else {
                mCurrentEditorMusicManager = mCollectionEditorMusicListManager;
            }
        }
        Log.i(TAG, "setNowMusicManagerType nowMusicManagerType:" + nowMusicManagerType);
    }

    /**
     * The recommend list wins. The collection list is asked only if nothing is selected in
     * recommend, and null comes back when there is no collection manager.
     */
    public Music getSelectedMusicInAllList() {
        if (mRecommendEditorMusicManager.getSelectedMusic() != null) {
            return mRecommendEditorMusicManager.getSelectedMusic();
        } else {
            if (mCollectionEditorMusicListManager != null) {
                return mCollectionEditorMusicListManager.getSelectedMusic();
            } else {
                return null;
            }
        }
    }

    /**
     * Same order as above. UNKNOWN is returned only when recommend has no selection and no
     * collection manager exists; otherwise the collection manager supplies the type.
     */
    @androidx.annotation.NonNull
    public com.kuaishou.edit.draft.Music.Type getAllListSelectedMusicDraftType() {
        if (mRecommendEditorMusicManager.getSelectedMusic() != null) {
            return mRecommendEditorMusicManager.getSelectedMusicDraftType();
        } else {
            if (mCollectionEditorMusicListManager != null) {
                return mCollectionEditorMusicListManager.getSelectedMusicDraftType();
            } else {
                return com.kuaishou.edit.draft.Music.Type.UNKNOWN;
            }
        }
    }

    public BaseEditorMusicListManager.BaseEditorMusic getSelectedEditorMusicInAllList() {
        // Unlike the two methods above, this tests getSelectedEditorMusic rather than
        // getSelectedMusic.
        if (mRecommendEditorMusicManager.getSelectedEditorMusic() != null) {
            return mRecommendEditorMusicManager.getSelectedEditorMusic();
        } else {
            if (mCollectionEditorMusicListManager != null) {
                return mCollectionEditorMusicListManager.getSelectedEditorMusic();
            } else {
                return null;
            }
        }
    }

    @Override
    public Music getSelectedMusic() {
        // Only the current list is consulted, so a selection in the other list gives null here.
        return mCurrentEditorMusicManager.getSelectedMusic();
    }

    @Override
    public @androidx.annotation.NonNull RecyclerAdapter<Object> getRecyclerAdapter() {
        return mCurrentEditorMusicManager.getRecyclerAdapter();
    }

    @Override
    public int getSelectedPosition() {
        // The position is within the current list's adapter, not across both lists.
        int selectedPosition = mCurrentEditorMusicManager.getSelectedPosition();
        Log.i(TAG, "getSelectedPosition selectedPosition:" + selectedPosition + ",mNowMusicManagerType:" + mNowMusicManagerType);
        return selectedPosition;
    }

    @Override
    public void addSelectAddedMusic(@androidx.annotation.NonNull Music addedMusic) {
        /*  只允许推荐音乐的管理器的设置才会生效  */
        if (mNowMusicManagerType == RECOMMEND_MANAGER) {
            if (mCollectionEditorMusicListManager != null) {
                mCollectionEditorMusicListManager.clearSelection();
            }
            mRecommendEditorMusicManager.addSelectAddedMusic(addedMusic);
        } else {
            // In collection mode nothing is added; only an error is logged.
            DebugUtil.logError(new RuntimeException("addSelectAddedMusic error " +
                    "mNowMusicManagerType:" + mNowMusicManagerType + ",addedMusic:" + addedMusic));
        }
    }

    @Override
    public void clearSelection() {
        mRecommendEditorMusicManager.clearSelection();
        if (mCollectionEditorMusicListManager != null) {
            mCollectionEditorMusicListManager.clearSelection();
        }
    }

    @Override
    public void destroy() {
        // clear() disposes the subscriptions but, unlike dispose(), leaves the composite able to
        // take new ones.
        mAutoDisposable.clear();
        if (mCollectionEditorMusicListManager != null) {
            mCollectionEditorMusicListManager.destroy();
        }
        mRecommendEditorMusicManager.destroy();
    }

    private void addToAutoDisposes(@androidx.annotation.NonNull Disposable disposable) {
        mAutoDisposable.add(disposable);
    }
}
