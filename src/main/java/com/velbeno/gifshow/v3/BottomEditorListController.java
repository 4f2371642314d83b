/*
 * Builds a horizontal bar of editor entries for one workspace and sends taps and exposures on
 * those entries to the matching editor. The constructor binds the list view and creates the
 * adapter from a subclass-supplied resource id. It then gives subclasses a hook to size items and
 * fills the adapter with the models from getModels(type), followed by getMoreEditorList(). A tap
 * goes first to the editor looked up by name; if there is no editor, or it returns false,
 * onAdapterItemSelected handles the item. getMainEditorModelList picks entries per workspace type,
 * with a single-candidate set in re-edit mode, and later calls all work on the same two fields.
 */
package com.velbeno.gifshow.v3;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.util.PostExperimentUtils;
import com.velbeno.gifshow.v3.EditorManager.EditorItemModel;
import com.velbeno.gifshow.v3.editor.BaseEditor;
import com.velbeno.gifshow.v3.widget.EditBottomEditorItemAdapter;
import com.velbeno.utility.ViewBindUtils;

import androidx.annotation.NonNull;

import app.resources.view.binding.CaptureListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BottomEditorListController extends BaseEditorListController implements CaptureListener {

    /**
     * Assigned in doBindView during construction; every method below dereferences it without a
     * null check.
     */
    public RecyclerView mBottomRecyclerView;

    /**
     * Holds the main entries followed by the extra entries; its selected index is what
     * getSelectedItemModel resolves.
     */
    public EditBottomEditorItemAdapter mBottomAdapter;

    public BottomEditorListController(@NonNull Context context, @NonNull EditorManager editorManager, @NonNull WorkspaceDraft workspaceDraft, Workspace.Type type, Workspace.Source source, @NonNull View editorControlContainer) {
        super(editorManager, workspaceDraft, type, source);

        // Binding must come first because the layout manager and adapter below are set on the view
        // this call assigns.
        doBindView(editorControlContainer);
        mBottomRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        // getResId is abstract and runs here inside the constructor, before any subclass field
        // initialisers, so an implementation must not read its own fields.
        mBottomAdapter = new EditBottomEditorItemAdapter(getResId(), mEditorManager.getDelegate());
        // Runs after the adapter exists but before it is attached, so an override sees
        // mBottomAdapter ready and no items bound yet.
        updateItemSize();

        mBottomRecyclerView.setAdapter(mBottomAdapter);
        // Copied into a fresh list so the removal below cannot change the list that getModels
        // returned.
        final List<EditorItemModel> mainEditorModelList = new ArrayList<>(getModels(type));
        // The style entry is dropped only when all three hold: the experiment flag is on, the type
        // is AI cut and layout style 2 is active. If the list has no style entry, remove changes
        // nothing.
        if (com.velbeno.gifshow.util.PostExperimentUtils.isDordaRexStyleViewExpose() && mType == Workspace.Type.AI_CUT &&
                EditNewLayoutUtils.getLayoutStyle() == 2) {
            //delete style
            mainEditorModelList.remove(EditorItemModel.MODEL_STYLE);
        }
        mBottomAdapter.addAll(mainEditorModelList);

        // Extra entries come after the main ones, so with five main entries the first extra entry
        // sits at adapter position 5.
        mBottomAdapter.addAll(getMoreEditorList());

        // 响应Item的位置
        mBottomAdapter.setOnItemClickListener((v, position, holder) -> {
            // The position indexes the combined list, so it covers both main and extra entries.
            EditorItemModel item = mBottomAdapter.getItem(position);
            BaseEditor baseEditor = mEditorManager.getEditorByName(item);
            // When onItemSelected returns true the editor has handled the click itself; a false
            // result, or an item with no editor, falls through to the controller.
            if (baseEditor == null || !baseEditor.onItemSelected(mEditorManager.getDelegate(), v)) {
                onAdapterItemSelected(item);
            }
        });

        // 子item曝光打点
        mBottomAdapter.setOnItemShowListener((v, position, holder) -> {
            EditorItemModel item = mBottomAdapter.getItem(position);
            // Exposure is forwarded only when an editor exists for the item; items without one are
            // skipped silently.
            BaseEditor baseEditor = mEditorManager.getEditorByName(item);
            if (baseEditor != null) {
                baseEditor.onItemShow(mEditorManager.getDelegate(), holder.itemView);
            }
        });
    }

    /**
     * 子类可重写此方法调整条目尺寸
     */
    public void updateItemSize() {
    }

    /**
     * Public and called from the constructor, so an override must still assign
     * mBottomRecyclerView, or the next constructor step dereferences null.
     */
    public void doBindView(View editorControlContainer) {
        mBottomRecyclerView = ViewBindUtils.bindWidget(editorControlContainer, R.id.action_recycler_view);
        // Lets item views draw outside their own bounds instead of being clipped by the list.
        mBottomRecyclerView.setClipChildren(false);
    }

    @Override
    public RecyclerView getBottomRecyclerView() {
        return mBottomRecyclerView;
    }

    @Override
    public List<EditorItemModel> getSubEditorModelList() {
        // A new empty list on every call; this controller offers no sub editor entries.
        return Lists.newArrayList();
    }

    @Override
    public EditorManager.EditorItemModel getSelectedItemModel() {
        // Follows whatever index the adapter currently reports as selected.
        return mBottomAdapter.getItem(mBottomAdapter.getSelectedIndex());
    }

    public abstract int getResId();

    @Override
    public void disable() {
        // Only the view is disabled; adapter items and listeners stay as they are.
        mBottomRecyclerView.setEnabled(false);
    }

    @Override
    public void refreshEditors() {
        // Rebinds every visible item without changing the item list.
        mBottomAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean checkRecyclerViewVisible() {
        // Exact comparison with 1.0f, so a list that is mid-fade counts as hidden. Visibility
        // flags are not read.
        return mBottomRecyclerView.getAlpha() == 1.0f;
    }

    @Override
    public void showRecyclerViewAlphaAnimated() {
        // The base behaviour runs first, then the bottom list fades in.
        super.showRecyclerViewAlphaAnimated();
        showViewWithAlphaAnimation(mBottomRecyclerView);
    }

    @Override
    public void hideRecyclerView() {
        // Alpha is left unchanged, so checkRecyclerViewVisible can still return true after this
        // call.
        mBottomRecyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public List<EditorItemModel> getMainEditorModelList(Workspace.Type type) {
        List<EditorItemModel> resultList = new ArrayList<>();

        // Re-edit mode returns early with one candidate entry. Single pictures and KTV songs get
        // text; long pictures and atlases get the photo cover; every other type gets the video
        // cover.
        if (mEditorManager.isReEdit()) {
            switch (type) {
                case SINGLE_PICTURE:
                case KTV_SONG:
                    addToModel(resultList, EditorItemModel.MODEL_TEXT);
                    break;
                case LONG_PICTURE:
                case ATLAS:
                    addToModel(resultList, EditorItemModel.MODEL_PHOTO_COVER);
                    break;
                default:
                    addToModel(resultList, EditorItemModel.MODEL_VIDEO_COVER);
            }
            return resultList;
        }

        // Entries are appended in call order, and that order is the order of items in the bar.
        switch (type) {
            case SINGLE_PICTURE:
                addToModel(resultList, EditorItemModel.MODEL_PRETTIFY);
                addToModel(resultList, EditorItemModel.MODEL_MUSIC);
                addToModel(resultList, EditorItemModel.MODEL_TEXT);
                addPhotoFineTuningModelForAB(resultList);
                addToModel(resultList, EditorItemModel.MODEL_CROP);
                addEnhanceColorFilterIfEnabled(resultList);
                addToModel(resultList, EditorItemModel.MODEL_DECORATION);
                break;
            case LONG_PICTURE:
            case ATLAS:
                addToModel(resultList, EditorItemModel.MODEL_PRETTIFY);
                addToModel(resultList, EditorItemModel.MODEL_MUSIC);
                addToModel(resultList, EditorItemModel.MODEL_PHOTO_COVER);
                addToModel(resultList, EditorItemModel.MODEL_TEXT);
                addPhotoReorderModelForAB(resultList);
                addPhotoFineTuningModelForAB(resultList);
                addToModel(resultList, EditorItemModel.MODEL_CROP);
                addEnhanceColorFilterIfEnabled(resultList);
                addToModel(resultList, EditorItemModel.MODEL_DECORATION);
                break;
            case PHOTO_MOVIE:
                // One flag drives both choices: when it is on, prettify is left out and the KS
                // theme replaces the plain theme. Either theme also needs isShowTheme.
                if (!PostExperimentUtils.enablePhotoMovieKsTheme()) {
                    addToModel(resultList, EditorItemModel.MODEL_PRETTIFY);
                }
                addToModel(resultList, EditorItemModel.MODEL_MUSIC);
                if (mEditorManager.isShowTheme()) {
                    if (PostExperimentUtils.enablePhotoMovieKsTheme()) {
                        addToModel(resultList, EditorItemModel.MODEL_KS_THEME);
                    } else {
                        addToModel(resultList, EditorItemModel.MODEL_THEME);
                    }
                }

                addToModel(resultList, EditorItemModel.MODEL_VIDEO_COVER);
                addToModel(resultList, EditorItemModel.MODEL_TEXT);
                addEnhanceColorFilterIfEnabled(resultList);
                addToModel(resultList, EditorItemModel.MODEL_DECORATION);
                break;
            case VIDEO:
            case LONG_VIDEO:
                // Video types branch on the draft's source, not mSource. They add most entries
                // directly instead of through addToModel.
                if (mWorkspaceDraft.getSource() == Workspace.Source.KUAI_SHAN) {
                    // The kuai shan source gets filter in place of prettify and has no clip,
                    // frame, effect or magic finger entries.
                    resultList.add(EditorManager.EditorItemModel.MODEL_FILTER);
                    resultList.add(EditorManager.EditorItemModel.MODEL_MUSIC);
                    resultList.add(EditorManager.EditorItemModel.MODEL_VIDEO_COVER);
                    resultList.add(EditorManager.EditorItemModel.MODEL_TEXT);
                    addEnhanceColorFilterIfEnabled(resultList);
                    resultList.add(EditorItemModel.MODEL_DECORATION);
                } else {
                    resultList.add(EditorManager.EditorItemModel.MODEL_PRETTIFY);
                    resultList.add(EditorManager.EditorItemModel.MODEL_MUSIC);
                    resultList.add(EditorManager.EditorItemModel.MODEL_VIDEO_COVER);
                    resultList.add(EditorManager.EditorItemModel.MODEL_TEXT);
                    addEnhanceColorFilterIfEnabled(resultList);
                    // The clip variant is picked by the experiment class in the gifshow.experiment
                    // package, not the imported util class.
                    resultList.add(com.velbeno.gifshow.experiment.PostExperimentUtils.enableNewEditCut() ? EditorItemModel.MODEL_CLIP_V2 : EditorManager.EditorItemModel.MODEL_CLIP);
                    addFrameModelForAB(resultList);
                    resultList.add(EditorManager.EditorItemModel.MODEL_EFFECT);
                    resultList.add(EditorItemModel.MODEL_DECORATION);
                    resultList.add(EditorItemModel.MODEL_MAGIC_FINGER);
                }
                break;
            case KTV_SONG:
                addToModel(resultList, EditorManager.EditorItemModel.MODEL_KTV);
                addToModel(resultList, EditorManager.EditorItemModel.MODEL_PRETTIFY);
                addToModel(resultList, EditorItemModel.MODEL_DECORATION);
                addToModel(resultList, EditorItemModel.MODEL_TEXT);
                break;
            case KTV_MV:
                addToModel(resultList, EditorManager.EditorItemModel.MODEL_KTV);
                addToModel(resultList, EditorManager.EditorItemModel.MODEL_PRETTIFY);
                addToModel(resultList, EditorManager.EditorItemModel.MODEL_VIDEO_COVER);
                addToModel(resultList, EditorItemModel.MODEL_KTV_CLIP);
                break;
            case KUAISHAN:
                addToModel(resultList, EditorItemModel.MODEL_MUSIC);
                addToModel(resultList, EditorItemModel.MODEL_VIDEO_COVER);
                addToModel(resultList, EditorItemModel.MODEL_TEXT);
                addEnhanceColorFilterIfEnabled(resultList);
                addToModel(resultList, EditorItemModel.MODEL_DECORATION);
                break;
            case ALBUM_MOVIE:
                // Annual album movies omit prettify; every other album movie source keeps it.
                if (mSource != Workspace.Source.ANNUAL_ALBUM_MOVIE) {
                    addToModel(resultList, EditorItemModel.MODEL_PRETTIFY);
                }
                addToModel(resultList, EditorItemModel.MODEL_MUSIC);
                addToModel(resultList, EditorItemModel.MODEL_SEGMENT);
                addToModel(resultList, EditorItemModel.MODEL_VIDEO_COVER);
                addToModel(resultList, EditorItemModel.MODEL_TEXT);
                addEnhanceColorFilterIfEnabled(resultList);
                addToModel(resultList, EditorItemModel.MODEL_DECORATION);
                break;
            case AI_CUT:
                // The season album movie source omits style; later, the constructor may also
                // remove style for AI cut under the layout experiment.
                if (mSource != Workspace.Source.SEASON_ALBUM_MOVIE) {
                    addToModel(resultList, EditorItemModel.MODEL_STYLE);
                }
                addToModel(resultList, EditorItemModel.MODEL_FILTER);
                addToModel(resultList, EditorItemModel.MODEL_MUSIC);
                addToModel(resultList, EditorItemModel.MODEL_SEGMENT);
                addToModel(resultList, EditorItemModel.MODEL_VIDEO_COVER);
                addToModel(resultList, EditorItemModel.MODEL_TEXT);
                addEnhanceColorFilterIfEnabled(resultList);
                addToModel(resultList, EditorItemModel.MODEL_DECORATION);
                break;
            // Unlisted types produce an empty main list.
            default:
                break;
        }
        return resultList;
    }

    @Override
    public void doFinishEditor() {
        // Does nothing while the adapter is unset.
        if (mBottomAdapter != null) {
            mBottomAdapter.doFinishEditor();
        }
    }
}
