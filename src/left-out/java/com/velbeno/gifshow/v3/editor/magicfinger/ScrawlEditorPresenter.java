/*
 * Runs the magic-finger scrawl editor: the user picks an effect item from a horizontal list, then
 * holds a finger on a touch overlay laid over the player. While the finger is down the player runs
 * with that touch effect over the whole project, and a new range grows on the timeline from the
 * press time until the player pauses. The timeline saved data's mMagicFingerDataList, the undo
 * counter mCount and mEditingAction are shared by the touch listener, the preview event listener,
 * undo and save. onBind restores ranges from mScrawlDraft and then builds the list, the listeners
 * and the timeline. Showing the editor pauses the player, turns off looping and stashes the
 * project's time effect; saving writes the player's touch data back into the draft; unbinding puts
 * the time effect back and publishes a JSON summary of the ranges.
 */
package com.velbeno.gifshow.v3.editor.magicfinger;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;

import com.google.common.collect.Lists;
import com.kuaishou.edit.draft.Asset;
import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.Scrawl;
import com.kuaishou.edit.draft.TimeRange;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.library.widget.recyclerview.layoutmanager.NpaLinearLayoutManager;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.PreviewEventListenerV2;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.scrawl.ScrawlDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.media.util.EditorVideoHelper;
import com.velbeno.gifshow.performance.PostPerformanceStatics;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.RxObservableUtils;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.gifshow.util.resource.Category;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.EditorTimelineUtils;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.BaseEditor;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.ThumbnailHelper;
import com.velbeno.gifshow.v3.editor.magicfinger.model.MagicFingerItem;
import com.velbeno.gifshow.v3.mvps.ExpandFoldPresenter;
import com.velbeno.gifshow.v3.widget.TimelineCoreView;
import com.velbeno.gifshow.widget.ScrollToCenterRecyclerView;
import com.velbeno.gifshow.widget.adv.ITimelineView;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.gifshow.widget.adv.model.DefaultRangeData;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.concurrent.SafeRunnable;
import com.velbeno.widget.selector.drawable.DrawableCreator;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;

import common.utility.app.context.AppContextHolder;
import app.util.widget.recycler.decoration.spacing.SpaceItemDecoration2;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several public fields are never bound in doBindView, such as mFragment, mViewListeners and
 * mEditorHelperContract. onBind uses mFragment and mViewListeners without a null check, so they
 * must be set before it runs. Most other methods return early while mEditorHelperContract is null.
 */
public class ScrawlEditorPresenter extends PresenterV2 implements CaptureListener, BindingCallback{

  // 吐司高度，弹窗高度，上级弹窗高度
  public static final int TIP_ANIMATION_DURATION_MILLI = 300;
  /**
   * These heights are in dp and feed showTipsView: topMargin = (displayHeight - dp(tipHeight +
   * 220)) / 2. For an image tip, 116 + 220 = 336dp, which is 1008px at density 3; on a 2340px
   * display that gives (2340 - 1008) / 2 = 666px.
   */
  public static final int BOTTOM_EDITOR_VIEW_HEIGHT = 220;
  public static final int TEXT_TIPS_VIEW_HEIGHT = 15;
  public static final int PICTURE_TIPS_VIEW_HEIGHT = 116;
  /**
   * Edge in dp of the square first-frame thumbnail that setupAdapter requests for the list items.
   */
  public static final float ITEM_SIZE = 50;
  /**
   * Both spacing values are converted to px and passed to SpaceItemDecoration2 in initRecycleView,
   * ITEM_DECORATION_DP as the second argument and ITEM_MARGIN as the fourth.
   */
  public static final float ITEM_MARGIN = 9f;
  public static final float ITEM_DECORATION_DP = 5f;
  /**
   * Delay before the posted call in initTimelineView that scrolls the timeline to the player's
   * current time.
   */
  public static final int TIMELINE_SCROLL_DELAY_MILLI = 100;
  /**
   * Used only when resetSpeed runs with checkSpeed true, to revert the speed button's label and
   * background after this delay.
   */
  public static final long RESET_SPEED_DELAY_MILLI = 200; //ms

  // 暂停时间阈值，低于此阈值时新区间接续上一区间的结尾
  public static final double PAUSE_THRESHOLD = 0.2;
  /**
   * Track speeds passed to EditorVideoHelper.updateTrackAssetSpeed. NORMAL_SPEED also detects
   * already-changed assets in checkNeedDisableSpeedChange.
   */
  public static final double NORMAL_SPEED = 1.0;
  public static final double HALF_SPEED = 0.5;

  /**
   * 是否缩放了 Touch View
   */
  public boolean mTouchViewResized = false;

  /**
   * 是否已经显示过顶部提示
   */
  public boolean mTopTipsShown = false;

  /**
   * 是否正在显示顶部提示
   */
  public boolean mTopTipsShowing = false;

  /**
   * 是否正在按压
   */
  public boolean mIsInTouch = false;

  public ScrollToCenterRecyclerView mRecyclerView;

  public TextView mBottomTipsTextView;

  public TextView mTipsTextView;
  public LinearLayout mTipsView;

  public ImageView mTipsImageView;

  /**
   * Captured when the fragment pauses. initTimelineView seeks back to it and then zeroes it, so a
   * later init starts from 0 unless another pause captured a new time.
   */
  public double mCurrentPlayTime;

  public View mUndoNameView;
  /**
   * Overlay that receives the presses. resizeTouchView fits it once to the player's scaled
   * rectangle, so normalized touch coordinates line up with the video.
   */
  public View mTouchView;

  public TimelineCoreView mTimelineCoreView;

  public MagicFingerFragment mFragment;

  public MagicFingerAdapter mAdapter;

  /**
   * Report type and subtype passed to EditorV3Logger when a list item is clicked.
   */
  public int mReportType;
  public String mSubType;

