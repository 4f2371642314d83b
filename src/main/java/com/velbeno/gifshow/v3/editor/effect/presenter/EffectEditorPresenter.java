/*
 * Runs the effect editing panel: it binds the timeline and player views, rebuilds the visual, AE,
 * face magic and time effect ranges from drafts into the shared TimelineSavedData lists, and
 * writes those lists back into the drafts on save. onBind subscribes to the presenter model's
 * publishers, and mUpdateEffectDataPublisher triggers restoreData. A long press starts a
 * provisional effect through startAddFaceMagicOrVisualEffect and plays the video. onTimeUpdate
 * then grows the range through PreAddedFilterEffectData. Releasing calls stopAddFilterEffect,
 * which pauses so that onPause finishes the range, or finishes it at once. Each change reaches the
 * player through onSendChangeToPlayerView, which also redraws the timeline.
 */
package com.velbeno.gifshow.v3.editor.effect.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.edit.draft.AEEffect;
import com.kuaishou.edit.draft.FaceMagicEffect;
import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.TimeEffect;
import com.kuaishou.edit.draft.TimeRange;
import com.kuaishou.edit.draft.VisualEffect;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.EditorSdk2AE2Utils;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.effect.AEEffectDraft;
import com.velbeno.gifshow.edit.draft.model.effect.FaceMagicEffectDraft;
import com.velbeno.gifshow.edit.draft.model.effect.TimeEffectDraft;
import com.velbeno.gifshow.edit.draft.model.effect.VisualEffectDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.edit.previewer.utils.PostEditorSdkUtil;
import com.velbeno.gifshow.events.EffectLongClickEvent;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.model.LogEventBuilder;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.EditSdkExt;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.gifshow.util.resource.Category;
import com.velbeno.gifshow.util.resource.ResourceDownloadUseCategoryDialog;
import com.velbeno.gifshow.util.resource.ResourceManager;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.EditorTimelineUtils;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.effect.EditorEffectListManager;
import com.velbeno.gifshow.v3.editor.effect.EffectEditorV3Fragment;
import com.velbeno.gifshow.v3.editor.effect.EffectUtils;
import com.velbeno.gifshow.v3.editor.effect.model.AdvEffect;
import com.velbeno.gifshow.v3.editor.effect.model.EffectDataModel;
import com.velbeno.gifshow.v3.editor.effect.model.EffectGroupType;
import com.velbeno.gifshow.v3.model.EffectEditorPresenterModel;
import com.velbeno.gifshow.v3.widget.EditorTimeLineView;
import com.velbeno.gifshow.widget.adv.Action;
import com.velbeno.gifshow.widget.adv.EffectAction;
import com.velbeno.gifshow.widget.adv.MultiPartColorView;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.gifshow.widget.adv.model.DefaultRangeData;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.io.FileUtils;

import app.thread.TaskExecutor;
import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings.inject.core.ValueProvider;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 道具编辑器控制层
 */
