/*
 * Drives the undo button shared by the visual-effect and face-magic tabs. A click removes the most
 * recent saved range of the current tab from TimelineSavedData and the matching data from the
 * player's video project. It then seeks the player and the timeline to that range and pushes the
 * change to the player through the effect editor model. The tab is read from mEffectTabType at
 * click time. After the enabled state is set once in onBind, mUndoEnablePublisher controls it.
 */
package com.velbeno.gifshow.v3.editor.effect.presenter;

import android.view.View;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.previewer.utils.PostEditorSdkUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.EditSdkExt;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.EditorTimelineUtils;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.effect.EditorEffectListManager;
import com.velbeno.gifshow.v3.editor.effect.EffectUtils;
import com.velbeno.gifshow.v3.editor.effect.model.EffectGroupType;
import com.velbeno.gifshow.v3.model.EffectEditorPresenterModel;
import com.velbeno.gifshow.v3.widget.EditorTimeLineView;
import com.velbeno.gifshow.widget.adv.Action;
import com.velbeno.gifshow.widget.adv.EffectAction;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.gifshow.widget.adv.model.DefaultRangeData;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class UndoPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public static final String TAG = "UndoPresenter";
    public EditorHelperContract mEditorHelperContract;
    public EditorTimeLineView mEditorTimeLineView;
    public EffectEditorPresenterModel mEffectEditorPresenterModel;
    public ValueProvider<EffectGroupType> mEffectTabType;
    /**
     * Used only to find the list position of an undone face-magic effect for logging.
     */
    public EditorEffectListManager mFaceMagicEffectListManager;
    public VideoSDKPlayerView mPlayerView;
    public TimelineSavedData mTimelineSavedData;
    public View mUndoNameView;

    // Drops the last AE2 effect param from the project
    private void removeAEEffect() {
        // A null ae2Effects or an empty params array leaves the project unchanged.
        EditorSdk2.AE2EffectTimeline ae2EffectTimeline = this.mPlayerView.getVideoProject().ae2Effects;
        if (ae2EffectTimeline == null) {
            Log.d(TAG, "removeAEEffect ae2EffectTimeline is null");
            return;
        }
        EditorSdk2.AE2EffectParam[] aE2EffectParamArr = ae2EffectTimeline.params;
        if (ArrayUtil.isEmpty(aE2EffectParamArr)) {
            Log.d(TAG, "removeAEEffect param is null");
            return;
        }
        // Copies every param except the last into a new array one shorter. For example, 3 params
        // keep indices 0 and 1.
        EditorSdk2.AE2EffectParam[] aE2EffectParamArr2 = new EditorSdk2.AE2EffectParam[(aE2EffectParamArr.length - 1)];
        System.arraycopy(aE2EffectParamArr, 0, aE2EffectParamArr2, 0, aE2EffectParamArr.length - 1);
        this.mPlayerView.getVideoProject().ae2Effects.params = aE2EffectParamArr2;
    }

    /**
     * Undo always takes the last range in the list, so ranges are removed newest first.
     */
    private void undoFaceMagicOrVisualEffect() {
        DefaultRangeData defaultRangeData;
        if (this.mEffectTabType.get() == EffectGroupType.VisualEffect) {
            EffectEditorPresenterModel.onLogAdvButtonEvent("revoke_filter_effect");
            // size is the last index. An empty list gives -1 and returns before any seek or player
            // update.
            int size = this.mTimelineSavedData.mVisualEffectRangeDataList.size() - 1;
            if (size < 0) {
                return;
            }
            DefaultRangeData defaultRangeData2 = this.mTimelineSavedData.mVisualEffectRangeDataList.get(size);
            // A range whose effect type is -2 is removed from the AE2 timeline. Any other type
            // removes the last entry of visualEffects.
            if (((EffectAction) defaultRangeData2.getExtData()).mAdvEffect.mVisualEffectType == -2) {
                Log.d(TAG, "undo ae effect");
                removeAEEffect();
            } else {
                Log.d(TAG, "undo normal visual effect");
                if (!ArrayUtil.isEmpty(this.mPlayerView.getVideoProject().visualEffects)) {
                    this.mPlayerView.getVideoProject().visualEffects = EditSdkExt.deleteItemFromArray(this.mPlayerView.getVideoProject().visualEffects, this.mPlayerView.getVideoProject().visualEffects.length - 1);
                } else {
                    // The saved range is still removed below even when the project array is empty
                    // and only this error is logged.
                    DebugUtil.logError(new RuntimeException("undoFaceMagicOrVisualEffect error project:" + Arrays.toString(this.mPlayerView.getVideoProject().visualEffects) + ",lastVisualEffectIndex:" + size));
                }
            }
            // The saved range is removed only after the project has been edited, on both
            // visual-effect paths.
            this.mTimelineSavedData.mVisualEffectRangeDataList.remove(size);
            defaultRangeData = defaultRangeData2;
        } else {
            int size2 = this.mTimelineSavedData.mFaceMagicEffectRangeDataList.size() - 1;
            if (size2 < 0) {
                return;
            }
            DefaultRangeData defaultRangeData3 = this.mTimelineSavedData.mFaceMagicEffectRangeDataList.get(size2);
            EffectAction effectAction = (EffectAction) defaultRangeData3.getExtData();
            // Without a face magic param the method returns before changing anything, so the range
            // stays in the list.
            if (effectAction.getWesterosFaceMagicParam() == null) {
                DebugUtil.logError(new RuntimeException("undoFaceMagicOrVisualEffect error effect type error effectAction:" + effectAction));
                return;
            }
            // Removes the param that matches this action's start position and length from every
            // track asset of the project.
            PostEditorSdkUtil.removeFaceMagicParamFromAllTrackAsset(effectAction.getStartPosition(), effectAction.getTimeLen(), this.mPlayerView.getVideoProject());
            this.mTimelineSavedData.mFaceMagicEffectRangeDataList.remove(size2);
            defaultRangeData = defaultRangeData3;
            // The logged position is the list index plus one; for example, index 0 logs 1.
            EditorV3Logger.logSplitScreenItemUndo(effectAction.mAdvEffect.mLogName, this.mFaceMagicEffectListManager.findPositionByAdvEffect(effectAction.mAdvEffect) + 1);
        }
        VideoSDKPlayerView videoSDKPlayerView = this.mPlayerView;
        // With a reverse effect the removed range is entered from its end
        videoSDKPlayerView.seekTo(EffectUtils.hasReverseEffect(videoSDKPlayerView)
                ? defaultRangeData.getExtData().getEndPosition()
                : defaultRangeData.getExtData().getStartPosition());
        // Moves the timeline to the player's time after the seek, so both show the same position.
        EditorTimelineUtils.checkTimeAndSeekTimeLine(this.mEditorTimeLineView, this.mEditorHelperContract.getVideoSDKPlayerView().getPlayer(), this.mPlayerView.getCurrentTime(), false);
        this.mEffectEditorPresenterModel.onSendChangeToPlayerView(false);
    }

    /**
     * Returns a new UndoPresenterInjector for the "injector" tag and null otherwise.
     */
    @Override
    public Object getObjectByTag(String str) {
        if (str.equals("injector")) {
            return new UndoPresenterInjector();
        }
        return null;
    }

    /**
     * For tags other than "injector" the map still has this class as a key, with a null value.
     */
    @Override
    public Map<Class, Object> getObjectsByTag(String str) {
        HashMap hashMap = new HashMap();
        if (str.equals("injector")) {
            hashMap.put(UndoPresenter.class, new UndoPresenterInjector());
        } else {
            hashMap.put(UndoPresenter.class, null);
        }
        return hashMap;
    }

    @Override
    public void doBindView(View view) {
        super.doBindView(view);
        this.mUndoNameView = ViewBindUtils.bindWidget(view, R.id.undo_btn);
        this.mEditorTimeLineView = (EditorTimeLineView) ViewBindUtils.bindWidget(view, R.id.editor_timeline);
    }

    @Override
    public void onBind() {
        super.onBind();
        this.mTimelineSavedData = this.mEditorHelperContract.getTimelineSavedData();
        // Both player view and saved data come from the helper contract, so mEditorHelperContract
        // must be injected before onBind.
        this.mPlayerView = EditUtils.getVideoSDKPlayerView(this.mEditorHelperContract);
        // The status change runs after every click, even when the undo returned early on an empty
        // list.
        this.mUndoNameView.setOnClickListener(v -> {
            undoFaceMagicOrVisualEffect();
            EffectUtils.onChangePlayerViewStatus((short) 0, this.mPlayerView);
        });
        View view = this.mUndoNameView;
        TimelineSavedData timelineSavedData = this.mTimelineSavedData;
        // The initial enabled state comes from the active tab's list. Later changes come from
        // mUndoEnablePublisher.
        boolean z = false;
        if ((this.mEffectTabType.get() == EffectGroupType.VisualEffect
                ? timelineSavedData.mVisualEffectRangeDataList
                : timelineSavedData.mFaceMagicEffectRangeDataList).size() > 0) {
            z = true;
        }
        view.setEnabled(z);
        // From now on only the model's publisher changes the enabled state; the click handler
        // never sets it.
        addToAutoDisposes(this.mEffectEditorPresenterModel.mUndoEnablePublisher.subscribe(
                enabled -> this.mUndoNameView.setEnabled(enabled), DebugUtil::logError));
        Log.i(TAG, "onBind");
    }
}
