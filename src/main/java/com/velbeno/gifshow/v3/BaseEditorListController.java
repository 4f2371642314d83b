package com.velbeno.gifshow.v3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.util.PostExperimentUtils;
import com.velbeno.gifshow.v3.EditorManager.EditorItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor entry lists of the edit page: which editor items a work of a type offers (main and
 * more lists), and showing, hiding and selecting them for EditorManager.
 */
public abstract class BaseEditorListController {

    public static final int ALPHA_ANIMATION_DURATION = 300;

    public EditorManager mEditorManager;
    public WorkspaceDraft mWorkspaceDraft;
    public Workspace.Type mType;
    public Workspace.Source mSource;

    public BaseEditorListController(EditorManager editorManager, WorkspaceDraft workspaceDraft,
            Workspace.Type type, Workspace.Source source) {
        mEditorManager = editorManager;
        mWorkspaceDraft = workspaceDraft;
        mType = type;
        mSource = source;
    }

    public abstract void refreshEditors();

    public abstract RecyclerView getBottomRecyclerView();

    public abstract EditorItemModel getSelectedItemModel();

    public abstract void doFinishEditor();

    public abstract void hideRecyclerView();

    public abstract boolean checkRecyclerViewVisible();

    public abstract void disable();

    public abstract List<EditorItemModel> getMainEditorModelList(Workspace.Type type);

    public abstract List<EditorItemModel> getSubEditorModelList();

    public void setType(Workspace.Type type) {
        mType = type;
    }

    /** The main editor items of a work of the given type. */
    public List<EditorItemModel> getModels(Workspace.Type type) {
        return getMainEditorModelList(type);
    }

    /** The items of the "more" list. */
    public List<EditorItemModel> getMoreEditorList() {
        return getSubEditorModelList();
    }

    /** Adds the item when the host enables that editor for this work. */
    public void addToModel(List<EditorItemModel> models, EditorItemModel model) {
        if (mEditorManager.isEditorEnable(model)) {
            models.add(model);
        }
    }

    public void addEnhanceColorFilterIfEnabled(List<EditorItemModel> models) {
        addToModel(models, EditorItemModel.MODEL_ENHANCE_FILTER);
    }

    public void addFrameModelForAB(List<EditorItemModel> models) {
        if (PostExperimentUtils.enableEditAddSpeedAndFrameAdjust()) {
            addToModel(models, EditorItemModel.MODEL_FRAME);
        }
    }

    public void addPhotoFineTuningModelForAB(List<EditorItemModel> models) {
        if (PostExperimentUtils.isFineTuningEnable()) {
            addToModel(models, EditorItemModel.MODEL_FINE_TUNING);
        }
    }

    public void addPhotoReorderModelForAB(List<EditorItemModel> models) {
        addToModel(models, EditorItemModel.MODEL_IMAGE_REORDER);
    }

    /** A tap on an item opens its editor. */
    public void onAdapterItemSelected(EditorItemModel model) {
        mEditorManager.selectEditor(model);
    }

    /** Shows the lists again after an editor closed, fading them in when they are not shown. */
    public void showRecyclerView() {
        if (!checkRecyclerViewVisible()) {
            showRecyclerViewAlphaAnimated();
        }
    }

    public void showRecyclerViewAlphaAnimated() {
    }

    public void showViewWithAlphaAnimation(View view) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(ALPHA_ANIMATION_DURATION).start();
    }

    /** The lists show no bubbles of their own; the edit page's bubble presenters show them. */
    public void showBubblesIfNeed() {
    }
}
