/*
 * Drives the clip editor's delete button and turns the range being edited into a deleted span. The
 * button is enabled, and its label drawn at full opacity, while the controller has an editing
 * range or a recorded selection start. Otherwise it is disabled and the label is drawn at half
 * opacity. The controller is read through a provider each time it is used. A delete adds the
 * range's time span to the project's deleted ranges, moves the range from the selected set into
 * the saved timeline's skip list, and records the same span in the clip draft.
 */
package com.velbeno.gifshow.v3.editor.clip.presenter;

import android.view.View;
import android.widget.TextView;

import com.kuaishou.edit.draft.TimeRange;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.clip.ClipDraft;
import com.velbeno.gifshow.util.EditSdkExt;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.clip.ClipEditorController;
import com.velbeno.gifshow.v3.editor.clip.ClipEditorUtils;
import com.velbeno.gifshow.widget.adv.CropAction;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.gifshow.widget.adv.model.DefaultRangeData;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ClipDeletePresenter extends PresenterV2 implements CaptureListener, BindingCallback {

  public String mSubType;
  public ClipDraft mClipDraft;
  public EditorHelperContract mContract;
  public ValueProvider<ClipEditorController> mController;
  public Observable<Boolean> mEditingActionChangeObservable;
  public Observable<Boolean> mSelectStatusChangeObservable;
  public TextView mDeleteTextview;
  public View mDeleteButton;

  @Override
  public void doBindView(View rootView) {
    super.doBindView(rootView);
    // onBind uses both views without a null check, so they must be bound here first.
    mDeleteTextview = (TextView) ViewBindUtils.bindWidget(rootView, R.id.range_skip_delete_text);
    mDeleteButton = ViewBindUtils.bindWidget(rootView, R.id.range_skip_delete);
  }

  @Override
  public void onBind() {
    super.onBind();
    ClipEditorController controller = mController.get();
    // The initial state looks only at mEditingAction, while the observers below use canDelete,
    // which also counts a recorded selection start.
    mDeleteButton.setEnabled(controller.mEditingAction != null);
    mDeleteTextview.setAlpha(controller.mEditingAction != null ? 1.0f : 0.5f);
    mDeleteButton.setOnClickListener(
        v -> {
          // 执行删除
          doDeleteRange();
        });
    // Each subscription goes to addToAutoDisposes. The emitted Boolean is ignored, and the button
    // state is read again from the controller.
    addToAutoDisposes(
        mEditingActionChangeObservable.subscribe(
            selected -> {
              // 设置删除按钮状态
              mDeleteButton.setEnabled(canDelete());
              mDeleteTextview.setAlpha(canDelete() ? 1.0f : 0.5f);
            }));
    addToAutoDisposes(
        mSelectStatusChangeObservable.subscribe(
            selected -> {
              mDeleteButton.setEnabled(canDelete());
              mDeleteTextview.setAlpha(canDelete() ? 1.0f : 0.5f);
            }));
  }

  /**
   * A negative mLastStartSelectingTime means no selection start is recorded. For example, with no
   * editing action, a time of 0 gives true and a time of -1 gives false.
   */
  private boolean canDelete() {
    return mController.get().mEditingAction != null
        || mController.get().mLastStartSelectingTime > -1;
  }

  /**
   * 执行删除剪辑轨迹里的 range 数据
   */
  private void doDeleteRange() {
    Log.i("clip", "start drop cut range");
    ClipEditorController controller = mController.get();
    // stopSelect runs before the checks, so a click ends any selection even when the checks below
    // then return without deleting.
    controller.stopSelect();
    DefaultRangeData rangeData = controller.mEditingAction;
    VideoSDKPlayerView playerView = ClipEditorUtils.getPlayerView(mContract);
    // Only a range whose extra data is a CropAction carries the time span to delete. In every
    // other case the project, saved data and draft stay untouched.
    if (playerView == null || rangeData == null || !(rangeData.getExtData() instanceof CropAction)) {
      Log.i("clip", "player view = null or wrong editing action");
      return;
    }
    EditorSdk2.VideoEditorProject videoEditorProject = ClipEditorUtils.getVideoEditProject(mContract);
    TimelineSavedData savedData = ClipEditorUtils.getTimelineSavedData(mContract);
    if (videoEditorProject != null && savedData != null) {
      // 设置 project 删除的时间区间数据
      EditorSdk2.TimeRange timeRange = ((CropAction) rangeData.getExtData()).ksTimeRange;
      // The array returned by addItemToArray is assigned back, so the project's deletedRanges now
      // includes this span.
      videoEditorProject.deletedRanges =
          EditSdkExt.addItemToArray(videoEditorProject.deletedRanges, timeRange);
      // 重置控制器
      controller.removeRangeFromSelectedRanges(rangeData, true);
      // The deleted range takes its index from the counter that the controller increments and
      // returns.
      rangeData.mIndex = controller.increaseAndGetClippedRangeCount();
      // 设置 rangeData 生效
      savedData.mSkipRangeDataList.add(rangeData);
      controller.deleteRange(rangeData);
      // reportLog
      EditorV3Logger.reportOperateLog(
          1, mSubType, "drop_cut_range");
      Log.i("clip", "drop cut range finish");
      // The draft gets a range with the same start and duration as the span added to the project.
      // For example, a span starting at 2.0 with duration 1.5 is recorded as start 2.0, duration
      // 1.5.
      mClipDraft.append().setRange(TimeRange.newBuilder().setStart(timeRange.start).setDuration(timeRange.duration));
    } else {
      Log.i("clip", "project = null or time line saved data = null");
    }
  }

  @Override
  public Object getObjectByTag(String tag) {
    // The "injector" tag yields a new injector on each call; any other tag yields null.
    if (tag.equals("injector")) {
      return new ClipDeletePresenterInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    // The map always holds one key, this class. Its value is a new injector for "injector" and
    // null for any other tag.
    Map<Class, Object> objectsByTag = new HashMap<>();
    if (tag.equals("injector")) {
      objectsByTag.put(ClipDeletePresenter.class, new ClipDeletePresenterInjector());
    } else {
      objectsByTag.put(ClipDeletePresenter.class, null);
    }
    return objectsByTag;
  }
}
