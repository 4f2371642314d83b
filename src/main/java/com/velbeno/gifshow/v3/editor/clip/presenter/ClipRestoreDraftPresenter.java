/*
 * Restores a clip editing session from a saved draft each time the presenter is bound.
 * ClipRestoreDraftPresenterInjector must fill the draft, contract and controller fields before
 * onBind runs, because restoreDraft reads all three. getObjectByTag and getObjectsByTag hand out
 * that injector for the tag "injector".
 */
package com.velbeno.gifshow.v3.editor.clip.presenter;

import com.kuaishou.edit.draft.DeletedRange;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.draft.model.clip.ClipDraft;
import com.velbeno.gifshow.util.EditSdkExt;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.clip.ClipEditorController;
import com.velbeno.gifshow.v3.editor.clip.ClipEditorUtils;
import com.velbeno.gifshow.widget.adv.Action;
import com.velbeno.gifshow.widget.adv.CropAction;
import com.velbeno.gifshow.widget.adv.ITimelineView;
import com.velbeno.gifshow.widget.adv.model.DefaultRangeData;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;
import com.velbeno.utility.Log;

import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClipRestoreDraftPresenter extends PresenterV2 implements BindingCallback {
    public ClipDraft mClipDraft;
    public EditorHelperContract mContract;
    public ValueProvider<ClipEditorController> mController;

    /**
     * Restoring runs on every bind, after the base class has finished its own binding.
     */
    @Override
    public void onBind() {
        super.onBind();
        restoreDraft();
    }

    // Rebuilds the project's deleted ranges and the timeline's crop ranges from the saved clip draft.
    private void restoreDraft() {
        Log.i("clip", "start restore draft");
        EditorSdk2.VideoEditorProject project = ClipEditorUtils.getVideoEditProject(mContract);
        TimelineSavedData savedData = ClipEditorUtils.getTimelineSavedData(mContract);
        // Without the project or the saved timeline data there is nothing to rebuild, so both are
        // left untouched and the draft is ignored.
        if (project == null || savedData == null) {
            Log.i("clip", "project = null or time line saved data = null");
            return;
        }
        // Both lists are emptied first, so rebuilding replaces earlier state instead of appending
        // duplicates to it.
        savedData.mSkipRangeDataList.clear();
        project.deletedRanges = new EditorSdk2.TimeRange[0];
        for (DeletedRange range : mClipDraft.getMessages()) {
            // Entries with no range, or with a duration of zero or less, are skipped. For example,
            // draft ranges (start 2, duration 3) and (start 8, duration 0) yield one deleted range
            // and one crop view.
            if (range.hasRange() && range.getRange().getDuration() > 0) {
                EditorSdk2.TimeRange timeRange = EditorSdk2Utils.createTimeRange(
                        range.getRange().getStart(), range.getRange().getDuration());
                project.deletedRanges = EditSdkExt.addItemToArray(project.deletedRanges, timeRange);
                // The layer counter is advanced before use, so with a count of 3 the restored
                // ranges get 4, 5 and so on, and the field keeps the last number handed out.
                CropAction action = new CropAction(Action.Type.FRAME_DELETE,
                        ++savedData.mCropActionLayerCount, range.getRange().getStart(),
                        range.getRange().getDuration(), timeRange);
                ITimelineView.IRangeView.RangeViewData<Action> viewData =
                        new DefaultRangeData(action, mController.get().increaseAndGetClippedRangeCount());
                viewData.setRangeSelectable(true);
                viewData.setRangeClickable(true);
                viewData.setRangeStyle(TimelineSavedData.CROP_RANGE_STYLE);
                ((List) savedData.mSkipRangeDataList).add((Object) viewData);
            }
        }
        Log.i("clip", "restore draft finish");
    }

    @Override
    public Object getObjectByTag(String str) {
        if (str.equals("injector")) {
            return new ClipRestoreDraftPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String str) {
        Map<Class, Object> hashMap = new HashMap<>();
        if (str.equals("injector")) {
            hashMap.put(ClipRestoreDraftPresenter.class, new ClipRestoreDraftPresenterInjector());
        } else {
            // Any other tag still yields a one-entry map, with the class mapped to null.
            hashMap.put(ClipRestoreDraftPresenter.class, null);
        }
        return hashMap;
    }
}