public class EffectEditorPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public static final String TAG = "@EffectEditorPresenter";
    public static final String SUB_TYPE_VISUAL_EFFECTS = "visual_effects";
    /**
     * Offset in seconds applied to the press time when an effect starts: added when
     * hasReverseEffect() is true and subtracted otherwise, so the range begins slightly behind the
     * playhead in the direction of playback.
     */
    public static final float ADD_TIME_THRESHOLD = 0.05F;
    /**
     * Initial length given to a newly created or restored EffectAction; the real length comes
     * later from playback growth or from the restored range.
     */
    public static final float EFFECT_ACTION_ADD_TIME_THRESHOLD = 0.0001F;
    /**
     * Minimum length in seconds: restored visual and AE ranges shorter than this are dropped, and
     * a long press is refused when less than this much video is left to cover.
     */
    public static final float TIME_LENGTH_THRESHOLD = 0.1F;
    /**
     * Element name sent with the task event that onEffectAdded logs for a finished long-press
     * visual effect.
     */
    public static final String LOG_LONG_PRESS = "LONG_PRESS_EFFECT";

    /**
     * 播放控制按钮(播放/暂停)
     */
    public ImageView mPlayStatusView;
    /**
     * 原始视频编辑预览控件
     */
    public VideoSDKPlayerView mPlayerView;
    public View mCenterIndicator;
    public View mTabsContainer;
    public EditorTimeLineView mEditorTimeLineView;

    /**
     * Draft editors read by the restore methods and rewritten by doSaveEffect and
     * saveFaceMagicEffect; each write runs between startEdit and commitEdit, and
     * discardEditChanges drops edits still open.
     */
    public TimeEffectDraft mTimeEffectDraft;
    public VisualEffectDraft mVisualEffectDraft;
    public AEEffectDraft mAEEffectDraft;

    public FaceMagicEffectDraft mFaceMagicEffectDraft;
    /**
     * Resolves stored feature ids to AdvEffect entries and publishes long-click events for the
     * face magic list, like the visual list manager below.
     */
    public EditorEffectListManager mFaceMagicEffectListManager;

    public WorkspaceDraft mWorkspaceDraft;

    /**
     * Panel listeners; mViewListener is added in onBind and removed in onUnbind.
     */
    public Set<EditorViewListener> mViewListeners;
    public EffectEditorPresenterModel mEffectEditorPresenterModel;

    /**
     * Last player time handled in onTimeUpdate; repeated times are skipped by comparing against
     * it, and it is one of the candidates when stopAddFilterEffectImmediately picks the end of a
     * range.
     */
    public double mLastProgress;
    public EditorHelperContract mEditorHelperContract;
    public EditorEffectListManager mTimeEffectListManager;
    public EditorEffectListManager mVisualEffectListManager;

    //正在编辑的时间特效range
    public ValueProvider<DefaultRangeData> mEditingTimeEffectAction;
    //当前效果总类，如视觉、时间等道具
    public ValueProvider<EffectGroupType> mEffectTabType;

    /**
     * Non-null only while a long-press effect is being added: startAddFaceMagicOrVisualEffect sets
     * it and stopAddFilterEffectImmediately clears it after finishing the range.
     */
    public PreAddedFilterEffectData mPreAddedFilterEffectData;

    //暂停播放器的时候触发停止添加道具操作。
    public boolean mPendingStopAddEffect;
    /**
     * Created on the first logTaskActionEvent call and reused for every later event from this
     * presenter.
     */
    public String mSessionId;

    /**
     * Single aggregate range that the visual and face magic tabs show instead of one range per
     * effect; updateFaceMagicOrVisualEffectRealTimeLineRangeData rebuilds its colour parts, and
     * onEffectAttach makes it neither clickable nor selectable.
     */
    public DefaultRangeData mFaceMagicOrVisualEffectRealRange = new DefaultRangeData(
            new EffectAction(Action.Type.VISUAL_EFFECT, -1, 0, 0, null, AdvEffect.getNoneEffect(), null));

    /**
     * Fragment reference; the code shown here never reads it.
     */
    public EffectEditorV3Fragment mFragment;

    /**
     * Shared saved state taken from the contract in onBind; holds the three effect range lists and
     * the layer counter, which is pre-incremented for every new EffectAction.
     */
    public TimelineSavedData mTimelineSavedData;
    public String mPageTag;
    public ResourceDownloadUseCategoryDialog mDownloadDialog;
    /**
     * True from the start to the end of a long press; while set, updateTimeline reports undo as
     * disabled even if effects exist.
     */
    public boolean mIsLongPressing;
    /**
     * Report type passed to EditorV3Logger.reportOperateLog when a visual effect long press
     * starts.
     */
    public int mReportType;
    /**
     * Serialized video project from the previous onSendChangeToPlayerView, compared byte by byte
     * to detect project changes.
     */
    public byte[] mLastDataSignID;

    /**
     * Registered on the player under mPageTag in onBind and replaced by null in onUnbind.
     */
    public VideoSDKPlayerView.SimplePreviewEventListener mVideoPlayListener = new VideoSDKPlayerView.SimplePreviewEventListener() {
        @Override
        public void onPlay(PreviewPlayer player) {
            super.onPlay(player);
            mPlayStatusView.setImageResource(R.drawable.edit_clip_pause_btn);
            Log.i(TAG, "onTimeUpdate play");
        }

        @Override
        public void onPause(PreviewPlayer player) {
            super.onPause(player);
            mPlayStatusView.setImageResource(R.drawable.edit_clip_play_btn);
            // Completes a stop deferred by stopAddFilterEffect; isUserPersistScroll is true here
            // only while startAddFaceMagicOrVisualEffect's add is active.
            if (mPendingStopAddEffect && mEditorTimeLineView.isUserPersistScroll()) {
                stopAddFilterEffectImmediately();
            }
            Log.i(TAG, "onTimeUpdate puase");
        }

        @Override
        public void onTimeUpdate(PreviewPlayer player, double currentTimeSeconds) {
            super.onTimeUpdate(player, currentTimeSeconds);
            // Drops updates with the same time so range growth and timeline sync run once per
            // distinct time.
            if (mLastProgress == currentTimeSeconds) {
                return;
            }

            // Clears a selected time effect range once playback leaves it by more than 0.05 s,
            // unless a handle is being dragged; for a range 2–4 s, a time of 4.06 cancels and 4.04
            // does not.
            if (mEditingTimeEffectAction.get() != null && !mEditorTimeLineView.hasAnyHandlerSeeking()
                && (currentTimeSeconds < mEditingTimeEffectAction.get().getRangeStart() - 0.05
                || currentTimeSeconds > mEditingTimeEffectAction.get().getRangeEnd() + 0.05)) {
                cancelRangeSelect();
            }

            // Grows the in-progress range toward the playhead; the timeline is redrawn only when
            // the range actually changed.
            boolean applyTimeChange = mPreAddedFilterEffectData != null && mPreAddedFilterEffectData.applyEffectTimeChange(currentTimeSeconds);
            if (applyTimeChange) {
                updateTimeline();
                Log.i(TAG, "onTimeUpdate applyTimeChange");
            }
            mLastProgress = currentTimeSeconds;
            EditorTimelineUtils.checkTimeAndSeekTimeLine(mEditorTimeLineView, null, currentTimeSeconds, false);
        }
    };

    public EditorViewListener mViewListener = new EditorViewListener() {
        @Override
        public void discardEditChanges() {
            // Discard path: the editor is closed first, then the effect summary JSON is built from
            // the current lists, and only after that are open draft edits dropped.
            mEditorHelperContract.finishEditor(/*withSave*/false);
            mEditorHelperContract.getEditorDelegate().getEditorContext().getVideoContext().setEffects(getEffectsJson());
            // 丢弃时已经编辑的的数据
            if (mVisualEffectDraft.isEditing()) {
                mVisualEffectDraft.discardEdit();
            }

            if (mTimeEffectDraft.isEditing()) {
                mTimeEffectDraft.discardEdit();
            }

            if (mFaceMagicEffectDraft.isEditing()) {
                mFaceMagicEffectDraft.discardEdit();
            }
            EditorV3Logger.logCancelEffectPanel();
            Log.i(TAG, "discardEditChanges");
        }

        @Override
        public void saveEditorChanges() {
            // Save path: saveEffect writes every draft before the summary JSON is built from the
            // same lists.
            mEditorHelperContract.finishEditor(/*withSave*/true);
            saveEffect();
            mEditorHelperContract.getEditorDelegate().getEditorContext().getVideoContext().setEffects(getEffectsJson());
            EditorV3Logger.logSaveEffectPanel();
            Log.i(TAG, "saveEditorChanges");
        }

    };

    private List<DefaultRangeData> getFaceMagicOrVisualEffectRangeData() {
        return getFaceMagicOrVisualEffectRangeData(mEffectTabType.get());
    }

    /**
     * Any tab other than VisualEffect, including TimeEffect, maps to the face magic list.
     */
    private List<DefaultRangeData> getFaceMagicOrVisualEffectRangeData(@androidx.annotation.NonNull EffectGroupType effectTabType) {
        return effectTabType == EffectGroupType.VisualEffect
            ? mTimelineSavedData.mVisualEffectRangeDataList : mTimelineSavedData.mFaceMagicEffectRangeDataList;
    }

    /**
     * Unselects the range on the timeline before clearing the provider, then redraws; when nothing
     * is selected, only the log runs.
     */
    private void cancelRangeSelect() {
        if (mEditingTimeEffectAction.get() != null) {
            mEditorTimeLineView.unSelectRange(mEditingTimeEffectAction.get());
            mEditingTimeEffectAction.set(null);
            updateTimeline();
        }
        Log.i(TAG, "cancelRangeSelect mEditingTimeEffectAction:" + mEditingTimeEffectAction.get());
    }

    /**
     * Every subscription is tied to the presenter's auto-dispose set; errors are logged and do not
     * reach the caller.
     */
    private void initPublisher() {
        addToAutoDisposes(mEffectEditorPresenterModel.mSendChangeToPlayerViewPublisher.subscribe(
            forceRefreshThumbnails -> EffectEditorPresenter.this.onSendChangeToPlayerView(forceRefreshThumbnails), DebugUtil::logError));
        addToAutoDisposes(mVisualEffectListManager.getLongClickPublisher().subscribe(event -> effectLongClick(event), DebugUtil::logError));
        addToAutoDisposes(mFaceMagicEffectListManager.getLongClickPublisher().subscribe(event -> effectLongClick(event), DebugUtil::logError));
        addToAutoDisposes(mEffectEditorPresenterModel.mSwitchTabChangedPublisher.subscribe(effectTabType -> updateTimeline(effectTabType), DebugUtil::logError));
        addToAutoDisposes(mEffectEditorPresenterModel.mUpdateEffectDataPublisher.subscribe(o -> {
            Log.d(TAG, "mUpdateEffectDataPublisher update");
            restoreData();
        }, DebugUtil::logError));
    }

    /**
     * Ignores presses whose resource is not downloaded. For an effect type that EffectUtils does
     * not accept as valid, it deletes the effect resource directory on a background thread and
     * then shows the download dialog on the UI thread, unless a dialog is already showing.
     * Otherwise press start begins an add and press end stops it.
     */
    private void effectLongClick(@androidx.annotation.NonNull EffectLongClickEvent effectLongClickEvent) {
        boolean isEffectResourceExist = EffectUtils.isNewEffectResourceDownloaded(effectLongClickEvent.mEffect);
        Log.i(TAG, "effectLongClick effectLongClickEvent:" + effectLongClickEvent + ",isEffectResourceExist:" + isEffectResourceExist);
        if (!isEffectResourceExist) {
            return;
        }
        if (!EffectUtils.isOldVisualEffectValid(effectLongClickEvent.mEffect.mVisualEffectType)
            && (mDownloadDialog == null || !mDownloadDialog.isShowing())) {
            // 如果是长按事件，这说明已经资源已经下载成功，应该先删除老资源
            TaskExecutor.execute(() -> {
                try {
                    FileUtils.deleteDirectory(new File(ResourceManager.getResourceDir(Category.EFFECT)));
                } catch (IOException e) {
                    DebugUtil.logError(e);
                }
                Utils.runOnUiThread(() -> showDownloadDialog(getContext(), Category.EFFECT));
            });
            return;
        }

        if (effectLongClickEvent.mIsStart) {
            mIsLongPressing = true;
            // Playback starts only when the add was accepted; a refused add leaves the player
            // paused.
            if (startAddFaceMagicOrVisualEffect(mPlayerView.getCurrentTime(), effectLongClickEvent.mEffect)) {
                Log.d(TAG, "effectLongClick playerView play");
                mPlayerView.play();
            }
            if (mEffectTabType.get() == EffectGroupType.VisualEffect) {
                EditorV3Logger.reportOperateLog(mReportType, "visual_effects", effectLongClickEvent.mEffect.mLogName);
            } else {
                // The list position is shifted by one before logging, so the first item is
                // reported as 1.
                EditorV3Logger.logSplitScreenItemClick(effectLongClickEvent.mEffect.mLogName, mFaceMagicEffectListManager.findPositionByAdvEffect(effectLongClickEvent.mEffect) + 1);
            }
        } else {
            mIsLongPressing = false;
            stopAddFilterEffect();
        }
    }

    @Override
    public void onBind() {
        super.onBind();

        // Saved data and the player view must be set before the listener is registered and before
        // initPublisher, because publisher events immediately use both.
        mTimelineSavedData = mEditorHelperContract.getTimelineSavedData();
        mPlayerView = EditUtils.getVideoSDKPlayerView(mEditorHelperContract);
        mViewListeners.add(mViewListener);
        mPlayerView.setPreviewEventListener(mPageTag, mVideoPlayListener);
        if (getWorkspaceType() == Workspace.Type.KTV_MV) {
            //hide tabs if this is ktv work space
            mTabsContainer.setVisibility(View.GONE);
        }
        initPublisher();
        Log.i(TAG, "onBind workspaceType:" + getWorkspaceType());
    }

    /**
     * 根据数据恢复UI状态
     */
    private void restoreData() {
        // Visual (with AE) and face magic lists are filled before onEffectAttach pushes the
        // project and redraws; time effects are restored afterwards through the model.
        restoreVisualEffect();
        restoreFaceMagicEffect();
        onEffectAttach();
        restoreTimeEffect();
    }

    /**
     * Resets the player view status, rebinds the centre indicator, sets crop ranges from the
     * player's clip time range, and forces a thumbnail refresh.
     */
    private void onEffectAttach() {
        EffectUtils.onChangePlayerViewStatus((short) 0, mPlayerView);
        mTimelineSavedData.mTimelineConfig.rebindTimelineView(mCenterIndicator, null);
        mEditorTimeLineView.setCropRanges(EditorTimelineUtils.getClipRangeFromTimeRange(mEditorHelperContract.getVideoSDKPlayerView()));
        mFaceMagicOrVisualEffectRealRange.setRangeClickable(false);
        mFaceMagicOrVisualEffectRealRange.setRangeSelectable(false);
        onSendChangeToPlayerView(true);
        Log.i(TAG, "onEffectAttach");
    }

    private AdvEffect getAdvEffect(EditorEffectListManager effectListManager, int internalId, String externalId) {
        // A non-empty external id wins and is parsed as an int, so a non-numeric one throws
        // NumberFormatException; an empty one falls back to the internal value. For example,
        // external "12" looks up 12, and an empty external with internal 5 looks up 5.
        return effectListManager.getAdvEffectFromId(!TextUtils.isEmpty(externalId) ? Integer.parseInt(externalId) : internalId);
    }

    private void restoreTimeEffect() {
        // Flowable.just with fromIterable and no scheduler runs synchronously, so each ranged time
        // effect is handed to the model before this method returns. An id no longer in the list
        // falls back to a placeholder AdvEffect, and the effect is also selected in the list
        // manager.
        addToAutoDisposes(Flowable.just(mTimeEffectDraft).map((Function<TimeEffectDraft, List>) BaseDraft::getMessages)
            .flatMap((Function) (Function<List, Flowable>) Flowable::fromIterable).filter((Predicate<TimeEffect>) TimeEffect::hasRange)
            .subscribe((Consumer<TimeEffect>) effectDraft -> {
                TimeRange timeRange = effectDraft.getRange();
                AdvEffect advEffect = getAdvEffect(mTimeEffectListManager, effectDraft.getFeatureId().getInternalValue(), effectDraft.getFeatureId().getExternal());
                Log.d(TAG, "restoreTimeEffect start:" + timeRange.getStart() + ", duration:" + timeRange.getDuration()
                    + ", featureId:" + effectDraft.getFeatureId().getInternalValue());
                if (advEffect == null) {
                    Log.e(TAG, "restoreTimeEffect Has been off the shelves!, use default advEffect");
                    advEffect = createDefaultAdvEffect(2);
                }
                mEffectEditorPresenterModel.onRestoreTimeEffectAction(new EffectEditorPresenterModel.RestoreTimeEffectData(timeRange.getStart(),
                    timeRange.getDuration(), advEffect));
                mTimeEffectListManager.selectEffect(advEffect);
            }, (Consumer<Throwable>) DebugUtil::logError));
    }

    private void restoreFaceMagicEffect() {
        // Cleared first so repeated restores do not duplicate entries; each draft effect gets a
        // fresh layer number from the shared counter.
        mTimelineSavedData.mFaceMagicEffectRangeDataList.clear();
        for (FaceMagicEffect effect : mFaceMagicEffectDraft.getMessages()) {
            AdvEffect advEffect = getAdvEffect(mFaceMagicEffectListManager, effect.getFeatureId().getInternalValue(), effect.getFeatureId().getExternal());
            if (advEffect == null) {
                Log.d(TAG, "restoreFaceMagicEffect effect is shelve off, use default advEffect");
                advEffect = createDefaultAdvEffect(1);
            }
            Action.Type actionType = Action.Type.FACE_MAGIC_EFFECT;
            // Builds a fresh face magic param from the resource path; a placeholder AdvEffect has
            // an empty path.
            EditorSdk2.WesterosFaceMagicParam param = PostEditorSdkUtil.buildWesterosFaceMagicParam(advEffect.mResourcePath);
            EffectAction effectAction = new EffectAction(actionType, ++mTimelineSavedData.mEffectActionLayerCount,
                effect.getRange().getStart(), effect.getRange().getDuration(), null,
                advEffect, new EffectAction.FaceMagicOrVisualEffectData(param));
            // Restored entries are flagged false, unlike the provisional entry created on long
            // press, which stays true until endAddingEffect.
            effectAction.setUserFakeData(false);
            DefaultRangeData data = new DefaultRangeData(effectAction);
            data.setRangeSelectable(false);
            data.setRangeClickable(false);
            data.setRangeStyle(advEffect.mRangeStyle);
            mTimelineSavedData.mFaceMagicEffectRangeDataList.add(data);
        }
    }

    private void restoreVisualEffect() {
        // The n-th ranged VisualEffect draft is paired by position with the n-th entry of the
        // project's visualEffects array; a one-element array serves as a counter the lambda can
        // change. Drafts beyond the array length are skipped without a range.
        mTimelineSavedData.mVisualEffectRangeDataList.clear();
        int[] visualEffectArrayIndex = new int[]{0};
        addToAutoDisposes(Flowable.just(mVisualEffectDraft).map((Function<VisualEffectDraft, List>) BaseDraft::getMessages)
            .flatMap((Function) (Function<List, Flowable>) Flowable::fromIterable).filter((Predicate<VisualEffect>) VisualEffect::hasRange)
            .subscribe((Consumer<VisualEffect>) visualEffectDraft -> {
                AdvEffect advEffect = getAdvEffect(mVisualEffectListManager, visualEffectDraft.getFeatureId().getInternalValue(), visualEffectDraft.getFeatureId().getExternal());
                if (advEffect == null) {
                    advEffect = createDefaultAdvEffect(0);
                    Log.e(TAG, "restoreVisualEffect normal effect, Has been off the shelves!, use default advEffect");
                }
                Action.Type actionType = Action.Type.VISUAL_EFFECT;
                EditorSdk2.VisualEffectParam param;
                if (visualEffectArrayIndex[0] < mPlayerView.getVideoProject().visualEffects.length) {
                    param = mPlayerView.getVideoProject().visualEffects[visualEffectArrayIndex[0]];
                    visualEffectArrayIndex[0]++;
                } else {
                    Log.e(TAG, "restoreVisualEffect normal effect has no matching param in project");
                    return;
                }
                // The insert index is the current list size, so each normal visual effect is
                // appended in draft order.
                doRestoreVisualEffect(visualEffectDraft.getRange(), advEffect, new EffectAction(actionType, ++mTimelineSavedData.mEffectActionLayerCount,
                    visualEffectDraft.getRange().getStart(), EFFECT_ACTION_ADD_TIME_THRESHOLD, null,
                    advEffect, new EffectAction.FaceMagicOrVisualEffectData(param)), mTimelineSavedData.mVisualEffectRangeDataList.size());
            }, (Consumer<Throwable>) Throwable::printStackTrace));
        // Second pass for AE drafts: each is paired by position with the project's ae2Effects
        // params and inserted at its stored z-index, so AE entries can interleave with the normal
        // ones added above.
        int[] aeEffectArrayIndex = new int[]{0};
        addToAutoDisposes(Flowable.just(mAEEffectDraft).map((Function<AEEffectDraft, List>) BaseDraft::getMessages)
            .flatMap((Function) (Function<List, Flowable>) Flowable::fromIterable).filter((Predicate<AEEffect>) AEEffect::hasTimeRange)
            .subscribe((Consumer<AEEffect>) aeEffectDraft -> {
                AdvEffect advEffect = getAdvEffect(mVisualEffectListManager, aeEffectDraft.getFeatureId().getInternalValue(), aeEffectDraft.getFeatureId().getExternal());
                if (advEffect == null) {
                    Log.e(TAG, "restoreVisualEffect ae effect Has been off the shelves!, use default advEffect");
                    advEffect = createDefaultAdvEffect(3);
                }
                Action.Type actionType = Action.Type.VISUAL_EFFECT;//AE 和普通视觉效果分层方式保持一致
                EditorSdk2.AE2EffectTimeline timeline = mPlayerView.getVideoProject().ae2Effects;
                Log.d(TAG, "restoreVisualEffect ae effect params size: " + timeline.params.length);
                EditorSdk2.AE2EffectParam[] paramsList = timeline.params;
                // When the params run out, the draft is skipped and the counter does not advance.
                if (paramsList.length > 0 && aeEffectArrayIndex[0] < paramsList.length) {
                    EditorSdk2.AE2EffectParam param = paramsList[aeEffectArrayIndex[0]];
                    doRestoreVisualEffect(aeEffectDraft.getTimeRange(), advEffect, new EffectAction(actionType, ++mTimelineSavedData.mEffectActionLayerCount,
                        aeEffectDraft.getTimeRange().getStart(), EFFECT_ACTION_ADD_TIME_THRESHOLD, null,
                        advEffect, new EffectAction.FaceMagicOrVisualEffectData(param)), aeEffectDraft.getZIndex());
                    aeEffectArrayIndex[0]++;
                }
            }, (Consumer<Throwable>) Throwable::printStackTrace));
    }

    /**
     * 恢复视觉和ae效果
     */
    private void doRestoreVisualEffect(TimeRange timeRange, AdvEffect advEffect,
                                       EffectAction effectAction, int index) {
        // Ranges shorter than TIME_LENGTH_THRESHOLD are dropped. An index within the list inserts
        // at that position, and any larger index appends; with two entries, index 1 goes between
        // them and index 5 goes last.
        double startTime = timeRange.getStart();
        double duration = timeRange.getDuration();
        if (duration < TIME_LENGTH_THRESHOLD) {
            Log.d(TAG, "doRestoreAEEffect<----------its less than TIME_LENGTH_THRESHOLD = " + TIME_LENGTH_THRESHOLD
                + "f! end! duration:" + duration);
            return;
        }
        effectAction.setUserFakeData(false);
        DefaultRangeData data = new DefaultRangeData(effectAction);
        data.setRangeSelectable(false);
        data.setRangeClickable(false);
        data.setRangeStart(startTime);
        data.setRangeTimeLen(duration);
        data.setRangeStyle(advEffect.mRangeStyle);
        if (index < mTimelineSavedData.mVisualEffectRangeDataList.size()) {
            mTimelineSavedData.mVisualEffectRangeDataList.add(index, data);
        } else {
            mTimelineSavedData.mVisualEffectRangeDataList.add(data);
        }
        Log.d(TAG, "doRestoreVisualEffect<----------end! startTime:" + startTime + ", duration:" + duration +
            ", featureId:" + advEffect.mId);
    }

    private AdvEffect createDefaultAdvEffect(@EffectDataModel.EFFECT_TYPE int visualEffectType) {
        // Placeholder for an effect whose id is no longer listed: empty strings, the default
        // timeline colour, and only the given type set.
        AdvEffect advEffect = new AdvEffect("", AdvEffect.TIMELINE_DEFAULT_COLOR, 0, "", null, null, "");
        advEffect.mVisualEffectType = visualEffectType;
        return advEffect;
    }

    /**
     * Merges the visual, time and face magic lists in that order and emits one JSON object per
     * entry with name, start, duration, group and id. A JSONException is only printed, and the
     * partly filled object is still added.
     */
    private String getEffectsJson() {
        JSONArray jsArray = new JSONArray();
        List<DefaultRangeData> effectRangeDatas = new ArrayList<>();
        effectRangeDatas.addAll(mTimelineSavedData.mVisualEffectRangeDataList);
        effectRangeDatas.addAll(mTimelineSavedData.mTimeEffectRangeDataList);
        effectRangeDatas.addAll(mTimelineSavedData.mFaceMagicEffectRangeDataList);
        for (DefaultRangeData rangeData : effectRangeDatas) {
            if (!(rangeData.getExtData() instanceof EffectAction)) {
                continue;
            }
            EffectAction extData = (EffectAction) rangeData.getExtData();
            // Type -1 entries are skipped, the same value doSaveEffect's log treats as the none
            // selection.
            if (extData.mAdvEffect == null || extData.mAdvEffect.mVisualEffectType == -1) {
                continue;
            }
            JSONObject js = new JSONObject();
            try {
                js.put("effectName", extData.mAdvEffect.mLogName);
                js.put("start", extData.getStartPosition());
                js.put("duration", extData.getTimeLen());
                js.put("groupName", extData.mAdvEffect.mGroupName);
                js.put("effectId", extData.mAdvEffect.mId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsArray.put(js);
        }
        return jsArray.toString();
    }

    private void saveEffect() {
        // The time draft uses the time list; the visual and AE drafts split the shared visual list
        // by type; face magic is written separately.
        doSaveEffect(mTimeEffectDraft, true);
        doSaveEffect(mVisualEffectDraft, false);
        doSaveEffect(mAEEffectDraft, false);
        saveFaceMagicEffect();
    }

    private void saveFaceMagicEffect() {
        // Rebuilds the draft from scratch: cleared inside the edit, then one entry per range that
        // still has a face magic param. Entries without a param are logged as errors and left out.
        mFaceMagicEffectDraft.startEdit();
        mFaceMagicEffectDraft.clear();
        for (int i = 0; i < mTimelineSavedData.mFaceMagicEffectRangeDataList.size(); i++) {
            EffectAction extData = (EffectAction) mTimelineSavedData.mFaceMagicEffectRangeDataList.get(i).getExtData();
            EditorSdk2.WesterosFaceMagicParam param = extData.getWesterosFaceMagicParam();
            if (param == null) {
                DebugUtil.logError(new RuntimeException("saveFaceMagicEffect westerosFaceMagicParam is null"));
                continue;
            }
            // The asset directory is stored through registerExternalFile, and the feature id is
            // saved only as the external string of the effect id.
            mFaceMagicEffectDraft.append()
                .setAssetDir(mFaceMagicEffectDraft.registerExternalFile(param.assetDir))
                .setRange(TimeRange.newBuilder().setStart(extData.getStartPosition()).setDuration(extData.getTimeLen()))
                .setFeatureId(FeatureId.newBuilder().setExternal(String.valueOf(extData.mAdvEffect.mId)));
        }
        mFaceMagicEffectDraft.commitEdit();
    }

    /**
     * 分离visual和ae effect
     */
    private List<DefaultRangeData> separateVisualEffectData(List<DefaultRangeData> timeEffectDraftList, boolean hasAEEffect) {
        // True keeps only type -2 entries, which doSaveEffect routes to the AE draft; false keeps
        // all others. Each extra data is cast to EffectAction and its mAdvEffect is read without a
        // null check.
        List<DefaultRangeData> data = new ArrayList<>();
        for (DefaultRangeData aData : timeEffectDraftList) {
            EffectAction extData = (EffectAction) aData.getExtData();
            if (hasAEEffect) {
                if (extData.mAdvEffect.mVisualEffectType == -2) {
                    data.add(aData);
                }
            } else {
                if (extData.mAdvEffect.mVisualEffectType != -2) {
                    data.add(aData);
                }
            }
        }
        return data;
    }

    /**
     * 保存特效数据。
     *
     * @param editor       草稿编辑器
     * @param isTimeEffect 是否是时间效果
     * @param <M>          proto behind实体
     * @param <B>          proto builder实体
     */
    private <M extends GeneratedMessageV3, B extends GeneratedMessageV3.Builder<B>> void doSaveEffect(BaseDraft<M, B, ?> editor,
                                                                                                     boolean isTimeEffect) {
        Log.d(TAG, "doSaveEffect<----------start!");
        // A null editor skips saving, and that draft keeps its current content.
        if (editor == null) {
            Log.d(TAG, "doSaveEffect---------->editor is null! end!");
            return;
        }
        editor.startEdit();
        editor.clear();
        // Count taken right after clear(), used below to work out how many trailing entries to
        // remove.
        int oldDataSize = editor.getCount();
        List<DefaultRangeData> newDateList = new ArrayList<>();
        int timeOverflowSize = 0;
        int jumpSize = 0;
        if (isTimeEffect) {
            Log.d(TAG, "doSaveEffect save time effect");
            newDateList.addAll(mTimelineSavedData.mTimeEffectRangeDataList);
        } else {
            Log.d(TAG, "doSaveEffect save visual effect");
            if (editor instanceof AEEffectDraft) {
                Log.d(TAG, "visual effect");
                newDateList.addAll(separateVisualEffectData(mTimelineSavedData.mVisualEffectRangeDataList, true));
            } else {
                Log.d(TAG, "ae effect");
                newDateList.addAll(separateVisualEffectData(mTimelineSavedData.mVisualEffectRangeDataList, false));
            }
        }
        // i is both the list position and the draft slot, so a skipped entry still uses up its
        // index.
        for (int i = 0; i < newDateList.size(); i++) {
            Log.d(TAG, "doSaveEffect index:" + i);
            DefaultRangeData defaultRangeData = newDateList.get(i);
            // Null ranges, ranges without data and type -1 effects are not written, and are
            // counted in jumpSize.
            if (defaultRangeData == null || defaultRangeData.getExtData() == null
                || ((EffectAction) defaultRangeData.getExtData()).mAdvEffect.mVisualEffectType == -1) {
                Log.d(TAG, "doSaveEffect defaultRangeData is null or data is empty or select none effect! index:" + i + ", jumpSize:" + jumpSize);
                jumpSize++;
                continue;
            }
            EffectAction extData = (EffectAction) defaultRangeData.getExtData();
            AdvEffect advEffect = extData.mAdvEffect;
            B builder;
            // Reuses the builder already at slot i when one exists and appends a new one
            // otherwise.
            if (i < editor.getCount()) {
                Log.d(TAG, "doSaveEffect new date size less than old data size!");
                builder = editor.getBuilder(i);
            } else {
                Log.d(TAG, "doSaveEffect new date size greater than old data size, create new effect draft!");
                builder = editor.append();
            }
            TimeRange.Builder timeBuilder = TimeRange.newBuilder();
            timeBuilder.setStart(defaultRangeData.getRangeStart()).setDuration(defaultRangeData.getRangeTimeLen());
            FeatureId.Builder idBuilder = FeatureId.newBuilder();
            idBuilder.setExternal(String.valueOf(advEffect.mId));
            Log.d(TAG, "doSaveEffect start:" + timeBuilder.getStart() + ", duration:" + timeBuilder.getDuration()
                + ", featureId:" + idBuilder.getInternalValue());
            if (isTimeEffect) {
                TimeEffect.Builder timeEffectBuilder = (TimeEffect.Builder) builder;
                timeEffectBuilder.setRange(timeBuilder);
                timeEffectBuilder.setFeatureId(idBuilder);
                timeEffectBuilder.setSdkType(advEffect.mVisualEffectType);
            } else {
                // A builder is filled only when the draft class and the effect type agree; AE
                // fields are filled by DraftUtils from the stored AE2 param and slot index.
                if (editor instanceof AEEffectDraft && advEffect.mVisualEffectType == -2) {
                    Log.d(TAG, "doSaveEffect ae effect");
                    AEEffect.Builder aeEffectDraftBuilder = (AEEffect.Builder) builder;
                    DraftUtils.fillAEDraftData((AEEffectDraft) editor, aeEffectDraftBuilder, idBuilder, extData
                        .mFaceMagicOrVisualEffectData.mAE2EffectParam, i);
                } else if ((editor instanceof VisualEffectDraft) && (advEffect.mVisualEffectType != -2)) {
                    Log.d(TAG, "doSaveEffect normal effect");
                    VisualEffect.Builder visualEffectBuilder = (VisualEffect.Builder) builder;
                    visualEffectBuilder.setRange(timeBuilder);
                    visualEffectBuilder.setFeatureId(idBuilder);
                    visualEffectBuilder.setSdkType(advEffect.mVisualEffectType);
                }
            }
        }
        // Trailing entries to remove = old count − new list size + skipped entries; with 5 old, 3
        // new and 1 skipped, three are removed, and a zero or negative result removes none.
        timeOverflowSize = oldDataSize - newDateList.size() + jumpSize;
        Log.d(TAG, "doSaveEffect timeOverflowSize:" + timeOverflowSize);
        for (int i = 0; i < timeOverflowSize; i++) {
            editor.removeLast();
        }
        editor.commitEdit();
        Log.d(TAG, "doSaveEffect---------->end!");
    }

    private Workspace.Type getWorkspaceType() {
        return mWorkspaceDraft.getType();
    }

    /**
     * 更新时间线区域
     */
    private void updateTimeline() {
        updateTimeline(mEffectTabType.get());
    }

    /**
     * The time tab shows every time range; the visual and face magic tabs show only the aggregate
     * range, and only when their list is non-empty. Undo is reported enabled only when that list
     * has entries and no long press is active.
     */
    private void updateTimeline(@androidx.annotation.NonNull EffectGroupType effectTabType) {
        switch (effectTabType) {
            case TimeEffect: {
                mEditorTimeLineView.updateRangeDataList(mTimelineSavedData.mTimeEffectRangeDataList).notifyDataSetChanged();
                break;
            }
            case MagicEffect:
            case VisualEffect: {
                boolean undoEnable = !(effectTabType == EffectGroupType.VisualEffect ?
                    mTimelineSavedData.mVisualEffectRangeDataList : mTimelineSavedData.mFaceMagicEffectRangeDataList).isEmpty();
                List<DefaultRangeData> defaultRangeDataList = new ArrayList<>();
                if (undoEnable) {
                    updateFaceMagicOrVisualEffectRealTimeLineRangeData(effectTabType);
                    defaultRangeDataList.add(mFaceMagicOrVisualEffectRealRange);
                }
                mEditorTimeLineView.updateRangeDataList(defaultRangeDataList).notifyDataSetChanged();
                mEffectEditorPresenterModel.onUndoEnable(mIsLongPressing ? false : undoEnable);
                Log.i(TAG, "updateTimeline undoEnable:" + undoEnable);
                break;
            }
            default:
                break;
        }
        Log.i(TAG, "updateTimeline mEffectTabType:" + effectTabType);
    }

    /**
     * Rebuilds the aggregate range's colour parts in pixels, spanning the whole video. Ranges are
     * painted in list order, so each later range trims or splits the parts it overlaps, and
     * zero-width parts are removed. Example: an existing part [0,100] and a new [40,60] leave
     * [0,40], [60,100] and [40,60]; an existing [0,50] with a new [30,80] becomes [0,30].
     */
    private void updateFaceMagicOrVisualEffectRealTimeLineRangeData(@androidx.annotation.NonNull EffectGroupType effectTabType) {
        mFaceMagicOrVisualEffectRealRange.setExtData(new EffectAction(Action.Type.VISUAL_EFFECT, 0, 0, mPlayerView.getVideoLength(),
            null, AdvEffect.getNoneEffect(), null));

        mFaceMagicOrVisualEffectRealRange.mPartColorInfoList = new ArrayList<>();
        for (DefaultRangeData rangeData : getFaceMagicOrVisualEffectRangeData(effectTabType)) {
            // The start is clamped to 0 pixels; the end is not clamped.
            MultiPartColorView.PartColorInfo newPartColorInfo = new MultiPartColorView.PartColorInfo(Math.max(0, mEditorTimeLineView.getRealScrollX(rangeData.getRangeStart())),
                mEditorTimeLineView.getRealScrollX(rangeData.getRangeEnd()), rangeData.getRangeStyle().mNormalColor);
            Iterator<MultiPartColorView.PartColorInfo> iterator = mFaceMagicOrVisualEffectRealRange.mPartColorInfoList.iterator();
            List<MultiPartColorView.PartColorInfo> tempAddList = new ArrayList<>();
            while (iterator.hasNext()) {
                MultiPartColorView.PartColorInfo existPartColorInfo = iterator.next();
                MultiPartColorView.PartColorInfo createPartColorInfo = null;
                // A new part starting at or before the existing one pushes the existing start to
                // the new end. A new part that ends before the existing start leaves it alone,
                // because max keeps the old start. Example: existing [50,100], new [20,70] gives
                // [70,100].
                if (newPartColorInfo.mStartX <= existPartColorInfo.mStartX) {
                    existPartColorInfo.mStartX = Math.max(existPartColorInfo.mStartX, newPartColorInfo.mEndX);
                    //新效果range完全包裹重叠效果range
                } else if (newPartColorInfo.mStartX > existPartColorInfo.mStartX
                    && newPartColorInfo.mStartX <= existPartColorInfo.mEndX) {
                    //新效果range完全在已存在range中
                    if (newPartColorInfo.mEndX <= existPartColorInfo.mEndX) {
                        //切割已存在range成2个
                        createPartColorInfo = new MultiPartColorView.PartColorInfo(existPartColorInfo.mStartX, newPartColorInfo.mStartX, existPartColorInfo.mColor);
                        existPartColorInfo.mStartX = newPartColorInfo.mEndX;
                    } else if (newPartColorInfo.mEndX >= existPartColorInfo.mEndX) {
                        existPartColorInfo.mEndX = newPartColorInfo.mStartX;
                    }
                }
                // A part that was fully covered now has zero or negative width and is removed;
                // split-off left parts are kept only when they have positive width.
                if (existPartColorInfo.mStartX >= existPartColorInfo.mEndX) {
                    iterator.remove();
                }
                if (createPartColorInfo != null && createPartColorInfo.mEndX > createPartColorInfo.mStartX) {
                    tempAddList.add(createPartColorInfo);
                }
            }
            // Split-off parts are added after the loop so the iterator is not disturbed; the new
            // part goes last and is painted over earlier ones.
            mFaceMagicOrVisualEffectRealRange.mPartColorInfoList.addAll(tempAddList);
            mFaceMagicOrVisualEffectRealRange.mPartColorInfoList.add(newPartColorInfo);
        }
    }

    private void showDownloadDialog(final Context context, BaseCategory category) {
        // Any dialog already open is dismissed first, so at most one download dialog is held.
        if (mDownloadDialog != null) {
            mDownloadDialog.dismiss();
        }
        mDownloadDialog = new ResourceDownloadUseCategoryDialog(context, category);
        mDownloadDialog.show();
    }

    private void hideDownloadDialog() {
        if (mDownloadDialog != null) {
            mDownloadDialog.dismiss();
            mDownloadDialog = null;
        }
    }

    /**
     * Any add still in progress is finished first. Normally the range runs from addTime to the end
     * of the video; in the reverse case it runs from 0 to addTime. Video 10 s pressed at 3 s:
     * normal gives addTime 2.95 and duration 7.05; reverse gives addTime 3.05, duration 3.05,
     * start 0. Pressed at 9.96 s normally, the duration is 0.09, so the add is refused.
     */
    private boolean startAddFaceMagicOrVisualEffect(double startTime, AdvEffect advEffect) {
        stopAddFilterEffectImmediately();
        mEditorTimeLineView.setIsUserPersistScroll(true);
        double addTime = startTime + (hasReverseEffect() ? ADD_TIME_THRESHOLD : -ADD_TIME_THRESHOLD);
        double duration = mPlayerView.getVideoLength() - addTime;
        double effectStartTime = addTime;
        if (hasReverseEffect()) {
            //一样逆向，视频数据除去滤镜时间区域
            duration = addTime;
            effectStartTime = 0;
        }
        if (duration < TIME_LENGTH_THRESHOLD) {
            Log.i(TAG, "startAddFaceMagicOrVisualEffect duration small than TIME_LENGTH_THRESHOLD startTime:" + effectStartTime + ",duration:" + duration + ",addTime:" + addTime + ",advEffect:" + advEffect);
            return false;
        }
        Action.Type actionType = advEffect.mEffectGroupType == EffectGroupType.VisualEffect ? Action.Type.VISUAL_EFFECT : Action.Type.FACE_MAGIC_EFFECT;

        // The player receives the full provisional span, while the timeline entry starts at
        // addTime with a tiny length that grows during playback.
        EffectAction effectAction = new EffectAction(actionType, ++mTimelineSavedData.mEffectActionLayerCount,
            addTime, EFFECT_ACTION_ADD_TIME_THRESHOLD, null, advEffect, addFaceMagicOrVisualEffect(effectStartTime, duration, advEffect));
        DefaultRangeData selectRangeData = new DefaultRangeData(effectAction);
        // Start and length are read before setUserFakeData(true) and written back after it, so
        // they hold the values they had before the flag changed.
        double sourceRangeStartTime = effectAction.getStartPosition();
        double sourceRangeTimeLen = effectAction.getTimeLen();
        effectAction.setUserFakeData(true);
        effectAction.setStartPosition(sourceRangeStartTime);
        effectAction.setTimeLen(sourceRangeTimeLen);
        selectRangeData.setRangeSelectable(false);
        selectRangeData.setRangeClickable(false);
        selectRangeData.setRangeStyle(advEffect.mRangeStyle);
        // The reverse case grows the range leftward toward 0, and the normal case grows it
        // rightward toward the video length.
        mPreAddedFilterEffectData = new PreAddedFilterEffectData(selectRangeData, hasReverseEffect(), mPlayerView.getVideoLength(), mTimelineSavedData);
        // Added to the list of the currently open tab, not the list matching the effect's own
        // group.
        getFaceMagicOrVisualEffectRangeData().add(selectRangeData);
        // Thumbnails are not forced here; onSendChangeToPlayerView also skips the change-based
        // refresh while the persist-scroll flag set above is on.
        onSendChangeToPlayerView(false);
        Log.i(TAG, "startAddFaceMagicOrVisualEffect mTimelineSavedData.mEffectActionLayerCount:" + mTimelineSavedData.mEffectActionLayerCount + ",hasReverseEffect():" + hasReverseEffect());
        return true;
    }

    /**
     * Writes the effect into the video project and returns its param for the EffectAction. Type -2
     * visual effects go through the AE2 utility with the start clamped to 0; on error an empty AE2
     * param is used. Other visual effects are appended to the project's visualEffects array. Face
     * magic effects are filled into the project's track assets for the span.
     */
    private EffectAction.FaceMagicOrVisualEffectData addFaceMagicOrVisualEffect(double startTime, double duration, AdvEffect advEffect) {
        EffectAction.FaceMagicOrVisualEffectData faceMagicOrVisualEffectData;
        if (advEffect.mEffectGroupType == EffectGroupType.VisualEffect) {
            //通用Ae和普通的视觉效果在底层是在同一个模型里，后台做了区分
            if (advEffect.mVisualEffectType == -2) {
                Log.d(TAG, "addFaceMagicOrVisualEffect ae effect");
                EditorSdk2AE2Utils.EditorSdk2AE2EffectSettings editorSdk2AE2EffectSettings = new EditorSdk2AE2Utils.EditorSdk2AE2EffectSettings();
                startTime = startTime < 0 ? 0 : startTime;
                editorSdk2AE2EffectSettings.displayRange = EditorSdk2Utils.createTimeRange(startTime, duration);
                editorSdk2AE2EffectSettings.ae2AssetDir = advEffect.mResourcePath;
                if (advEffect.mAEEffectConfig != null) {
                    editorSdk2AE2EffectSettings.fillingMode = advEffect.mAEEffectConfig.mFillingMode;
                }
                long startTimeElapse = Utils.now();
                Log.d(TAG, "addFaceMagicOrVisualEffect, 临时切到子线程调用ae耗时方法");
                // Runs on the calling thread; the elapsed time is logged afterwards.
                final EditorSdk2AE2Utils.CreateAE2EffectParamRet createAE2EffectParamRet = EditorSdk2AE2Utils.applyAE2EffectOnMainTrackBySettings(
                    mPlayerView.getVideoProject(), editorSdk2AE2EffectSettings);
                EditorSdk2.AE2EffectParam param = new EditorSdk2.AE2EffectParam();
                if (createAE2EffectParamRet.error != null) {
                    Log.e(TAG, "addFaceMagicOrVisualEffect applyAE2EffectOnMainTrackBySettings error: "
                        + createAE2EffectParamRet.error.message);
                } else {
                    param = createAE2EffectParamRet.param;
                }
                faceMagicOrVisualEffectData = new EffectAction.FaceMagicOrVisualEffectData(param);
                Log.d(TAG, "applyAE2EffectOnMainTrackBySettings time elapse: " + Utils.since(startTimeElapse));
            } else {
                EditorSdk2.VisualEffectParam param = EditorSdk2Utils.createVisualEffectParam(0, EditorSdk2Utils.createTimeRange(startTime, duration));
                param.visualEffectType = advEffect.mVisualEffectType;
                mPlayerView.getVideoProject().visualEffects = EditSdkExt.addItemToArrayTail(
                    mPlayerView.getVideoProject().visualEffects, param);
                faceMagicOrVisualEffectData = new EffectAction.FaceMagicOrVisualEffectData(param);
            }
        } else {
            EditorSdk2.WesterosFaceMagicParam param = PostEditorSdkUtil.buildWesterosFaceMagicParam(advEffect.mResourcePath);
            PostEditorSdkUtil.fillFaceMagicParamToAlTrackAsset(startTime, duration, param, mPlayerView.getVideoProject());
            faceMagicOrVisualEffectData = new EffectAction.FaceMagicOrVisualEffectData(param);
        }
        Log.i(TAG, "addFaceMagicOrVisualEffect startTimeForRenderPos:" + startTime
            + ",duration:" + duration + ",advEffect:" + advEffect +
            ",faceMagicOrVisualEffectData:" + faceMagicOrVisualEffectData);
        return faceMagicOrVisualEffectData;
    }

    private boolean hasReverseEffect() {
        // A missing time effect counts as not reversed.
        return mPlayerView.getVideoProject().timeEffect != null && mPlayerView.getVideoProject().timeEffect.timeEffectType == 3;
    }

    /**
     * While playing, it only pauses and leaves completion to onPause through the pending flag;
     * when already paused, it completes at once.
     */
    private void stopAddFilterEffect() {
        mPendingStopAddEffect = true;
        boolean isPlaying = mPlayerView.isPlaying();
        if (isPlaying) {
            mPlayerView.pause();
        } else {
            stopAddFilterEffectImmediately();
        }
        Log.i(TAG, "stopAddFilterEffect mPendingStopAddEffect:" + mPendingStopAddEffect + ",isPlaying:" + isPlaying);
    }

    private void stopAddFilterEffectImmediately() {
        mPendingStopAddEffect = false;
        if (mPreAddedFilterEffectData != null && mPreAddedFilterEffectData.mEffectRangeData != null &&
            ((EffectAction) mPreAddedFilterEffectData.mEffectRangeData.getExtData()).mAdvEffect != null) {
            // The end is the furthest of timeline time, player time and last progress in the
            // direction of growth. Normal example: 5.2, 5.25 and 5.22 give 5.25; the reverse case
            // takes the minimum. Without a player, the timeline time is used.
            double timelineCurrentTime = mEditorTimeLineView.getCurrentViewTime();

            double playerCurrentTime = mPlayerView.getPlayer() == null ? timelineCurrentTime : mPlayerView.getPlayer()
                .getCurrentTime();
            double endTime = hasReverseEffect() ? Math.min(timelineCurrentTime, Math.min(playerCurrentTime, mLastProgress)) :
                Math.max(timelineCurrentTime, Math.max(playerCurrentTime, mLastProgress));
            DefaultRangeData effectData = mPreAddedFilterEffectData.endAddingEffect(endTime);
            mPreAddedFilterEffectData = null;
            mEditorTimeLineView.setIsUserPersistScroll(false);
            EffectAction extData = (EffectAction) effectData.getExtData();
            // Visual effects are only logged here. For face magic, the param is removed from the
            // whole span the provisional add covered and then refilled for the final range only.
            if (mEffectTabType.get() == EffectGroupType.VisualEffect) {
                onEffectAdded(extData.mAdvEffect.mLogName, extData.getStartPosition(), extData.getTimeLen());
            } else {
                EditorSdk2.WesterosFaceMagicParam westerosFaceMagicParamInProject = extData.getWesterosFaceMagicParam();
                if (westerosFaceMagicParamInProject == null) {
                    DebugUtil.logError(new RuntimeException("stopAddFilterEffectImmediately westerosFaceMagicParamInProject is null"));
                    return;
                }
                if (hasReverseEffect()) {
                    PostEditorSdkUtil.removeFaceMagicParamFromAllTrackAsset(0, extData.getStartPosition() + extData.getTimeLen(), mPlayerView.getVideoProject());
                } else {
                    PostEditorSdkUtil.removeFaceMagicParamFromAllTrackAsset(extData.getStartPosition(), mPlayerView.getDisplayDuration() - extData.getStartPosition(), mPlayerView.getVideoProject());
                }
                PostEditorSdkUtil.fillFaceMagicParamToAlTrackAsset(extData.getStartPosition(), extData.getTimeLen(), westerosFaceMagicParamInProject, mPlayerView.getVideoProject());
            }
            // Updates the finished range in place and forces a thumbnail refresh now that the add
            // is over.
            mEditorTimeLineView.updateSingleRange(effectData);
            onSendChangeToPlayerView(true);
            Log.i(TAG, "stopAddFilterEffectImmediately timelineCurrentTime:" + timelineCurrentTime + ",playerCurrentTime:" + playerCurrentTime +
                ",endTime:" + endTime + ",realStart:" + extData.getStartPosition() + ",realDuration:" + extData.getTimeLen());
        }
    }

    private void onEffectAdded(String name, double startInSeconds, double durationInSeconds) {
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.effectPackage = new ClientContent.EffectPackage();
        contentPackage.effectPackage.name = name;
        // Negative start or length values are clamped to 0 before being stored as strings.
        contentPackage.effectPackage.location = String.valueOf(Math.max(0, startInSeconds));
        contentPackage.effectPackage.duration = String.valueOf(Math.max(0, durationInSeconds));
        logTaskActionEvent(3, 856, LOG_LONG_PRESS, contentPackage);
    }

    private void logTaskActionEvent(int taskEnumType, int action, String name, ClientContent.ContentPackage contentPackage) {
        // The session id is created lazily and kept; a task type of 0 logs nothing.
        if (TextUtils.isEmpty(mSessionId)) {
            mSessionId = Logger.generateTaskSessionId();
        }
        if (taskEnumType != 0) {
            ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
            elementPackage.action = action;
            elementPackage.type = 1;
            elementPackage.name = name;
            LogEventBuilder.TaskEventBuilder taskEventBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(7, taskEnumType).setElementPackage(elementPackage).setSessionId(mSessionId);
            if (contentPackage != null) {
                taskEventBuilder.setContentPackage(contentPackage);
            }
            Logger.logEvent(taskEventBuilder);
        }
    }

    /**
     * Redraws the timeline and pushes the project to the player on every call. Thumbnails are
     * refreshed when forced, or when the serialized project differs from the last call and no
     * long-press add or pending stop is active. The signature is stored in every case, so a change
     * seen during an add does not trigger a refresh later by itself.
     */
    private void onSendChangeToPlayerView(boolean forceRefreshThumbnails) {
        updateTimeline();
        // 计算数据签名
        byte[] currentDataSignID = MessageNano.toByteArray(mPlayerView.getVideoProject());
        if (forceRefreshThumbnails
            || (!Arrays.equals(currentDataSignID, mLastDataSignID) && !mEditorTimeLineView.isUserPersistScroll() && !mPendingStopAddEffect)) {
            mEditorTimeLineView.refreshTimelineThumbnails();
        }
        mLastDataSignID = currentDataSignID;
        mPlayerView.sendChangeToPlayer();
        Log.i(TAG, "onSendChangeToPlayerView forceUpdate:" + forceRefreshThumbnails);
    }

    public void onPlay() {
        // Changes the player view status when the play button layout is tapped.
        EffectUtils.onChangePlayerViewStatus((short) 2, mPlayerView);
        Log.i(TAG, "onPlay");
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Only the "injector" tag yields an object; any other tag returns null.
        if (tag.equals("injector")) {
            return new EffectEditorPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectMap = new HashMap<>();
        if (tag.equals("injector")) {
            objectMap.put(EffectEditorPresenter.class, new EffectEditorPresenterInjector());
        } else {
            objectMap.put(EffectEditorPresenter.class, null);
        }

        return objectMap;
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mCenterIndicator = ViewBindUtils.bindWidget(rootView, R.id.center_handler);
        mTabsContainer = ViewBindUtils.bindWidget(rootView, R.id.effects_tabs_container);
        mPlayStatusView = ViewBindUtils.bindWidget(rootView, R.id.btn_play_control);
        mEditorTimeLineView = ViewBindUtils.bindWidget(rootView, R.id.editor_timeline);

        // The click target is the play button's layout, not the image view bound above.
        ViewBindUtils.bindClickListener(rootView, v -> onPlay(), R.id.btn_play_layout);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // The listener is detached before an in-progress add is stopped, so the pause below has no
        // listener to finish the range; the direct call after it does so.
        mViewListeners.remove(mViewListener);
        mPlayerView.setPreviewEventListener(mPageTag, null);
        if (mEditingTimeEffectAction.get() != null) {
            cancelRangeSelect();
        }
        if (mPreAddedFilterEffectData != null) {
            stopAddFilterEffect();
            stopAddFilterEffectImmediately();
        }
        if (mPlayerView.getPlayer() != null) {
            // Auto-pause after time effect is turned off on the way out when a player exists.
            mPlayerView.getPlayer().setAutoPauseAfterTimeEffect(false);
        }
        // Clears the timeline so no ranges from this panel stay drawn.
        mEditorTimeLineView.updateRangeDataList(new ArrayList<>()).notifyDataSetChanged();
        hideDownloadDialog();
        Log.i(TAG, "onUnbind");
    }

    /**
     * State of one in-progress long-press effect: its timeline range, the growth direction (left
     * in the reverse case), the video length used as the right limit, and the shared saved data.
     */
    private static class PreAddedFilterEffectData {
        public final DefaultRangeData mEffectRangeData;
        public final boolean mLeftTowards;
        public final double mVideoLength;
        public final TimelineSavedData mTimelineSavedData;

        public PreAddedFilterEffectData(DefaultRangeData effectRangeData, boolean leftTowards, double videoLength, TimelineSavedData timelineSavedData) {
            this.mEffectRangeData = effectRangeData;
            this.mVideoLength = videoLength;
            this.mLeftTowards = leftTowards;
            this.mTimelineSavedData = timelineSavedData;
        }

        /**
         * 根据播放时间变化来实时修改效果start和duration
         *
         * @param playerCurrentTime 从player中实时获取的时间
         * @return true:更改了效果数据
         */
        public boolean applyEffectTimeChange(double playerCurrentTime) {
            // Leftward: a time under 0.05 s snaps to 0, and an earlier time moves the start back
            // while adding the difference to the length; start 3.05, length 0.0001 and time 2.5
            // give start 2.5 and length 0.5501. Rightward: a time within 0.05 s of the end snaps
            // to the video length, and a later time sets length = time − start; start 2.95 and
            // time 4 give length 1.05. A time that does not pass the current edge returns false.
            boolean changed = false;
            if (mLeftTowards) {
                if (playerCurrentTime < 0.05) {
                    playerCurrentTime = 0;
                }
                if (playerCurrentTime < mEffectRangeData.getExtData().getStartPosition()) {
                    double startPositionTmp = mEffectRangeData.getExtData().getStartPosition();
                    mEffectRangeData.getExtData().setStartPosition(playerCurrentTime);
                    mEffectRangeData.getExtData().setTimeLen(mEffectRangeData.getExtData().getTimeLen() + (startPositionTmp - playerCurrentTime));
                    changed = true;
                }
            } else {
                if (playerCurrentTime + 0.05 >= mVideoLength) {
                    playerCurrentTime = mVideoLength;
                }
                if (playerCurrentTime > mEffectRangeData.getExtData().getEndPosition()) {
                    mEffectRangeData.getExtData().setTimeLen(playerCurrentTime - mEffectRangeData.getExtData().getStartPosition());
                    changed = true;
                }
            }
            return changed;
        }

        /**
         * 结束编辑效果，设置正式的滤镜效果数据
         *
         * @param endTime 效果结束时间
         */
        @SuppressWarnings("unchecked")
        public DefaultRangeData endAddingEffect(double endTime) {
            // The final edge is clamped so the range never shrinks below what it already covers.
            // Rightward, start 2.95, length 1.05 and end 3.9 become max(3.9, 4.0) = 4.0, giving
            // length 1.05.
            double sourceRangeStartTime = mEffectRangeData.getRangeStart();
            double sourceRangeTimeLen = mEffectRangeData.getRangeTimeLen();
            ((EffectAction) mEffectRangeData.getExtData()).setUserFakeData(false);
            if (mLeftTowards) {
                endTime = Math.min(endTime, sourceRangeStartTime);
                // The length is set before the start so the end position is computed from the old
                // start; swapping these lines would move the end.
                mEffectRangeData.getExtData().setTimeLen(mEffectRangeData.getExtData().getEndPosition() - endTime);
                mEffectRangeData.getExtData().setStartPosition(endTime);
            } else {
                endTime = Math.max(endTime, sourceRangeStartTime + sourceRangeTimeLen);
                mEffectRangeData.getExtData().setTimeLen(endTime - mEffectRangeData.getExtData().getStartPosition());
            }
            return mEffectRangeData;
        }

    }

}