  /**
   * Range currently being recorded. startMagicEffect creates it with length 0, updatePlayTime
   * lengthens it on time updates, and onPause applies a last update and then nulls it, so later
   * updates no longer change it.
   */
  public DefaultRangeData mEditingAction;

  /**
   * Effect chosen in the list or restored from the draft; the touch listener ignores all events
   * while it is null.
   */
  public MagicFingerItem mMagicFingerItem;

  /**
   * Listener set shared with the host; mViewListener is added in onBind and removed in onUnbind.
   */
  public Set<EditorViewListener> mViewListeners;

  public EditorHelperContract mEditorHelperContract;

  /**
   * Created lazily in initViewStub, kept across rebinds, and registered or cleared on the player
   * under mPageTag.
   */
  public PreviewEventListenerV2 mPreviewEventListener;

  public TextView mSpeedBtn;

  /**
   * Only its first message is read, to decide whether speed changes are disabled.
   */
  public WorkspaceDraft mWorkspaceDraft;

  /**
   * Read by restoreScrawl on bind and rewritten by saveScrawl on save.
   */
  public ScrawlDraft mScrawlDraft;

  /**
   * Only SHOW_FOREGROUND sets up the player directly in onBind; otherwise setup waits for a
   * fragment RESUME while the list is on screen.
   */
  public BaseEditor.EditorShowMode mShowMode;

  /**
   * 撤销数量
   */
  public int mCount;

  /**
   * 暂存的Disposable
   */
  public Disposable mFragmentObserver;

  public String mPageTag;

  /**
   * 标记用户是否有操作Seek行为
   */
  public boolean mUserSeeked;

  /**
   * 上次SDK完成按压记录个数，用来判断某次最近一次按压是否实际生效,取消时需要撤销无效的
   */
  public int mLastFinishNum = 0;

  /**
   * 视频是否已经播完
   */
  public boolean mIsVideoEnd = false;

  /**
   * 暂存的时间特效
   */
  public EditorSdk2.TimeEffectParam mTimeEffect;

  /**
   * 是否禁用调速
   */
  public boolean mDisableSpeedChange = false;

  /**
   * Registers an ExpandFoldPresenter as a child of this presenter.
   */
  public ScrawlEditorPresenter() {
    add(new ExpandFoldPresenter());
  }

  @Override
  public void doBindView(View rootView) {
    super.doBindView(rootView);
    mBottomTipsTextView = (TextView) ViewBindUtils.bindWidget(rootView, R.id.tv_magic_bottom_tips);
    mUndoNameView = ViewBindUtils.bindWidget(rootView, R.id.undo_btn);
    mTouchView = ViewBindUtils.bindWidget(rootView, R.id.touch_view);
    mTipsTextView = (TextView) ViewBindUtils.bindWidget(rootView, R.id.tips_tv);
    mSpeedBtn = (TextView) ViewBindUtils.bindWidget(rootView, R.id.speed_btn);
    mTimelineCoreView = (TimelineCoreView) ViewBindUtils.bindWidget(rootView, R.id.timeline_core_view);
    mTipsView = (LinearLayout) ViewBindUtils.bindWidget(rootView, R.id.tips);
    mRecyclerView = (ScrollToCenterRecyclerView) ViewBindUtils.bindWidget(rootView, R.id.recycler_view_inner);
    mTipsImageView = (ImageView) ViewBindUtils.bindWidget(rootView, R.id.tips_iv);

    // Both buttons route to onClick, which branches on the view id.
    ViewBindUtils.bindClickListener(rootView, view -> onClick(view), R.id.undo_btn);
    ViewBindUtils.bindClickListener(rootView, view -> onClick(view), R.id.speed_btn);
  }

