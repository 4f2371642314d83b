/*
 * Drives the clip page's undo button. A click undoes either the latest range selection or the
 * latest cut, depending on the controller's last recorded action. Undoing a cut takes the
 * highest-index skip range from the timeline saved data and finds its time range in the project's
 * deletedRanges. It removes that range through EditorTimelineUtils and hands the result to the
 * controller. It then drops the last draft entry, shows a toast and logs the step. Undoing a
 * selection hands the highest-index selected range to the controller. The button's enabled state
 * and text alpha are recomputed after each click and on each undo-enable event.
 */
package com.velbeno.gifshow.v3.editor.clip.presenter;

import android.view.View;
import android.widget.TextView;

import com.google.common.collect.Ordering;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.clip.ClipDraft;
import com.velbeno.gifshow.util.EditSdkExt;
import com.velbeno.gifshow.v3.EditorTimelineUtils;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.clip.ClipEditorController;
import com.velbeno.gifshow.v3.editor.clip.ClipEditorUtils;
import com.velbeno.gifshow.widget.adv.CropAction;
import com.velbeno.gifshow.widget.adv.model.DefaultRangeData;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.view.binding.CaptureListener;
import g.u.s.a.j.toast.ToastHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 裁剪页撤销按钮的点击逻辑
 */
public class ClipUndoPresenter extends PresenterV2 implements BindingCallback, CaptureListener {
    public EditorHelperContract mContract;
    public ValueProvider<ClipEditorController> mController;
    public Observable<Boolean> mUndoEnableObservable;
    public ClipDraft mClipDraft;
    public String mSubType;
    public View mUndoButton;
    public TextView mUndoTextview;
    @Override
    public Object getObjectByTag(String tag) {
        if(tag.equals("injector")) {
            return new ClipUndoPresenterInjector();
        }
        return null;
    }
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        HashMap<Class, Object> objectHashMap = new HashMap<>();
        if(tag.equals("injector")) {
            objectHashMap.put(ClipUndoPresenter.class, new ClipUndoPresenterInjector());
        } else {
            objectHashMap.put(ClipUndoPresenter.class, null);
        }
        return objectHashMap;
    }
    /**
     * 判断是否能够进行回撤操作
     */
    private boolean canRollbackSkipRange() {
        // False when there is no project, when deletedRanges is null, or when it has no entries.
        EditorSdk2.VideoEditorProject videoEditorProject = ClipEditorUtils.getVideoEditProject(mContract);
        if (videoEditorProject != null) {
            EditorSdk2.TimeRange[] deletedRanges = videoEditorProject.deletedRanges;
            return deletedRanges != null && deletedRanges.length > 0;
        }
        return false;
    }
    /**
     * 获取上一个删除的范围
     */
    private DefaultRangeData getLastDeletedRange(TimelineSavedData data) {
        // 根据index降序排序
        Ordering<DefaultRangeData> indexOrdering = Ordering.from((o1, o2) -> -Integer.compare(o1.mIndex, o2.mIndex));
        // sortedCopy leaves the source list unchanged; the negated compare sorts by descending
        // mIndex, so indexes 2, 5, 3 become 5, 3, 2 and the entry with index 5 is returned; an
        // empty list makes get(0) throw.
        List<DefaultRangeData> skipRangeDataList = indexOrdering.sortedCopy(data.mSkipRangeDataList);
        return skipRangeDataList.get(0);
    }
    /**
     * 获取最后一个选择片段
     */
    private DefaultRangeData getLastSelectedRange() {
        // 根据index 降序排序
        Ordering<DefaultRangeData> indexOrdering = Ordering.from((o1, o2) -> -Integer.compare(o1.mIndex, o2.mIndex));
        // Same highest-index pick over the controller's selected ranges; undoSelect checks that
        // this list is non-empty before calling.
        List<DefaultRangeData> skipSelectedDataList = indexOrdering.sortedCopy(mController.get().mSkipSelectedRangeData);
        return skipSelectedDataList.get(0);
    }
    /**
     * 撤销裁切操作
     */
    private void undoClip() {
        EditorSdk2.VideoEditorProject videoEditorProject = ClipEditorUtils.getVideoEditProject(mContract);
        TimelineSavedData timelineSavedData = ClipEditorUtils.getTimelineSavedData(mContract);
        ClipEditorController clipEditorController = mController.get();
        // Both the project and the saved timeline data are required; otherwise nothing changes and
        // only a log line is written.
        if (videoEditorProject != null && timelineSavedData != null) {
            // 检查删除记录
            if (!canRollbackSkipRange()) {
                Log.i("clip", "deleted range not exist");
                return;
            }
            // Relies on the extra data of the last skip range being a CropAction; its ksTimeRange
            // locates the matching entry in deletedRanges.
            CropAction action = (CropAction) getLastDeletedRange(timelineSavedData).getExtData();
            // 找到应该删除的片段
            int i = EditSdkExt.indexOf(videoEditorProject.deletedRanges, action.ksTimeRange,
                    TimelineSavedData.sTimeRangeModelEqualHelper, false);
            // The index found by EditSdkExt.indexOf, using TimelineSavedData's equality helper,
            // tells removeTimeRange which deleted range to restore; the controller then applies
            // the result.
            clipEditorController.undoClip(EditorTimelineUtils.removeTimeRange(videoEditorProject, timelineSavedData, i));
            // 移除最后一条记录
            mClipDraft.removeLast();
            // 弹出提示
            ToastHelper.show(getResources().
                    getString(R.string.edit_clip_tip_undo_delete));
            EditorV3Logger.reportOperateLog(1, mSubType, "revoke_cut");
            Log.i("clip", "revoke cut");
        } else {
            Log.i("clip", "edit project = null or timeline saved data = null");
        }
    }
    /**
     * 撤销选择操作
     */
    private void undoSelect() {
        // Both the selection counter and the selected-range list must be non-empty before a range
        // is picked.
        ClipEditorController controller = mController.get();
        // 选择片段数量 & 已选数据组成
        if (controller.mSelectRangeCount > 0 && !controller.mSkipSelectedRangeData.isEmpty()) {
            DefaultRangeData LastSelectedRange = getLastSelectedRange();
            controller.undoSelect(LastSelectedRange);
            // 弹出提示
            ToastHelper.show(getResources().
                    getString(R.string.edit_clip_tip_undo_select));
            Log.i("clip", "revoke select");
        } else {
            Log.i("clip", "selected range not exist");
        }
    }
    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mUndoTextview = ViewBindUtils.bindWidget(rootView, R.id.range_skip_undo_text);
        mUndoButton = ViewBindUtils.bindWidget(rootView, R.id.range_skip_undo);
    }
    @Override
    public void onBind() {
        super.onBind();
        // The controller is read once here; the click handler and the subscription keep this
        // instance rather than reading mController again.
        ClipEditorController controller = mController.get();
        // 初始化状态
        mUndoButton.setEnabled(canRollbackSkipRange());
        mUndoTextview.setAlpha(canRollbackSkipRange() ? 1F : 0.5F);
        mUndoButton.setOnClickListener(v -> {
            TimelineSavedData timelineSavedData = ClipEditorUtils.getTimelineSavedData(mContract);
            // Selection is stopped before the last action is read, so the switch sees the state
            // after any selection in progress ends.
            controller.stopSelect();
            int lastAction = controller.getLastAction();
            // 1、撤销选择
            // 2、撤销裁切
            switch (lastAction) {
                // Action 1 undoes a selection and 2 undoes a cut; any other value falls back to a
                // cut undo only when skip ranges exist, which keeps getLastDeletedRange from
                // reading an empty list.
                case 1:
                    undoSelect();
                    break;
                case 2:
                    undoClip();
                    break;
                default:
                    if (timelineSavedData != null && !timelineSavedData.mSkipRangeDataList.isEmpty()) {
                        undoClip();
                    }
                    break;
            }
            // Enabled if the project still has deleted ranges or the controller still has recorded
            // actions; the text is shown fully opaque when enabled and at half alpha when not.
            mUndoButton.setEnabled(canRollbackSkipRange() || !controller.mLastActionTypeStack.empty());
            mUndoTextview.setAlpha(canRollbackSkipRange() || !controller.mLastActionTypeStack.empty() ? 1F : 0.5F);
        });
        // 在某些情况下重新计算可撤销状态
        addToAutoDisposes(mUndoEnableObservable.subscribe(enable -> {
            // The emitted value is ignored; each event triggers the same recomputation that runs
            // after a click.
            mUndoButton.setEnabled(canRollbackSkipRange() || !controller.mLastActionTypeStack.empty());
            mUndoTextview.setAlpha(canRollbackSkipRange() || !controller.mLastActionTypeStack.empty() ? 1F : 0.5F);
        }));
    }
}
