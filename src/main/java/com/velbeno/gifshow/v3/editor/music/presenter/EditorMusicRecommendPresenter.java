/*
 * Drives the horizontal strip of recommended music in the music panel. On bind it sets up the
 * RecyclerView with the manager's adapter, a divider decoration and the manager's scroll listener,
 * and registers mViewListener in the injected listener set. On the first panel open it also
 * preselects and plays an externally chosen music whose cached file is valid. When edits are
 * saved, logRecommendMusicShowEvent reads the manager's shown positions, turns the music items
 * among them into one batched show log, skips ids already logged, and then clears the positions. A
 * one-time scroll forward and back hints that the strip scrolls, and onUnbind undoes the
 * registrations made in onBind.
 */
package com.velbeno.gifshow.v3.editor.music.presenter;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.kuaishou.android.model.music.Music;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.library.widget.recyclerview.layoutmanager.NpaLinearLayoutManager;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.performance.PostPerformanceStatics;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.music.EditorMusicLogger;
import com.velbeno.gifshow.v3.editor.music.EditorMusicUtils;
import com.velbeno.gifshow.v3.editor.music.MusicUtils;
import com.velbeno.gifshow.v3.editor.music.MusicV3Fragment;
import com.velbeno.gifshow.v3.editor.music.listener.MusicV3FragmentDelegate;
import com.velbeno.gifshow.v3.editor.music.manager.RecommendEditorMusicListManager;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.io.FileUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings.inject.core.ValueProvider;
import app.editor.config.EditorPreferences;
import app.editor.widget.EditorViewListenerHelper;
import app.music.model.MusicDetailPackageConverter;
import app.ui.widget.recycler.decoration.divider.HorizontalMusicDividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *  音乐面板 - 推荐音乐
 */
public class EditorMusicRecommendPresenter extends PresenterV2 implements CaptureListener, BindingCallback {

    /**
     * Top inset of the divider decoration, in dp; dip2px converts it to pixels before it reaches
     * the decoration.
     */
    public static final float ITEM_DECORATION_TOP_INSET_DP = 7.5F;

    /**
     * Guidance scroll distance in dp; it is converted to pixels when the animation is built.
     */
    public static final int EDIT_MUSIC_GUIDANCE_ANIM_DISTANCE = 200;
    public static final int EDIT_MUSIC_GUIDANCE_ANIM_FORWARD_DURATION = 480;
    public static final int EDIT_MUSIC_GUIDANCE_ANIM_START_DELAY = 200;
    public static final int EDIT_MUSIC_GUIDANCE_ANIM_BACKWARD_DURATION = 600;

    public EditorDelegate mEditorDelegate;
    /**
     * Music chosen outside the panel. It may be null, and it is only preselected on the first
     * panel open when its cached file is valid.
     */
    public Music mExternalSelectedMusic;
    public MusicV3Fragment mFragment;
    public MusicEditorState mMusicEditorState;
    public ValueProvider<MusicV3FragmentDelegate> mMusicV3FragmentDelegate;
    public RecommendEditorMusicListManager mRecommendEditorMusicManager;
    /**
     * Listener set supplied by injection. onBind adds mViewListener and onUnbind removes it, so
     * editor callbacks reach this presenter only while it is bound.
     */
    public Set<EditorViewListener> mViewListeners;
    //已经记录的推荐音乐id
    public final List<String> mLoggedRecommendMusicList = Lists.newArrayList();

    public RecyclerView mRecommendMusicRecyclerView;
    public static final String TAG = "EditorMusicRecommendPresenter";

