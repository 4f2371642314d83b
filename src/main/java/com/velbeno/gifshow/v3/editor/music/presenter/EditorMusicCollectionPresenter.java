/*
 * Runs the favorited-music ("collection") tab of the music editor. The first click on the tab
 * creates a CollectionEditorMusicListManager, hands it to the proxy manager, and attaches its
 * adapter to a horizontal RecyclerView that loads more pages as the user scrolls. Favorite
 * additions and removals made on other screens are recorded in mExternalCollectionActionMap. When
 * that map is not empty at bind time, or when an ActivityResult arrives, every page is reloaded,
 * and the next page-1 response clears the map. When the editor saves changes, the item positions
 * the manager has recorded as shown are logged as exposure events, each music ID only once. The
 * injected fields are filled by EditorMusicCollectionPresenterInjector, which getObjectByTag
 * returns for the "injector" tag.
 */
package com.velbeno.gifshow.v3.editor.music.presenter;

import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.kuaishou.android.model.music.Music;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.library.widget.recyclerview.layoutmanager.NpaLinearLayoutManager;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.model.response.MusicsResponse;
import com.velbeno.gifshow.music.utils.MusicFavUtils;
import com.velbeno.gifshow.music.utils.MusicPlayTimeLog;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.music.EditorMusicLogger;
import com.velbeno.gifshow.v3.editor.music.MusicV3Fragment;
import com.velbeno.gifshow.v3.editor.music.listener.MusicOperationListener;
import com.velbeno.gifshow.v3.editor.music.manager.BaseEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.manager.CollectionEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.manager.ProxyEditorMusicManager;
import com.velbeno.gifshow.v3.editor.music.model.ActivityResult;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings.inject.core.ValueProvider;
import app.music.model.MusicDetailPackageConverter;
import app.res.util.listener.ListenerRegistry;
import app.ui.widget.recycler.decoration.divider.HorizontalMusicDividerDecoration;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EditorMusicCollectionPresenter extends PresenterV2 implements CaptureListener, BindingCallback {

    public static final String TAG = "EditorMusicCollectionPresenter";

    /**
     * Button name sent to EditorLogger on every click of the collection tab.
     */
    public final String CLICK_COLLECT_TAB = "CLICK_COLLECT_TAB";

    public PublishSubject<ActivityResult> mActivityResultPublisher;

    /**
     * Shared holder for the collection list manager. get() returns null until
     * clickCollectionMusicTab creates one, so onBind, onUnbind and logCollectedMusicShowEvent
     * check it first.
     */
    public ValueProvider<CollectionEditorMusicListManager> mCollectionEditorMusicManager;

    public MusicV3Fragment mFragment;

    public ListenerRegistry<MusicOperationListener> mMusicOperationListeners;

    public MusicPlayTimeLog mMusicPlayTimeLogHelper;

    public ProxyEditorMusicManager mProxyEditorMusicManager;

    public Set<EditorViewListener> mViewListeners;

    public RecyclerView mCollectionMusicRecyclerView;

    /**
     * Net favorite changes made outside this tab, keyed by music ID. The pair's first value is
     * true for an add and false for a remove, and an add followed by a remove of the same ID
     * cancels out. A non-empty map means the loaded list may be stale.
     */
    public HashMap<String, Pair<Boolean, Music>> mExternalCollectionActionMap = new HashMap<>();

    /**
     * IDs already sent in an exposure log. Nothing in this class clears the list, so each music is
     * reported at most once per presenter.
     */
    public final List<String> mLoggedCollecteddMusicList = Lists.newArrayList();

    /**
     * 用于监听其他页面的收藏（喜欢）操作
     */
    @SuppressWarnings("all")
    public MusicFavUtils.CollectMusicListener mCollectMusicListener =
            new MusicFavUtils.CollectMusicListener() {
                @Override
                public void onCollectMusicAdded(@NonNull Music music) {
                    // Example: an add of ID "a" with no entry stores (true, music), and a later
                    // remove finds first == true and deletes the entry. A second add while (true,
                    // music) is stored changes nothing.
                    Pair<Boolean, Music> musicActionPair = mExternalCollectionActionMap.get(music.mId);
                    if (musicActionPair == null) {
                        mExternalCollectionActionMap.put(music.mId, new Pair<>(true, music));
                    } else {
                        if (!musicActionPair.first) {
                            mExternalCollectionActionMap.remove(music.mId);
                        }
                    }
                    // The logged pair is the entry as it was before this call, or null if there
                    // was none.
                    Log.i(TAG, "onCollectMusicAdded musicActionPair:" + musicActionPair);
                }

                @Override
                public void onCollectMusicRemoved(@NonNull Music music) {
                    // Mirror of onCollectMusicAdded. A remove with no entry stores (false, music),
                    // and a remove that meets a pending add deletes that add.
                    Pair<Boolean, Music> musicActionPair = mExternalCollectionActionMap.get(music.mId);
                    if (musicActionPair == null) {
                        mExternalCollectionActionMap.put(music.mId, new Pair<>(false, music));
                    } else {
                        if (musicActionPair.first) {
                            mExternalCollectionActionMap.remove(music.mId);
                        }
                    }
                    Log.i(TAG, "onCollectMusicRemoved musicActionPair:" + musicActionPair);
                }
            };

    public BaseEditorMusicListManager.EditorMusicManagerListener mEditorMusicManagerListener = new BaseEditorMusicListManager.EditorMusicManagerListener() {
        @Override
        public void onMusicRequestComplete(@NonNull MusicsResponse musicsResponse, int requestPage) {
            // requestPage is the page number just loaded.
            Log.i(TAG, "onMusicRequestComplete requestType:" + requestPage + ",musicsResponse:" + musicsResponse + ",mExternalCollectionActionMap.size():" + mExternalCollectionActionMap.size());
            // 首页刷新时，清空外部收藏（喜欢）变更记录
            if (requestPage == 1) {
                mExternalCollectionActionMap.clear();
            }
            // Records the items visible after the new data arrives, so they count toward exposure
            // logging.
            mCollectionEditorMusicManager.get().collectRecyclerViewInitShowedItem(mCollectionMusicRecyclerView);

        }
    };

    public MusicOperationListener mMusicOperationListener = new MusicOperationListener() {
        @Override
        public void clickCollectionMusicTab() {
            // Only the first click builds the manager: it sets the fragment and play-time logger,
            // attaches it, registers it with the proxy, and then sets up the RecyclerView. Later
            // clicks skip this block.
            if (mCollectionEditorMusicManager.get() == null) {
                mCollectionEditorMusicManager.set(new CollectionEditorMusicListManager());
                mCollectionEditorMusicManager.get().setMusicV3Fragment(mFragment);
                mCollectionEditorMusicManager.get().setMusicPlayTimeLogHelper(mMusicPlayTimeLogHelper);
                mCollectionEditorMusicManager.get().attach();
                mProxyEditorMusicManager.initCollectionEditorMusicManager(mCollectionEditorMusicManager.get());

                initCollectionMusic();
            }

            // Runs on every click, including the first.
            mProxyEditorMusicManager.setNowMusicManagerType(1);

            EditorLogger.logPostEditorBtnClick(CLICK_COLLECT_TAB);

            Log.i(TAG, "clickCollectionMusicTab");
        }
    };

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // For the "injector" tag, maps the presenter class to a new injector; any other tag maps
        // the same key to null.
        Map<Class, Object> injectObject = new HashMap<>();
        if (tag.equals("injector")) {
            injectObject.put(EditorMusicCollectionPresenter.class, new EditorMusicCollectionPresenterInjector());
        } else {
            injectObject.put(EditorMusicCollectionPresenter.class, null);
        }
        return injectObject;
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new EditorMusicCollectionPresenterInjector();
        }
        return null;
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);

        // The RecyclerView must be bound here, before onBind and initCollectionMusic use it.
        mCollectionMusicRecyclerView = ViewBindUtils.bindWidget(rootView, R.id.collection_music_recycler_view);
    }

    @Override
    public void onBind() {
        super.onBind();

        // onUnbind removes these same two listeners.
        mMusicOperationListeners.addListener(mMusicOperationListener);
        mViewListeners.add(mViewListener);

        // If the tab was opened during an earlier bind, the manager already exists, so the view is
        // set up again. Otherwise setup waits for the first tab click.
        if (mCollectionEditorMusicManager.get() != null) {
            initCollectionMusic();
        }

        // 若本地存在其他页面喜欢数据变更，则请求
        collectionMusicReload(null);

        Log.i(TAG, "onBind");
    }

    @Override
    public void onUnbind() {
        super.onUnbind();

        // Undoes the listener registrations made in onBind and initCollectionMusic. The favorite
        // listener stays registered until onDestroy.
        mMusicOperationListeners.removeListener(mMusicOperationListener);
        mViewListeners.remove(mViewListener);
        if (mCollectionEditorMusicManager.get() != null) {
            mCollectionEditorMusicManager.get().removeEditorMusicManagerListener(mEditorMusicManagerListener);

            // Both scroll listeners added in initCollectionMusic are removed, so a later rebind
            // does not add them twice.
            mCollectionMusicRecyclerView.removeOnScrollListener(mOnScrollListener);
            mCollectionMusicRecyclerView.removeOnScrollListener(mCollectionEditorMusicManager.get().getCollectItemShowedScrollListener());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps unregistering limited to a listener that was actually registered in
        // initCollectionMusic.
        if (MusicFavUtils.isCollectMusicListenerRegistered(mCollectMusicListener)) {
            MusicFavUtils.unregisterCollectMusicListener(mCollectMusicListener);
        }
    }

    /**
     * Called on the first tab click and on each onBind once the manager exists, so it can run more
     * than once. Repeated runs replace the first decoration, and the favorite listener is
     * registered only if it is not already registered.
     */
    private void initCollectionMusic() {
        LinearLayoutManager layoutManager = new NpaLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // Only the decoration at index 0 is removed, so repeated setup does not stack dividers.
        if (mCollectionMusicRecyclerView.getItemDecorationCount() != 0) {
            mCollectionMusicRecyclerView.removeItemDecorationAt(0);
        }
        HorizontalMusicDividerDecoration itemTouchDecoration =
                new HorizontalMusicDividerDecoration(
                        CommonUtil.drawable(R.drawable.horizontal_edit_music_divider),
                        getResources().getDimensionPixelOffset(R.dimen.dimen_11dp),
                        getResources().getDimensionPixelOffset(R.dimen.dimen_17dp),
                        getResources().getDimensionPixelOffset(R.dimen.dimen_17dp)
                );
        mCollectionMusicRecyclerView.addItemDecoration(itemTouchDecoration);
        mCollectionMusicRecyclerView.setLayoutManager(layoutManager);
        // The adapter belongs to the manager, so the list shows whatever pages the manager has
        // loaded.
        mCollectionMusicRecyclerView.setAdapter(mCollectionEditorMusicManager.get().getRecyclerAdapter());

        // Connects onMusicRequestComplete, which clears external changes on page 1 and re-records
        // visible items.
        mCollectionEditorMusicManager.get().addEditorMusicManagerListener(mEditorMusicManagerListener);

        mCollectionMusicRecyclerView.addOnScrollListener(mOnScrollListener);

        if (!MusicFavUtils.isCollectMusicListenerRegistered(mCollectMusicListener)) {
            MusicFavUtils.registerCollectMusicListener(mCollectMusicListener);
        }

        // 滑动时记录显示过的 item，用于曝光上报
        mCollectionMusicRecyclerView.addOnScrollListener(mCollectionEditorMusicManager.get().getCollectItemShowedScrollListener());
        // 第一次初始化显隐上报
        mCollectionEditorMusicManager.get().collectRecyclerViewInitShowedItem(mCollectionMusicRecyclerView);

        // Every activity result triggers a reload check. Stream errors go to DebugUtil.logError,
        // and the subscription is tied to the presenter's auto-dispose list.
        addToAutoDisposes(mActivityResultPublisher.subscribe(activityResult -> collectionMusicReload(activityResult), DebugUtil::logError));

        Log.i(TAG, "initCollectionMusic");
    }

    /**
     * Asks for the next page whenever the scroll state changes and the manager reports that the
     * last visible position allows it.
     */
    public final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Positions can only be read from a LinearLayoutManager; any other layout manager
            // skips paging.
            if (!(layoutManager instanceof LinearLayoutManager)) {
                return;
            }
            int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            // Not null-checked: this listener is added only in initCollectionMusic, after the
            // manager exists.
            if (mCollectionEditorMusicManager.get().canLoadMore(lastVisibleItemPosition)) {
                mCollectionEditorMusicManager.get().loadMore();
            }
        }
    };

    /**
     * activityResult is used only in the log. Whether to reload depends only on the external
     * change map, and the map is not cleared here but when the page-1 response arrives.
     */
    private void collectionMusicReload(ActivityResult activityResult) {
        Log.i(TAG, "collectionMusicReload activityResult:" + activityResult + ",mExternalCollectionActionMap.isEmpty():" + mExternalCollectionActionMap.isEmpty());

        if (mExternalCollectionActionMap.isEmpty()) {
            return;
        }

        // 若存在外部变更，则刷新收藏
        mCollectionEditorMusicManager.get().reloadAllPage();

        Log.i(TAG, "collectionMusicReload mExternalCollectionActionMap.size():" + mExternalCollectionActionMap.size());
    }

    // 收藏（喜欢）音乐曝光上报
    private void logCollectedMusicShowEvent() {
        // With no manager the tab was never opened, so there is nothing to report.
        if (mCollectionEditorMusicManager.get() == null) {
            return;
        }

        List<ClientContent.MusicDetailPackage> packageList = Lists.newArrayList();

        // 获得收藏（喜欢）相对位置，只有在展示的item才计算相对位置
        List<Integer> showList = new ArrayList<>(mCollectionEditorMusicManager.get().getShowedItemPositionList());
        // Iterates over a copy of the manager's shown-position list; that list is cleared after
        // the loop.
        for(int i = 0; i < showList.size(); i++){
            int absolutePosition = showList.get(i);
            // Converts an adapter position to an index in the request music list. Example:
            // relative index 0 is reported as index 1.
            int relativePosition = mCollectionEditorMusicManager.get().absolutePositionToRelativePosition(absolutePosition);
            // A position outside the request list is skipped; the remaining positions are still
            // processed.
            if (relativePosition < 0 || relativePosition > (mCollectionEditorMusicManager.get().getEditorMusicListManager().getRequestMusicList().size() - 1)){
                continue;
            }
            Music music = mCollectionEditorMusicManager.get().getEditorMusicListManager().
                    getRequestMusicList().get(relativePosition).getMusic();

           // 过滤已经上报过的数据
            if (mLoggedCollecteddMusicList.contains(music.getId())){
                continue;
            }
            // Each new music becomes one detail package with its 1-based position.
            ClientContent.MusicDetailPackage detailPackage = MusicDetailPackageConverter.toDetailPackage(music);
            // index 显示相对位置，从 1 开始
            detailPackage.index = relativePosition + 1;

            packageList.add(detailPackage);

            // Recording the ID makes later saves skip this music.
            mLoggedCollecteddMusicList.add(music.getId());
        }
        // 收藏（喜欢）
        if (!CollectionUtils.isEmpty(packageList)) {
            // All new packages go out in a single call under the "COLLECT_MUSIC_TAB" name. Nothing
            // is sent when every shown item was skipped.
            EditorMusicLogger.logOperationMusicShow("COLLECT_MUSIC_TAB",
                    packageList.toArray(new ClientContent.MusicDetailPackage[packageList.size()]));
        }

        // 清空已上报的数据
        mCollectionEditorMusicManager.get().clearShowedItemPosition();

    }

    /**
     * Each save of editor changes reports the favorited music shown since the last save.
     */
    public EditorViewListener mViewListener = new EditorViewListener() {
        @Override
        public void saveEditorChanges() {
            Log.i(TAG, "saveEditorChanges");
            logCollectedMusicShowEvent();
        }
    };

}