  @Override
  public Object getObjectByTag(String tag) {
    // Only the "injector" tag yields an object; any other tag returns null.
    if (tag.equals("injector")) {
      return new ScrawlEditorPresenterInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> result = new HashMap<>();
    if (tag.equals("injector")) {
      // The returned map always holds one entry keyed by this class; its value is null for tags
      // other than "injector".
      result.put(ScrawlEditorPresenter.class, new ScrawlEditorPresenterInjector());
    } else {
      result.put(ScrawlEditorPresenter.class, null);
    }
    return result;
  }

  @Override
  public void onBind() {
    super.onBind();
    mViewListeners.add(mViewListener);

    // Decided once per bind; when true the speed button stays hidden, and
    // onExpandFoldHelperViewExpanded also will not show it.
    mDisableSpeedChange = checkNeedDisableSpeedChange();
    if (mDisableSpeedChange) {
      mSpeedBtn.setVisibility(View.GONE);
    }

    // Order matters: doRestoreScrawl calls mAdapter.selectMagicItem, so the adapter must exist
    // first, and initViewStub builds the timeline from the list that the restore just filled.
    initRecycleView();
    restoreScrawl();
    initViewStub();

    mTimelineCoreView.swichToSmallSize();
    mBottomTipsTextView.setText(R.string.edit_magic_finger_tip1);

    if (mShowMode == BaseEditor.EditorShowMode.SHOW_FOREGROUND) {
      setupPlayerWhenShown();
    }

    // The subscription is kept in mFragmentObserver and disposed in onUnbind.
    mFragmentObserver = mFragment.lifecycle().subscribe(fragmentEvent -> {
      if (fragmentEvent == FragmentEvent.PAUSE) {
        if (mEditorHelperContract == null) {
          return;
        }
        // Saves the playhead so initTimelineView can seek back to it when the editor is set up
        // again.
        mCurrentPlayTime = getPlayerView().getCurrentTime();
        EditorLogger.EditorShowLogger logger =
            mEditorHelperContract.getEditorDelegate()
                .getEditorShowLogger(EditorDelegate.ShowLoggerType.MAGIC_FINGER);
        if (logger != null && mRecyclerView != null) {
          logger.markAllToInvisible();
        }
      } else if (fragmentEvent == FragmentEvent.RESUME) {
        // Re-setup happens only if the list's top edge is above the screen bottom. If the list
        // sits at y = 2500 on a 2340px-high screen, the panel is treated as hidden and nothing is
        // set up.
        int[] location = new int[2];
        if (mRecyclerView != null) {
          mRecyclerView.getLocationOnScreen(location);
          if (location[1] < ViewUtil.getScreenHeight(AppContextHolder.get().getAppContext())) {
            setupPlayerWhenShown();
          }
        }
      }
    }, DebugUtil::logError);
  }

  /**
   * Returns true only for an IMPORT_MIXED workspace whose first message has an asset with speed
   * other than 1.0. For example, assets at 1.0 and 2.0 give true, and an empty or null asset list
   * gives false.
   */
  private boolean checkNeedDisableSpeedChange() {
    if (mWorkspaceDraft != null && mWorkspaceDraft.getFirstMessage() != null
        && mWorkspaceDraft.getFirstMessage().getSource() == Workspace.Source.IMPORT_MIXED) {
      List<Asset> assetList = mWorkspaceDraft.getFirstMessage().getAssetsList();
      if (assetList == null || assetList.size() == 0) {
        return false;
      }
      for (Asset asset : assetList) {
        if (asset.getSpeed() != NORMAL_SPEED) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public void onUnbind() {
    // Detaches this editor's listener, subscription and tips first. Only when the contract exists
    // does it unbind the logger, publish the JSON summary, remove the preview listener and restore
    // the time effect stashed by clearTimeEffect.
    super.onUnbind();
    mViewListeners.remove(mViewListener);
    RxObservableUtils.dispose(mFragmentObserver);
    hideTipsView();
    if (mEditorHelperContract != null) {
      EditorLogger.EditorShowLogger logger =
              mEditorHelperContract.getEditorDelegate()
                      .getEditorShowLogger(EditorDelegate.ShowLoggerType.MAGIC_FINGER);
      if (logger != null) {
        if (mRecyclerView != null) {
          logger.unBindRecyclerView(mRecyclerView);
        }
      }
      // Publishes the current ranges as a JSON array string; see getMagicFingerJson.
      mEditorHelperContract.getEditorDelegate().getEditorContext().getVideoContext()
              .setMagicFingers(getMagicFingerJson());
      getPlayerView().setPreviewEventListener(mPageTag, null);
      restoreTimeEffect();
    }
  }

  /**
   * Can run again on every bind. The layout manager is created only once, and an existing first
   * decoration is removed before a new one is added, so spacing does not stack. A fresh adapter is
   * created each time.
   */
  private void initRecycleView() {
    int margin = ViewUtil.dip2px(AppContextHolder.get().getAppContext(), ITEM_MARGIN);

    if (mRecyclerView.getLayoutManager() == null) {
      NpaLinearLayoutManager layoutManager = new NpaLinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false);
      mRecyclerView.setLayoutManager(layoutManager);
    }

    if (mRecyclerView.getItemDecorationCount() > 0) {
      mRecyclerView.removeItemDecorationAt(0);
    }
    SpaceItemDecoration2 itemDecoration = new SpaceItemDecoration2(0,
        ViewUtil.dip2px(AppContextHolder.get().getAppContext(), ITEM_DECORATION_DP),
        0,
        margin);

    mAdapter = new MagicFingerAdapter();
    mAdapter
        .setItemClickListener((magicFingerItem, position) -> {
          mRecyclerView.selectAndScroll(position);
          mBottomTipsTextView.setText(R.string.edit_magic_finger_tip2);
          mMagicFingerItem = magicFingerItem;

          // The top tip fades in on a pick only if no touch has dismissed it yet and it is not
          // already fully visible. Alpha is set to 0 first, so the 300ms animation always runs
          // from transparent to opaque.
          if (!mTopTipsShown && !(mTipsView.getAlpha() == 1.0F && mTipsView.getVisibility() == View.VISIBLE)) {
            mTipsTextView.setText(R.string.edit_magic_finger_tip2);
            mTipsView.setAlpha(0F);
            mTopTipsShowing = true;
            showTipsView(true);
            mTipsView.animate().alpha(1F).setDuration(TIP_ANIMATION_DURATION_MILLI).start();
          }
          EditorV3Logger.reportOperateLog(mReportType, mSubType, magicFingerItem.mFilterName);
          EditorV3Logger.logClickItem(mReportType, mSubType, magicFingerItem.mFilterName);
        });
    mRecyclerView.addItemDecoration(itemDecoration);
    // Unfreezes the list's layout before the adapter is attached.
    mRecyclerView.setLayoutFrozen(false);
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.setHasFixedSize(true);
    // Loads the first-frame thumbnail into the adapter just created.
    setupAdapter();
  }

  /**
   * Returns early when there is no saved timeline data. Otherwise it rebinds the shared timeline
   * config to this view's center indicator and forces the small height and size before the config
   * is applied to the timeline view.
   */
  private void initTimelineView() {
    if (mEditorHelperContract == null || mEditorHelperContract.getTimelineSavedData() == null) {
      return;
    }

    mEditorHelperContract.getTimelineSavedData()
        .mTimelineConfig
        .rebindTimelineView(mTimelineCoreView.getCenterIndicator(), null);
    mEditorHelperContract.getTimelineSavedData().mTimelineConfig.mTimelineHeight =
        CommonUtil.dimen(R.dimen.range_container_height_small);
    mEditorHelperContract.getTimelineSavedData().mTimelineConfig.mIsSmallSize = true;

    // The play status view toggles between play and pause depending on whether the player is
    // playing.
    mTimelineCoreView.getPlayStatusView().setOnClickListener(v -> {
      if (getPlayerView().isPlaying()) {
        getPlayerView().pause();
      } else {
        getPlayerView().play();
      }
    });

    mTimelineCoreView.getTimeLineView()
        .updateConfiguration(mEditorHelperContract.getTimelineSavedData().mTimelineConfig);

    // Limits the timeline to the clip ranges derived from the player's time range.
    mTimelineCoreView.getTimeLineView()
        .setCropRanges(EditorTimelineUtils.getClipRangeFromTimeRange(getPlayerView()));

    // The seek runs after TIMELINE_SCROLL_DELAY_MILLI with the flag true; the other calls to
    // checkTimeAndSeekTimeLine in this presenter pass false.
    mTimelineCoreView
        .postDelayed(() -> EditorTimelineUtils.checkTimeAndSeekTimeLine(mTimelineCoreView.getTimeLineView(), getPlayerView().getPlayer(),
            getPlayerView().getCurrentTime(), true), TIMELINE_SCROLL_DELAY_MILLI);

    mTimelineCoreView.getTimeLineView().setTimelineListener(new ITimelineView.TimelineListener() {
      @Override
      public boolean onRangeClicked(ITimelineView.IRangeView.RangeViewData iRangeViewData) {
        return false;
      }

      @Override
      public boolean onOtherAreaClicked() {
        return false;
      }

      @Override
      public boolean onHandlerSeekStart(ITimelineView.IRangeView.RangeHandler mDragHandler,
          ITimelineView.IRangeView.RangeViewData viewData, double time) {
        return false;
      }

      @Override
      public boolean onHandlerSeekRequire(ITimelineView.IRangeView.RangeHandler mDragHandler,
          ITimelineView.IRangeView.RangeViewData viewData, double time) {
        return false;
      }

      @Override
      public boolean onHandlerSeekEnd(ITimelineView.IRangeView.RangeHandler mDragHandler,
          ITimelineView.IRangeView.RangeViewData viewData, double time) {
        return false;
      }

      // Only this callback returns true. It sets mUserSeeked so the next press starts exactly at
      // the seek point instead of snapping to the previous range's end, and it clears mIsVideoEnd
      // so touches are accepted again.
      @Override
      public boolean onUserSeekRequired(double time) {
        mIsVideoEnd = false;
        mUserSeeked = true;
        getPlayerView().pause();
        getPlayerView().seekTo(time);
        return true;
      }
    });

    // Shows the merged clone list from the saved data, not mMagicFingerDataList itself.
    mTimelineCoreView.getTimeLineView()
        .updateRangeDataList(
            mEditorHelperContract.getTimelineSavedData().getMergedMagicClonedList())
        .notifyDataSetChanged();

    // Seeks back to the time captured on fragment pause, then resets it to 0.
    getPlayerView().seekTo(mCurrentPlayTime);
    mCurrentPlayTime = 0;
  }

  private void initViewStub() {
    if (mEditorHelperContract == null) {
      return;
    }
    mTimelineCoreView.updatePlayStatusView(false);
    // update undo button state
    if (mCount == 0) {
      setUndoEnable(false);
    }
    if (mPreviewEventListener == null) {
      mPreviewEventListener = new VideoSDKPlayerView.SimplePreviewEventListener() {

        // If the finger is still down when playback ends, a text-height tip shows tip3.
        // mIsVideoEnd then blocks new presses until play, a user seek or undo clears it.
        @Override
        public void onEnd(PreviewPlayer player) {
          super.onEnd(player);
          if (mIsInTouch) {
            mTopTipsShowing = true;
            showTipsView(false);
            mTipsTextView.setText(R.string.edit_magic_finger_tip3);
          }
          mIsVideoEnd = true;
        }

        // Gives the open range a final update with seek true, then drops it so later time updates
        // no longer extend it.
        @Override
        public void onPause(PreviewPlayer player) {
          super.onPause(player);
          mTimelineCoreView.updatePlayStatusView(false);
          if (mEditingAction != null) {
            updatePlayTime(getPlayerView(), true);
            mEditingAction = null;
          }

        }

        @Override
        public void onPlay(PreviewPlayer player) {
          super.onPlay(player);
          mIsVideoEnd = false;
          mTimelineCoreView.updatePlayStatusView(true);
        }

        // Each time update may lengthen mEditingAction and scrolls the timeline without seeking
        // the player.
        @Override
        public void onTimeUpdate(PreviewPlayer player, double currentTime) {
          super.onTimeUpdate(player, currentTime);
          updatePlayTime(getPlayerView(), false);
        }
      };
    }

    getPlayerView().setPreviewEventListener(mPageTag, mPreviewEventListener);

    // Consumes every event. Events are ignored unless an effect is selected and either the video
    // has not ended or a press is already in progress, so a press still gets its UP after playback
    // ends.
    mTouchView.setOnTouchListener((v, event) -> {
      if (mMagicFingerItem != null && (!mIsVideoEnd || mIsInTouch)) {
        if (mTipsView != null && !mTopTipsShown) {
          mTipsView.setVisibility(View.GONE);
          mTopTipsShown = true;
          mTopTipsShowing = false;
        }

        MagicFingerAdapter.MagicFingerInfo filterItemInfo = mMagicFingerItem.mFilterItemInfo;
        // If the player lacks the effect's resource, the download dialog opens and the event is
        // consumed without starting an effect.
        if (getPlayerView().getPlayer() != null && !getPlayerView().getPlayer()
            .isTouchResourceReady(filterItemInfo.mTouchEffectType)) {
          mFragment.showDownloadDialog(Lists.newArrayList(new BaseCategory[]{Category.MAGIC_FINGER}),
              "magic_finger_restore");
          return true;
        }

        int action = MotionEventCompat.getActionMasked(event);
        // 处理多指触摸问题
        if (action == MotionEvent.ACTION_POINTER_DOWN) {
          event.setAction(MotionEvent.ACTION_UP);
          ((ViewGroup) v.getParent()).dispatchTouchEvent(event);
          return true;
        }
        // A press sets mIsInTouch, starts playback, opens a new range at the current time and
        // calls play again.
        if (action == MotionEvent.ACTION_DOWN) {
          mIsInTouch = true;
          getPlayerView().play();
          startMagicEffect();
          getPlayerView().play();

        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
          mIsInTouch = false;
          endMagicEffect();
          mTipsView.setVisibility(View.GONE);
          mTopTipsShowing = false;
        }
        float x;
        float y;

        // 将触摸坐标归一化到 [-1, 1]
        if (mTouchView.getWidth() != 0 && mTouchView.getHeight() != 0) {
          x = (event.getX() / mTouchView.getWidth()) * 2 - 1;
          y = (event.getY() / mTouchView.getHeight()) * 2 - 1;
        } else {
          x = (event.getRawX() / getRootView().getWidth()) * 2 - 1;
          y = (event.getRawY() / getRootView().getHeight()) * 2 - 1;
        }

        Log.e("ScrawlEditor", "x = " + x + "; y = " + y);
        if ((getPlayerView().getPlayer() != null)) {
          // Every event that gets this far, including moves, is forwarded with its unmasked
          // action.
          getPlayerView().getPlayer().onTouch(x, y, event.getAction());
        }
      }
      return true;
    });

    initTimelineView();

    // When the timeline first draws, stops the thumbnail timing entry started elsewhere.
    mTimelineCoreView.getTimeLineView().setFirstDrawListener(
        () -> PostPerformanceStatics.getInstance().stop("EDIT_OPEN_MAGIC_FINGER_THUMBNAIL"));
  }

  /**
   * Undo works on a copy of the timeline's models and drops the last one. The player seeks to that
   * range's start, undoes one touch, stores its touch data into the project and pauses. The last
   * saved range is removed separately, and mCount never drops below 0.
   */
  public void onClick(View v) {
    if (v.getId() == R.id.undo_btn) {
      List<ITimelineView.IRangeView.RangeViewData> rangeViewDataList =
          new ArrayList<>(mTimelineCoreView.getTimeLineView().getViewModels());
      if (!rangeViewDataList.isEmpty()) {
        ITimelineView.IRangeView.RangeViewData removed =
            rangeViewDataList.remove(rangeViewDataList.size() - 1);
        mTimelineCoreView.getTimeLineView().updateRangeDataList(rangeViewDataList)
            .notifyDataSetChanged();

        if (mEditorHelperContract != null) {
          EditorDelegate delegate = mEditorHelperContract.getEditorDelegate();
          getPlayerView().seekTo(removed.getRangeStart());
          if (getPlayerView().getPlayer() != null) {
            getPlayerView().getPlayer().undoMagicTouch(1);
          }
          getPlayerView().storeMagicTouchDataToProject(false);
          getPlayerView().sendChangeToPlayer(false);
          getPlayerView().pause();
        }
        mIsVideoEnd = false;
      }

      // 删除Data
      TimelineSavedData timelineSavedData = getTimelineSavedData();
      if (timelineSavedData != null && !timelineSavedData.mMagicFingerDataList.isEmpty()) {
        timelineSavedData.mMagicFingerDataList
            .remove(timelineSavedData.mMagicFingerDataList.size() - 1);
      }

      if (mCount > 0) {
        mCount--;
      }

      if (mCount == 0) {
        setUndoEnable(false);
      }

    } else if (v.getId() == R.id.speed_btn) {
      // The button's text is the state. At "1.0x" every track asset is set to 0.5 speed and the
      // button is highlighted; any other text resets to normal speed.
      if (mSpeedBtn.getText().equals("1.0x")) {
        EditorDelegate delegate = mEditorHelperContract.getEditorDelegate();
        EditorSdk2.VideoEditorProject project =
                mEditorHelperContract.getEditorDelegate().getEditorContext().getVideoEditorProject();
        mSpeedBtn.setText("0.5x");
        mSpeedBtn.setBackground(new DrawableCreator.Builder()
                .setSolidColor(Color.parseColor("#80FF5000")).setShape(DrawableCreator.Shape.Oval)
                .build());
        onEditProjectChange(project, HALF_SPEED, true);
      } else {
        resetSpeed(false, true);
      }
    }
  }

  /**
   * Returns "" when there is no saved data and "[]" when the list is empty. Each range whose ext
   * data is a MagicFingerAction becomes {"magicFingerName", "location", "duration"}; other ranges
   * are skipped. If a put fails, the partly filled object is still appended.
   */
  private String getMagicFingerJson(){
    if (getTimelineSavedData() == null) {
      return "";
    }
    JSONArray out = new JSONArray();
    List<DefaultRangeData> viewModelList = new ArrayList<>();
    viewModelList.addAll(getTimelineSavedData().mMagicFingerDataList);

    for (DefaultRangeData item : viewModelList) {
      if (!(item.getExtData() instanceof MagicFingerAction)) {
        continue;
      }
      MagicFingerAction action = ((MagicFingerAction) item.getExtData());
      JSONObject dataItem = new JSONObject();
      try {
        dataItem.put("magicFingerName", action.mMagicItem.mFilterName);
        dataItem.put("location", action.getStartPosition());
        dataItem.put("duration", action.getTimeLen());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      out.put(dataItem);
    }
    return out.toString();
  }

  private void setUndoEnable(boolean enable){
    mUndoNameView.setEnabled(enable);
  }

  /**
   * Does nothing without a contract or when speed changes are disabled. The project speed changes
   * at once; with checkSpeed true, the button is reverted on the UI thread RESET_SPEED_DELAY_MILLI
   * later, and otherwise immediately.
   */
  private void resetSpeed(boolean checkSpeed, boolean notify) {
    if (mEditorHelperContract == null) {
      return;
    }

    if (mDisableSpeedChange) {
      return;
    }

    EditorSdk2.VideoEditorProject project =
        mEditorHelperContract.getEditorDelegate().getEditorContext().getVideoEditorProject();

    onEditProjectChange(project, NORMAL_SPEED, notify);
    if (checkSpeed) {
      Utils.runOnUiThreadDelay(
              new SafeRunnable() {
                @Override
                public void doRun() {
                  mSpeedBtn.setText("1.0x");
                  mSpeedBtn.setBackground(new DrawableCreator.Builder()
                          .setSolidColor(AppContextHolder.get().getAppContext().getResources()
                                  .getColor(R.color.cs_common_background_mask_black_50_light))
                          .setShape(DrawableCreator.Shape.Oval).build());
                }
              }, RESET_SPEED_DELAY_MILLI);
    } else {
      mSpeedBtn.setText("1.0x");
      mSpeedBtn.setBackground(new DrawableCreator.Builder()
              .setSolidColor(AppContextHolder.get().getAppContext().getResources()
                      .getColor(R.color.cs_common_background_mask_black_50_light))
              .setShape(DrawableCreator.Shape.Oval).build());
    }
  }

  /**
   * Sets the same speed on every track asset; the change reaches the player only when notify is
   * true and a contract exists.
   */
  private void onEditProjectChange(EditorSdk2.VideoEditorProject project, double speed, boolean notify) {
    // 设置总体播放速度
    EditorVideoHelper.updateTrackAssetSpeed(project, speed);
    if (notify && mEditorHelperContract != null) {
      getPlayerView().sendChangeToPlayer(false);
    }
  }

  /**
   * Runs once, and only after the player has a height. For example, with display height 2340,
   * push-up height 600 and player height 1600 at scaleY 0.8 (1280), topMargin = (2340 - 600 -
   * 1280) / 2 = 230. With display width 1080 and scaled player width 864, leftMargin = 108.
   */
  private void resizeTouchView() {
    if (mEditorHelperContract == null) {
      return;
    }
    if (getPlayerView().getHeight() > 0 && !mTouchViewResized) {
      RelativeLayout.LayoutParams layoutParams =
          (RelativeLayout.LayoutParams) mTouchView.getLayoutParams();
      layoutParams.topMargin = (int) ((ViewUtil.getDisplayHeight(getActivity()) -
          getResources()
              .getDimensionPixelSize(R.dimen.editor_push_up_height_magic_finger) -
          getPlayerView().getHeight() *
              getPlayerView().getScaleY()) / 2);
      layoutParams.leftMargin =
          (int) ((ViewUtil.getDisplayWidth(getActivity()) -
              getPlayerView().getWidth() * getPlayerView().getScaleX())
              / 2);
      layoutParams.height = (int) (getPlayerView().getHeight() * getPlayerView().getScaleY());
      layoutParams.width = (int) (getPlayerView().getWidth() * getPlayerView().getScaleX());

      mTouchView.setLayoutParams(layoutParams);
      mTouchViewResized = true;
    }
  }

  private void hideTipsView() {
    if (mTipsView != null) {
      mTipsView.setVisibility(View.GONE);
    }
  }

  /**
   * Does nothing unless mTopTipsShowing is true. Image tips reserve PICTURE_TIPS_VIEW_HEIGHT and
   * show the image, while text tips reserve TEXT_TIPS_VIEW_HEIGHT and hide it.
   */
  private void showTipsView(boolean isImageTips) {
    if (mTipsView != null && mTopTipsShowing) {
      final int displayHeight = ViewUtil.getDisplayHeight(getActivity());
      int textTipsHeight = isImageTips ? PICTURE_TIPS_VIEW_HEIGHT : TEXT_TIPS_VIEW_HEIGHT;
      final int topMargin =
          (displayHeight - ViewUtil.dip2px(getContext(), textTipsHeight + BOTTOM_EDITOR_VIEW_HEIGHT)) / 2;

      mTipsView.setVisibility(View.VISIBLE);
      mTipsImageView.setVisibility(isImageTips ? View.VISIBLE : View.GONE);
      RelativeLayout.LayoutParams layoutParams =
          (RelativeLayout.LayoutParams) mTipsView.getLayoutParams();
      layoutParams.topMargin = topMargin;
      mTipsView.setLayoutParams(layoutParams);
    }
  }

  /**
   * Does nothing after the video has ended. The project's touch effect is replaced by the selected
   * type over the whole computed duration and pushed to the player, before the new range's start
   * time is chosen.
   */
  private void startMagicEffect() {
    if (mEditorHelperContract != null && !mIsVideoEnd) {

      EditorSdk2.VideoEditorProject project =
          mEditorHelperContract.getEditorDelegate().getEditorContext().getVideoEditorProject();
      int magicFingerCount =
          mTimelineCoreView.getTimeLineView().getViewModels().size();

      project.touchEffects = EditorSdk2Utils.createTouchEffectParam(
          mMagicFingerItem.mFilterItemInfo.mTouchEffectType,
          EditorSdk2Utils.createTimeRange(0,
              EditorSdk2Utils.getComputedDuration(project)));
      getPlayerView().sendChangeToPlayer(false);

      // update data
      double startTime;
      double currentTime = getPlayerView().getCurrentTime();
      // Snapping to the previous end applies only when the user has not seeked since the last
      // press; the flag is then cleared either way.
      if (!mUserSeeked) {
        List<ITimelineView.IRangeView.RangeViewData> viewDatas = mTimelineCoreView.getTimeLineView().getViewModels();
        if (viewDatas != null && viewDatas.size() > 0) {
          double lastEndTime = viewDatas.get(viewDatas.size() - 1).getRangeEnd();
          if (Math.abs(currentTime - lastEndTime) < PAUSE_THRESHOLD) {
            startTime = lastEndTime;
          } else {
            startTime = currentTime;
          }
        } else {
          startTime = currentTime;
        }
      } else {
        startTime = currentTime;
      }

      mUserSeeked = false;

      // The new action's index is the timeline's current range count and its length starts at 0;
      // updatePlayTime grows it.
      mEditingAction =
          new DefaultRangeData(
              new MagicFingerAction(mMagicFingerItem, magicFingerCount, startTime, 0));
      ITimelineView.IRangeView.RangeViewData.RangeStyle style = mEditingAction.createDefaultRangeStyle();
      style.mNormalColor = mMagicFingerItem.mFilterItemInfo.mColor;
      mEditingAction.setRangeStyle(style);

      TimelineSavedData timelineSavedData = getTimelineSavedData();
      if (timelineSavedData != null) {
        timelineSavedData.mMagicFingerDataList.add(mEditingAction);
        List<DefaultRangeData> viewModelList = timelineSavedData.getMergedMagicClonedList();
        // The undo count follows the saved list size, not the timeline's model count.
        mCount = timelineSavedData.mMagicFingerDataList.size();
        mTimelineCoreView.getTimeLineView().updateRangeDataList(viewModelList).notifyDataSetChanged();
        setUndoEnable(true);
      }

    }
  }

  private void endMagicEffect() {
    if (mEditorHelperContract == null) {
      return;
    }
    getPlayerView().pause();
  }

  /**
   * The range only grows: its length updates when the distance from the start exceeds the current
   * absolute length. With start 2.0 and length 0.5, time 2.8 sets the length to 0.8, while time
   * 2.3 leaves it unchanged. The player is seeked only when seek is true.
   */
  private void updatePlayTime(VideoSDKPlayerView playerView, boolean seek) {
    if (mEditingAction != null
        && Math.abs(playerView.getCurrentTime() - mEditingAction.getRangeStart()) >
        Math.abs(mEditingAction.getRangeTimeLen())) {
      mEditingAction.setRangeTimeLen(playerView.getCurrentTime() - mEditingAction.getRangeStart());
      mTimelineCoreView.getTimeLineView().updateSingleRange(mEditingAction);
    }

    EditorTimelineUtils.checkTimeAndSeekTimeLine(mTimelineCoreView.getTimeLineView(),
        seek ? playerView.getPlayer() : null, playerView.getCurrentTime(), false);
  }

  /**
   * Pausing and disabling looping come before the timeline is built. Undo is enabled exactly when
   * the saved list is non-empty; without saved data the previous mCount is used.
   */
  private void setupPlayerWhenShown() {
    if (mEditorHelperContract == null) {
      return;
    }
    getPlayerView().pause();
    getPlayerView().setLoop(false);
    clearTimeEffect();
    initTimelineView();
    // init undo button
    TimelineSavedData timelineSavedData = getTimelineSavedData();
    if (timelineSavedData != null) {
      mCount = timelineSavedData.mMagicFingerDataList.size();
    }
    if (mCount > 0) {
      setUndoEnable(true);
    } else {
      setUndoEnable(false);
    }
  }

  /**
   * Stashes the time effect only when nothing is stashed yet, so setting up again does not
   * overwrite the stash with the already-cleared null.
   */
  private void clearTimeEffect(){
    if (mEditorHelperContract != null && mTimeEffect == null) {
      mTimeEffect = getPlayerView().getVideoProject().timeEffect;
      getPlayerView().getVideoProject().timeEffect = null;
      getPlayerView().sendChangeToPlayer(false);
    }
  }

  /**
   * Puts back the stashed effect once and clears the stash, so a second call does nothing.
   */
  private void restoreTimeEffect(){
    if (mTimeEffect != null){
      getPlayerView().getVideoProject().timeEffect = mTimeEffect;
      getPlayerView().sendChangeToPlayer(false);
      mTimeEffect = null;
    }
  }

  /**
   * Observable.just runs synchronously here; a null message list is filtered out and leaves the
   * saved data untouched.
   */
  private void restoreScrawl(){
    Observable.just(mScrawlDraft).map((Function<ScrawlDraft, List>) BaseDraft::getMessages)
            .filter(scrawls -> scrawls != null).subscribe(this::doRestoreScrawl, DebugUtil::logError);
  }

  /**
   * One range is built per scrawl with a known feature id; unknown ids are skipped, but the index
   * i is still used as the action index and layer index. The first effect whose resource is not
   * ready opens the download dialog and stops the loop, keeping the ranges built so far. The saved
   * list is then replaced, and the last restored item becomes the selection (null if none).
   */
  private void doRestoreScrawl(List<Scrawl> scrawls) {
    if (mEditorHelperContract != null && mEditorHelperContract.getTimelineSavedData() != null){
      List<DefaultRangeData> list = new ArrayList<>();
      MagicFingerItem item = null;
      for (int i = 0; i < scrawls.size(); i++) {
        Scrawl scrawl = scrawls.get(i);
        TimeRange timeRange = scrawl.getRange();
        int id = scrawl.getFeatureId().getInternalValue();
        MagicFingerItem magicItem = MagicFingerItem.getMagicItemFromFeatureId(id);
        if (magicItem != null){
          MagicFingerAdapter.MagicFingerInfo filterItemInfo = magicItem.mFilterItemInfo;
          if (!getPlayerView().getPlayer()
              .isTouchResourceReady(filterItemInfo.mTouchEffectType)) {
            mFragment.showDownloadDialog(Lists.newArrayList(new BaseCategory[]{Category.MAGIC_FINGER}),
                "magic_finger_restore");
            break;
          }
          DefaultRangeData data = new DefaultRangeData(new MagicFingerAction(magicItem, i, timeRange.getStart(), timeRange.getDuration()));
          data.setLayerIndex(i);
          ITimelineView.IRangeView.RangeViewData.RangeStyle style = data.createDefaultRangeStyle();
          style.mNormalColor = magicItem.mFilterItemInfo.mColor;
          data.setRangeStyle(style);
          list.add(data);
          item = magicItem;
        }
      }
      mEditorHelperContract.getTimelineSavedData().mMagicFingerDataList.clear();
      mEditorHelperContract.getTimelineSavedData().mMagicFingerDataList.addAll(list);
      mCount = list.size();
      setUndoEnable(true);
      mAdapter.selectMagicItem(item);
      mMagicFingerItem = item;
    }
  }

  /**
   * 保存Scrawl对象
   */
  private void saveScrawl() {
    // With no ranges or no touch data, the draft is first cleared and committed.
    if (mEditorHelperContract.getTimelineSavedData() == null
        || CollectionUtils.isEmpty(
        mEditorHelperContract.getTimelineSavedData().mMagicFingerDataList)
        || ArrayUtil.isEmpty(getPlayerView().getVideoProject().touchData)) {
      mScrawlDraft.startEdit();
      mScrawlDraft.clear();
      mScrawlDraft.commitEdit();
    }
    mScrawlDraft.startEdit();

    int scrawlMessageCount = mScrawlDraft.getCount();
    EditorSdk2.MagicTouchOverall[] data = getPlayerView().getVideoProject().touchData;
    int invalidDataCount = 0;
    // Draft messages are synced with touchData by index: an existing builder is reused, extra
    // entries are appended, and null entries are skipped and counted.
    for (int i = 0; i < data.length; ++i) {
      EditorSdk2.MagicTouchOverall datum = data[i];
      if (datum == null) {
        ++invalidDataCount;
        continue;
      }
      Scrawl.Builder builder;
      if (i < mScrawlDraft.getCount()) {
        builder = mScrawlDraft.getBuilder(i);
      } else {
        builder = mScrawlDraft.append();
      }
      // Old touch points are cleared first so a reused builder does not collect them twice.
      builder.clearTouches();
      TimeRange.Builder timebuilder = builder.getRange().toBuilder();
      timebuilder.setStart(datum.range.start).setDuration(datum.range.duration);
      for (EditorSdk2.MagicTouchPoint point : datum.points) {
        Scrawl.Touch.Builder touchBuilder = Scrawl.Touch.newBuilder();
        touchBuilder.setTimePoint(point.time);
        touchBuilder.setX(point.touchX);
        touchBuilder.setY(point.touchY);
        builder.addTouches(touchBuilder);
      }
      // Both the feature id and the SDK type come from the entry's touch filter.
      builder.setFeatureId(FeatureId.newBuilder().setInternalValue(MagicFingerItem.geFeatureIdFromTouchFilterId(datum.touchFilter)));
      builder.setSdkType(datum.touchFilter);
      builder.setRange(timebuilder);
    }

    // Trims trailing messages. With 5 draft messages and 3 data entries, 5 - 3 + 0 = 2 are
    // removed; if one entry is null, 5 - 3 + 1 = 3 are removed, leaving 2.
    int lastOuterElementCount = scrawlMessageCount - data.length + invalidDataCount;
    for (int i = 0; i < lastOuterElementCount; ++i) {
      mScrawlDraft.removeLast();
    }

    mScrawlDraft.commitEdit();
  }

  /**
   * Requests a square first frame at time 0. The callback passed to ThumbnailHelper runs
   * setupAdapter again on the UI thread.
   */
  private void setupAdapter() {
    int itemSizePx = ViewUtil.dip2px(AppContextHolder.get().getAppContext(), ITEM_SIZE);
    Bitmap thumbframe = ThumbnailHelper.getInstance()
        .getBitmap(0.0D, itemSizePx, itemSizePx,
            () -> getActivity().runOnUiThread(() -> setupAdapter()), true);
    mAdapter.setFirstFrame(thumbframe);
  }

  /**
   * Dereferences mEditorHelperContract, so callers check it for null first.
   */
  @NonNull
  private VideoSDKPlayerView getPlayerView() {
    return EditUtils.getPlayerView(mEditorHelperContract.getEditorDelegate());
  }

  public EditorViewListener mViewListener = new EditorViewListener() {
    @Override
    public void onEnterAnimationFinish() {
      // Shows the image tip if one is pending, and sizes the touch overlay 500ms later.
      showTipsView(true);
      mTouchView.postDelayed(() -> resizeTouchView(), 500);
    }

    // Resets speed with a delayed button revert and records the player's touch count as
    // mLastFinishNum. It stores touch data into the project before saveScrawl reads touchData,
    // then finishes the editor.
    @Override
    public void saveEditorChanges() {
      if (mEditorHelperContract == null) {
        return;
      }

      resetSpeed(true, true);
      if (getPlayerView().getPlayer() != null) {
        mLastFinishNum = getPlayerView().getPlayer().getTouchDataSize();
      }
      getPlayerView().storeMagicTouchDataToProject(true);
      saveScrawl();
      mEditorHelperContract.finishEditor(true);
    }

    // Undoes only the touches added since the last save: with 7 now and 4 at the last save, 3 are
    // undone.
    @Override
    public void discardEditChanges() {
      if (mEditorHelperContract == null) {
        return;
      }
      resetSpeed(true, true);
      if (getPlayerView().getPlayer() != null) {
        getPlayerView().getPlayer().undoMagicTouch(
            getPlayerView().getPlayer().getTouchDataSize() - mLastFinishNum);
      }
      mEditorHelperContract.finishEditor(false);
    }

    // The speed button hides when the fold view starts moving and comes back on expand, unless
    // speed changes are disabled.
    @Override
    public void onExpandFoldHelperViewMoveStart() {
      if (mSpeedBtn != null) {
        mSpeedBtn.setVisibility(View.GONE);
      }
    }

    @Override
    public void onExpandFoldHelperViewExpanded() {
      if (mSpeedBtn != null && !mDisableSpeedChange) {
        mSpeedBtn.setVisibility(View.VISIBLE);
      }
    }
  };
}