    /**
     * Editor callbacks. Only onEnterAnimationFinish and saveEditorChanges do work of their own;
     * the rest pass this listener on to EditorViewListenerHelper.
     */
    public EditorViewListener mViewListener = new EditorViewListener() {


        @Override
        public void onEnterAnimationFinish() {
            // The guidance needs items to scroll, so it is skipped when the request list is empty.
            // The preference flag is set right after the first showing, so later opens skip it.
            if (!CollectionUtils.isEmpty(mRecommendEditorMusicManager.getEditorMusicListManager().getRequestMusicList())) {
                if (!EditorPreferences.isEditMusicGuidance()) {
                    showEditMusicGuidanceAnimation();
                    EditorPreferences.setEditMusicGuidance(true);
                }
            }
            // Stops the EDIT_OPEN_MUSIC timing whether or not the guidance ran.
            PostPerformanceStatics.getInstance().stop("EDIT_OPEN_MUSIC");
        }

        @Override
        public void saveEditorChanges() {
            // Flushes pending show events on every save. The click logs below fire only when a
            // music is selected.
            logRecommendMusicShowEvent();

            if (mRecommendEditorMusicManager.getSelectedMusic() != null) {
                EditorMusicLogger.logOperationMusicClick(mRecommendEditorMusicManager.getSelectedMusic(), 404, "collapse_music_dialog_finish");
                EditorV3Logger.logMusicRealTimeClick(mRecommendEditorMusicManager.getSelectedMusic(), 11, 2);
                Log.i(TAG, "saveEditorChanges selected music not null");
            }

        }

        @Override
        public void discardEditChanges() {

            EditorViewListenerHelper.onViewCreated(this);
        }


        @Override
        public void onEditorWillShow() {
            EditorViewListenerHelper.onViewResumed(this);
        }

        @Override
        public void onRestart() {
            EditorViewListenerHelper.onViewDragged(this);
        }


        @Override
        public void onEnterAnimationStart() {
            EditorViewListenerHelper.onViewDestroyed(this);
        }

        @Override
        public void onExitAnimationStart() {
            EditorViewListenerHelper.onViewLayoutChanged(this);
        }

        @Override
        public void onExitAnimationFinish() {
            EditorViewListenerHelper.onViewRefreshed(this);
        }

        @Override
        public void onExpandFoldHelperViewExpanded() {
            EditorViewListenerHelper.onViewScrolled(this);
        }

        @Override
        public void onExpandFoldHelperViewMoveStart() {
            EditorViewListenerHelper.onViewTapped(this);
        }
    };

    /**
     * May return null, and every caller in this class checks for that before use.
     */
    private EditorLogger.EditorShowLogger getEditorShowLogger() {
        return mEditorDelegate.getEditorShowLogger(EditorDelegate.ShowLoggerType.BUILT_MUSIC);
    }

    private void initRecommendRecycleView() {
        LinearLayoutManager linearLayoutManager = new NpaLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Removes an earlier decoration so a rebind does not stack a second divider. Only the
        // decoration at index 0 is removed.
        if (mRecommendMusicRecyclerView.getItemDecorationCount() != 0) {
            mRecommendMusicRecyclerView.removeItemDecorationAt(0);
        }
        HorizontalMusicDividerDecoration itemDecoration = new HorizontalMusicDividerDecoration(
                CommonUtil.drawable(R.drawable.horizontal_edit_music_divider),
                getResources().getDimensionPixelOffset(R.dimen.dimen_11dp),
                getResources().getDimensionPixelOffset(R.dimen.dimen_19dp),
                getResources().getDimensionPixelOffset(R.dimen.dimen_19dp));
        itemDecoration.setTopInset(CommonUtil.dip2px(ITEM_DECORATION_TOP_INSET_DP));
        mRecommendMusicRecyclerView.addItemDecoration(itemDecoration);
        mRecommendMusicRecyclerView.setLayoutManager(linearLayoutManager);
        EditorLogger.EditorShowLogger editorShowLogger = getEditorShowLogger();
        // The show logger is optional. When present, the manager receives it and it is bound to
        // this view; onUnbind unbinds it again.
        if (editorShowLogger != null) {
            mRecommendEditorMusicManager.setEditorShowLogger(editorShowLogger);
            editorShowLogger.bindRecyclerView(mRecommendMusicRecyclerView);
        }
        mRecommendMusicRecyclerView.setAdapter(mRecommendEditorMusicManager.getRecyclerAdapter());

        // The scroll listener and the initial collection call belong to the manager, whose
        // shown-position list is what logRecommendMusicShowEvent reads. onUnbind removes the
        // listener.
        mRecommendMusicRecyclerView.addOnScrollListener(mRecommendEditorMusicManager.getCollectItemShowedScrollListener());
        mRecommendEditorMusicManager.collectRecyclerViewInitShowedItem(mRecommendMusicRecyclerView);
        Log.i(TAG, "initRecommendRecycleView");
    }

    private void logRecommendMusicShowEvent() {

        List<ClientContent.MusicDetailPackage> musicDetailPackage = Lists.newArrayList();
        List<Music> musicList = new ArrayList<>();

        // Copied so the loop works on a snapshot that the clear at the end cannot affect.
        List<Integer> showedItemPositionList = new ArrayList<>(mRecommendEditorMusicManager.getShowedItemPositionList());

        for (int i = 0; i < showedItemPositionList.size(); i++) {
            int absolutePosition = showedItemPositionList.get(i);
            //检查是否是音乐，只有音乐才打运营点
            int itemType = mRecommendEditorMusicManager.getItemType(absolutePosition);
            if (itemType == 1) {

                // Absolute adapter positions are mapped to positions within the request list,
                // which both the get() call and the logged index need.
                int recommendRelativePosition = mRecommendEditorMusicManager.absolutePositionToRelativePosition(absolutePosition);
                Music music = mRecommendEditorMusicManager.getEditorMusicListManager().getRequestMusicList().get(recommendRelativePosition).getMusic();
                //该music是否已经打过运营位了
                if (!mLoggedRecommendMusicList.contains(music.getId())) {
                    ClientContent.MusicDetailPackage mDetailPackage = MusicDetailPackageConverter.toDetailPackage(music);
                    // The logged index is 1-based, so relative position 0 is logged as 1 and
                    // position 4 as 5.
                    mDetailPackage.index = recommendRelativePosition + 1;
                    musicDetailPackage.add(mDetailPackage);
                    //添加记录
                    mLoggedRecommendMusicList.add(music.getId());
                    musicList.add(music);
                }

            }
        }

        // Sends one batched log per save, and only when at least one new music was found.
        // musicList holds the same musics in the same order for the real-time log.
        if (!CollectionUtils.isEmpty(musicDetailPackage)) {
            EditorMusicLogger.logOperationMusicShow(
                    "SHOW_OPERATION_ENTRANCE",
                    musicDetailPackage.toArray(new ClientContent.MusicDetailPackage[musicDetailPackage.size()])
            );

            EditorV3Logger.logMusicRealTimeShown(musicList, 11);

        }
        // Cleared even when nothing was logged, so the next save only sees positions recorded
        // after this call.
        mRecommendEditorMusicManager.clearShowedItemPosition();
    }

    private void showEditMusicGuidanceAnimation() {

        // 200 dp converted to pixels; call this d.
        int scrollDistance = CommonUtil.dip2px(EDIT_MUSIC_GUIDANCE_ANIM_DISTANCE);
        AnimatorSet animatorSet = new AnimatorSet();

        // Forward leg: the value runs from 0 to d, and each frame scrolls by the step since the
        // last frame. For example, values 0, 30, 75 give steps 30 and 45, so the steps add up to
        // d.
        ValueAnimator go = ValueAnimator.ofInt(0, scrollDistance);
        go.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Per-listener state; starting at 0 matches the animator's first value, so the first
            // step is not inflated.
            public int mLastScrolledX = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                mRecommendMusicRecyclerView.smoothScrollBy(currentValue - mLastScrolledX, 0);
                mLastScrolledX = currentValue;
            }
        });
        go.setDuration(EDIT_MUSIC_GUIDANCE_ANIM_FORWARD_DURATION);

        // Return leg: the value runs from -d to 0, and each step is last minus current, which is
        // negative (going from -d to -d+40 scrolls by -40). The steps add up to -d, undoing the
        // forward distance.
        ValueAnimator back = ValueAnimator.ofInt(-scrollDistance, 0);
        back.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public int mLastScrolledX = -scrollDistance;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                mRecommendMusicRecyclerView.smoothScrollBy(mLastScrolledX - currentValue, 0);
                mLastScrolledX = currentValue;
            }
        });
        back.setDuration(EDIT_MUSIC_GUIDANCE_ANIM_BACKWARD_DURATION);

        // Forward then back after the start delay: a 200 ms wait, a 480 ms forward leg, then a 600
        // ms return.
        animatorSet.playSequentially(go, back);
        animatorSet.setStartDelay(EDIT_MUSIC_GUIDANCE_ANIM_START_DELAY);
        animatorSet.start();

    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        // initRecommendRecycleView, the guidance animation and onUnbind all rely on this view
        // being bound here.
        mRecommendMusicRecyclerView = (RecyclerView) ViewBindUtils.bindWidget(rootView, R.id.gallery_music_preview);
    }

    /**
     * Answers the injection lookup: the injector tag yields a new
     * EditorMusicRecommendPresenterInjector, and any other tag yields null.
     */
    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new EditorMusicRecommendPresenterInjector();
        }

        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Same lookup returned as a map keyed by this class. Other tags still get an entry, mapped
        // to null.
        Map<Class, Object> map = new HashMap<>();

        if (tag.equals("injector")) {
            map.put(EditorMusicRecommendPresenter.class, new EditorMusicRecommendPresenterInjector());
        } else {
            map.put(EditorMusicRecommendPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        super.onBind();

        // Registered before the view setup so editor callbacks such as saveEditorChanges reach
        // this presenter.
        mViewListeners.add(mViewListener);
        initRecommendRecycleView();
        // On each fragment pause, all tracked items are marked invisible in the show logger.
        // Errors go to DebugUtil.logError, and the subscription is handed to addToAutoDisposes.
        addToAutoDisposes(mFragment.lifecycle().subscribe(event -> {
            if (event == FragmentEvent.PAUSE) {
                EditorLogger.EditorShowLogger editorShowLogger = getEditorShowLogger();
                if (editorShowLogger != null) {
                    editorShowLogger.markAllToInvisible();
                }
            }
        }, DebugUtil::logError));

        // Preselects the external music only on the first panel open, and only when it is non-null
        // and its cache file is a valid file.
        if (mMusicEditorState.isFirstOpenMusicPanel() && mExternalSelectedMusic != null
                && FileUtils.isValidFile(EditorMusicUtils.getMusicCacheFile(mExternalSelectedMusic))) {

            mRecommendEditorMusicManager.selectMusic(mExternalSelectedMusic);
            // mDuration is passed through secondToMillisecond, so a value of 15 becomes 15000.
            MusicUtils.playSelectMusic(mExternalSelectedMusic, true,
                    mMusicV3FragmentDelegate.get(), false, EditUtils.secondToMillisecond(mExternalSelectedMusic.mDuration),
                    mRecommendEditorMusicManager.getSelectedMusicDraftType());

            Log.i(TAG, "onBind add mExternalSelectedMusic:"+mExternalSelectedMusic +",mExternalSelectedMusic.mDuration:"+mExternalSelectedMusic.mDuration);

        }

        Log.i(TAG, "onBind");
    }

    @Override
    public void onUnbind() {
        super.onUnbind();

        // Reverses what onBind set up: the manager's scroll listener, the view listener
        // registration and the show logger binding.
        mRecommendMusicRecyclerView.removeOnScrollListener(mRecommendEditorMusicManager.getCollectItemShowedScrollListener());

        mViewListeners.remove(mViewListener);
        EditorLogger.EditorShowLogger editorShowLogger = getEditorShowLogger();
        if (editorShowLogger != null) {
            editorShowLogger.unBindRecyclerView(mRecommendMusicRecyclerView);
        }

    }

}
