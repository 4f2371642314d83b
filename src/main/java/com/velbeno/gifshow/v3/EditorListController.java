/*
 * Builds and drives the two editor entry lists of the edit screen: a horizontal bottom list and a
 * vertical top-right list, each backed by an EditorItemAdapter. The constructor binds both
 * RecyclerViews through doBindView before configuring them. It then fills the bottom list from
 * getModels(type) and the top-right list from getMoreEditorList(). getMainEditorModelList and
 * getSubEditorModelList decide which editor models each workspace type offers, according to
 * re-edit mode, source and experiment switches. A tap is offered to the matching BaseEditor from
 * EditorManager and otherwise falls back to onAdapterItemSelected. The remaining overrides
 * refresh, hide, show, disable or finish both lists together.
 */
package com.velbeno.gifshow.v3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.PostExperimentUtils;
import com.velbeno.gifshow.v3.EditorManager.EditorItemModel;
import com.velbeno.gifshow.v3.editor.BaseEditor;
import com.velbeno.gifshow.v3.widget.EditorItemAdapter;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;

import app.resources.view.binding.CaptureListener;

import java.util.ArrayList;
import java.util.List;

public class EditorListController extends BaseEditorListController implements CaptureListener {

    public static final String TAG = "EditorListController";

    /**
     * Item height in dp for the top-right vertical list, converted to pixels with dip2px when that
     * adapter is built.
     */
    public static final int VERTICAL_ITEM_HEIGHT = 66;
    /**
     * Both lists stay null until doBindView runs, so every other method assumes the constructor
     * has completed.
     */
    public RecyclerView mBottomRecyclerView;
    public RecyclerView mTopRightRecyclerView;

    public EditorItemAdapter mBottomAdapter;
    public EditorItemAdapter mTopRightAdapter;

    public EditorListController(@NonNull Context context, @NonNull EditorManager manager,
                                @NonNull WorkspaceDraft draft,
                                Workspace.Type type, Workspace.Source source,
                                @NonNull View root) {
        super(manager, draft, type, source);
        // Must come first: every RecyclerView call below dereferences the fields this binds.
        doBindView(root);

        // Bottom Recycler View
        mBottomRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL,
                false));

        // The bottom list is the screen width minus 115dp, but never narrower than 32dp. If
        // dip2px(115) is 345px on a 1080px screen, the width is 735px; on a screen narrower than
        // 115dp plus 32dp, the 32dp floor is used.
        int editItemWidth = Math.max(ViewUtil.getScreenWidthPx(context) - CommonUtil.dip2px(115), CommonUtil.dip2px(32));
        ViewGroup.LayoutParams layoutParams = mBottomRecyclerView.getLayoutParams();
        layoutParams.width = editItemWidth;
        mBottomRecyclerView.setLayoutParams(layoutParams);
        // The adapter is given the same pixel width that was applied to the list, with horizontal
        // orientation and 0 as the third argument, where the top-right adapter passes its item
        // height.
        mBottomAdapter = new EditorItemAdapter(editItemWidth, true, 0, LinearLayoutManager.HORIZONTAL, mEditorManager.getDelegate());
        mBottomRecyclerView.setAdapter(mBottomAdapter);
        final List<EditorManager.EditorItemModel> mainEditorList = getModels(type);
        // Copied so that removing the style entry below changes only the bottom list's data, not
        // the list getModels returned.
        final List<EditorManager.EditorItemModel> bottomList = new ArrayList<>(mainEditorList);
        // For AI_CUT with the style-view experiment on and any source but SEASON_ALBUM_MOVIE,
        // MODEL_STYLE is taken out of the bottom list. getMainEditorModelList adds that entry for
        // AI_CUT under the same source condition. remove drops only the first match and does
        // nothing if the entry is absent.
        if (PostExperimentUtils.isDordaRexStyleViewExpose()
                && mType == Workspace.Type.AI_CUT && mSource != Workspace.Source.SEASON_ALBUM_MOVIE) {
            bottomList.remove(EditorItemModel.MODEL_STYLE);
        }
        mBottomAdapter.addAll(bottomList);
        mBottomAdapter.setOnItemClickListener(((v, position, type1) -> {
            // The model is looked up by position in this adapter; the click's third argument is
            // not used.
            EditorManager.EditorItemModel model = mBottomAdapter.getItem(position);
            BaseEditor editor = mEditorManager.getEditorByName(model);
            // The default selection runs only when the editor's own onItemSelected returns false,
            // meaning it did not handle the tap itself, or when the item has no editor.
            if (editor == null || !editor.onItemSelected(mEditorManager.getDelegate(), v)) {
                onAdapterItemSelected(model);
            }
        }));

        // Top Right Recycler View
        mTopRightRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Sized by the editor_topright_list_height dimen, with a fixed item height of 66dp
        // converted to pixels, and laid out vertically.
        mTopRightAdapter = new EditorItemAdapter(CommonUtil.dimen(R.dimen.editor_topright_list_height),
                true, CommonUtil.dip2px(VERTICAL_ITEM_HEIGHT),
                RecyclerView.VERTICAL, mEditorManager.getDelegate());
        mTopRightRecyclerView.setAdapter(mTopRightAdapter);
        mTopRightAdapter.addAll(getMoreEditorList());
        // Same editor-first dispatch as the bottom list: the editor may consume the tap, otherwise
        // onAdapterItemSelected handles it.
        mTopRightAdapter.setOnItemClickListener(((v, position, type1) -> {
            EditorManager.EditorItemModel model = mTopRightAdapter.getItem(position);
            BaseEditor editor = mEditorManager.getEditorByName(model);
            if (editor == null || !editor.onItemSelected(mEditorManager.getDelegate(), v)) {
                onAdapterItemSelected(model);
            }
        }));

        // When a top-right item is shown, its editor, if one exists, receives the holder's
        // itemView through onItemShow; the bottom list registers no such listener.
        mTopRightAdapter.setOnItemShowListener((v, position, data) -> {
            BaseEditor editor = mEditorManager.getEditorByName(mTopRightAdapter.getItem(position));
            if (editor != null) {
                editor.onItemShow(mEditorManager.getDelegate(), data.itemView);
            }
        });
    }

    /**
     * Finds both lists in root by id and turns off child clipping on each, so item content may
     * draw outside each item's bounds.
     */
    public void doBindView(View root) {
        mBottomRecyclerView = ViewBindUtils.bindWidget(root, R.id.action_recycler_view);
        mTopRightRecyclerView = ViewBindUtils.bindWidget(root, R.id.topright_action_recycler_view);
        mTopRightRecyclerView.setClipChildren(false);
        mBottomRecyclerView.setClipChildren(false);
    }

    @Override
    public void refreshEditors() {
        mBottomAdapter.notifyDataSetChanged();
        mTopRightAdapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView getBottomRecyclerView() {
        return mBottomRecyclerView;
    }

    @Override
    public EditorManager.EditorItemModel getSelectedItemModel() {
        EditorManager.EditorItemModel model =
                mBottomAdapter.getItem(mBottomAdapter.getSelectedIndex());
        if (model == null) {
            model = mTopRightAdapter.getItem(mTopRightAdapter.getSelectedIndex());
        }

        return model;
    }

    @Override
    public void doFinishEditor() {
        if (mBottomAdapter != null) {
            mBottomAdapter.doFinishEditor();
        }
        if (mTopRightAdapter != null) {
            mTopRightAdapter.doFinishEditor();
        }
    }

    @Override
    public void hideRecyclerView() {
        mBottomRecyclerView.setVisibility(View.INVISIBLE);
        mTopRightRecyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showRecyclerViewAlphaAnimated() {
        // The base class's own show animation runs first, then both lists are faded in.
        super.showRecyclerViewAlphaAnimated();

        showViewWithAlphaAnimation(mBottomRecyclerView);
        showViewWithAlphaAnimation(mTopRightRecyclerView);
    }

    @Override
    public boolean checkRecyclerViewVisible() {
        // True only when both lists are fully opaque, so a list still at partial alpha during a
        // fade counts as not visible.
        return mBottomRecyclerView.getAlpha() == 1 && mTopRightRecyclerView.getAlpha() == 1;
    }

    @Override
    public void disable() {
        mBottomRecyclerView.setEnabled(false);
        mTopRightRecyclerView.setEnabled(false);
    }

    /**
     * 获取主视图编辑器列表
     */
    @Override
    public List<EditorItemModel> getMainEditorModelList(Workspace.Type editorType) {
        List<EditorItemModel> modelList = new ArrayList<>();
        // In re-edit mode a single entry is offered: text for KTV_SONG and SINGLE_PICTURE, photo
        // cover for LONG_PICTURE and ATLAS, and video cover for every other type. The normal
        // switch below is skipped.
        if (mEditorManager.isReEdit()) {
            switch (editorType) {
                case KTV_SONG:
                case SINGLE_PICTURE:
                    addToModel(modelList, EditorItemModel.MODEL_TEXT);
                    break;
                case LONG_PICTURE:
                case ATLAS:
                    addToModel(modelList, EditorItemModel.MODEL_PHOTO_COVER);
                    break;
                default:
                    addToModel(modelList, EditorItemModel.MODEL_VIDEO_COVER);
                    break;
            }
            return modelList;
        }
        switch (editorType) {
            case KTV_SONG:
                addToModel(modelList, EditorItemModel.MODEL_KTV);
                addToModel(modelList, EditorItemModel.MODEL_PRETTIFY);
                addToModel(modelList, EditorItemModel.MODEL_DECORATION);
                addToModel(modelList, EditorItemModel.MODEL_TEXT);
                break;
            case LONG_PICTURE:
            case ATLAS:
                addToModel(modelList, EditorItemModel.MODEL_PRETTIFY);
                addToModel(modelList, EditorItemModel.MODEL_MUSIC);
                addToModel(modelList, EditorItemModel.MODEL_PHOTO_COVER);
                addToModel(modelList, EditorItemModel.MODEL_TEXT);
                break;
            // PHOTO_MOVIE: with the KS theme experiment on, prettify is left out and the theme
            // slot becomes MODEL_KS_THEME. Either theme entry appears only when isShowTheme is
            // true; for example, experiment on and theme shown gives music, KS theme, video cover.
            case PHOTO_MOVIE:
                if (!PostExperimentUtils.enablePhotoMovieKsTheme()) {
                    addToModel(modelList, EditorItemModel.MODEL_PRETTIFY);
                }
                addToModel(modelList, EditorItemModel.MODEL_MUSIC);
                if (mEditorManager.isShowTheme()) {
                    if (PostExperimentUtils.enablePhotoMovieKsTheme()) {
                        addToModel(modelList, EditorItemModel.MODEL_KS_THEME);
                    } else {
                        addToModel(modelList, EditorItemModel.MODEL_THEME);
                    }
                }
                addToModel(modelList, EditorItemModel.MODEL_VIDEO_COVER);
                break;
            case SINGLE_PICTURE:
                addToModel(modelList, EditorItemModel.MODEL_PRETTIFY);
                addToModel(modelList, EditorItemModel.MODEL_MUSIC);
                addToModel(modelList, EditorItemModel.MODEL_DECORATION);
                addToModel(modelList, EditorItemModel.MODEL_TEXT);
                break;
            case VIDEO:
            case LONG_VIDEO: {
                // The source is read from the draft here, not from mSource. A KUAI_SHAN source
                // swaps prettify and effect for filter and decoration. This branch appends with
                // add directly, so addToModel's handling does not apply to these entries.
                if (mWorkspaceDraft.getSource() == Workspace.Source.KUAI_SHAN) {
                    modelList.add(EditorItemModel.MODEL_FILTER);
                    modelList.add(EditorItemModel.MODEL_MUSIC);
                    modelList.add(EditorItemModel.MODEL_DECORATION);
                    modelList.add(EditorItemModel.MODEL_VIDEO_COVER);
                } else {
                    modelList.add(EditorItemModel.MODEL_PRETTIFY);
                    modelList.add(EditorItemModel.MODEL_MUSIC);
                    modelList.add(EditorItemModel.MODEL_EFFECT);
                    modelList.add(EditorItemModel.MODEL_VIDEO_COVER);
                }

            }
            break;
            case KTV_MV: {
                addToModel(modelList, EditorItemModel.MODEL_KTV);
                addToModel(modelList, EditorItemModel.MODEL_PRETTIFY);
                addToModel(modelList, EditorItemModel.MODEL_VIDEO_COVER);
                addToModel(modelList, EditorItemModel.MODEL_KTV_CLIP);
            }
            break;
            case KUAISHAN:
                // Shimmer drafts get no filter entry; the other three entries are always added.
                if (!EditUtils.isShimmer(mWorkspaceDraft)) {
                    addToModel(modelList, EditorItemModel.MODEL_FILTER);
                }
                addToModel(modelList, EditorItemModel.MODEL_MUSIC);
                addToModel(modelList, EditorItemModel.MODEL_DECORATION);
                addToModel(modelList, EditorItemModel.MODEL_VIDEO_COVER);
                break;
            case ALBUM_MOVIE:
                // The annual album movie source has no prettify entry.
                if (mSource != Workspace.Source.ANNUAL_ALBUM_MOVIE) {
                    addToModel(modelList, EditorItemModel.MODEL_PRETTIFY);
                }
                addToModel(modelList, EditorItemModel.MODEL_MUSIC);
                addToModel(modelList, EditorItemModel.MODEL_SEGMENT);
                addToModel(modelList, EditorItemModel.MODEL_VIDEO_COVER);
                break;
            case AI_CUT:
                // AI_CUT: filter appears when the style-view experiment is on or the source is
                // SEASON_ALBUM_MOVIE, and style appears for every other source. For example,
                // experiment on with an ordinary source gives filter, style, music, segment, video
                // cover. Experiment off with the season album source gives filter, music, segment,
                // video cover.
                if (PostExperimentUtils.isDordaRexStyleViewExpose() || mSource == Workspace.Source.SEASON_ALBUM_MOVIE) {
                    addToModel(modelList, EditorItemModel.MODEL_FILTER);
                }
                if (mSource != Workspace.Source.SEASON_ALBUM_MOVIE) {
                    addToModel(modelList, EditorItemModel.MODEL_STYLE);
                }
                addToModel(modelList, EditorItemModel.MODEL_MUSIC);
                addToModel(modelList, EditorItemModel.MODEL_SEGMENT);
                addToModel(modelList, EditorItemModel.MODEL_VIDEO_COVER);
                break;
            // Any other type gets an empty list.
            default: {
            }
            break;
        }
        return modelList;
    }

    /**
     * 获取二级视图编辑器列表
     */
    @Override
    public List<EditorItemModel> getSubEditorModelList() {
        List<EditorItemModel> editorItemModelList = new ArrayList<>();
        // Re-edit offers no secondary editors, returning an empty list.
        if (mEditorManager.isReEdit()) {
            return editorItemModelList;
        }
        // Unlike getMainEditorModelList, this switches on the mType field rather than a parameter.
        switch (mType) {
            case SINGLE_PICTURE:
                addToModel(editorItemModelList, EditorItemModel.MODEL_CROP);
                addPhotoFineTuningModelForAB(editorItemModelList);
                addEnhanceColorFilterIfEnabled(editorItemModelList);
                break;
            case VIDEO:
            case LONG_VIDEO: {
                // A KUAI_SHAN draft source gets only text and the enhance entry and breaks out
                // early, so no clip entry is added.
                if (mWorkspaceDraft.getSource() == Workspace.Source.KUAI_SHAN) {
                    addToModel(editorItemModelList, EditorItemModel.MODEL_TEXT);
                    addEnhanceColorFilterIfEnabled(editorItemModelList);
                    break;
                }
                // enableNewEditCut comes from the experiment package's PostExperimentUtils, a
                // different class from the imported one. When both switches are on, the clip entry
                // moves from first to last. For example, it becomes magic finger, decoration,
                // text, then whatever the frame and enhance helpers add, then clip.
                boolean enableRemoveMixImport = PostExperimentUtils.enableRemoveMixImport()
                        && com.velbeno.gifshow.experiment.PostExperimentUtils.enableNewEditCut();
                if (!enableRemoveMixImport) {
                    addClipModel(editorItemModelList);
                }
                addToModel(editorItemModelList, EditorItemModel.MODEL_MAGIC_FINGER);
                addToModel(editorItemModelList, EditorItemModel.MODEL_DECORATION);
                addToModel(editorItemModelList, EditorItemModel.MODEL_TEXT);
                addFrameModelForAB(editorItemModelList);
                addEnhanceColorFilterIfEnabled(editorItemModelList);
                if (enableRemoveMixImport) {
                    addClipModel(editorItemModelList);
                }
                break;
            }
            case PHOTO_MOVIE:
                addToModel(editorItemModelList, EditorItemModel.MODEL_DECORATION);
                addToModel(editorItemModelList, EditorItemModel.MODEL_TEXT);
                addEnhanceColorFilterIfEnabled(editorItemModelList);
                break;
            case LONG_PICTURE:
            case ATLAS:
                addToModel(editorItemModelList, EditorItemModel.MODEL_DECORATION);
                addToModel(editorItemModelList, EditorItemModel.MODEL_CROP);
                addPhotoReorderModelForAB(editorItemModelList);
                addPhotoFineTuningModelForAB(editorItemModelList);
                addEnhanceColorFilterIfEnabled(editorItemModelList);
                break;
            case KTV_SONG: {
                addToModel(editorItemModelList, EditorItemModel.MODEL_KTV_CLIP);
            }
            break;
            case KUAISHAN:
                addToModel(editorItemModelList, EditorItemModel.MODEL_TEXT);
                addEnhanceColorFilterIfEnabled(editorItemModelList);
                break;
            case ALBUM_MOVIE:
                addToModel(editorItemModelList, EditorItemModel.MODEL_DECORATION);
                addToModel(editorItemModelList, EditorItemModel.MODEL_TEXT);
                // The annual album movie source skips the enhance entry.
                if (mSource != Workspace.Source.ANNUAL_ALBUM_MOVIE) {
                    addEnhanceColorFilterIfEnabled(editorItemModelList);
                }
                break;
            case AI_CUT:
                addToModel(editorItemModelList, EditorItemModel.MODEL_DECORATION);
                addToModel(editorItemModelList, EditorItemModel.MODEL_TEXT);
                addEnhanceColorFilterIfEnabled(editorItemModelList);
                // This is the exact negation of the main list's AI_CUT filter condition
                // (experiment on or season album source), so filter lands in exactly one of the
                // two lists.
                if (!PostExperimentUtils.isDordaRexStyleViewExpose() && mSource != Workspace.Source.SEASON_ALBUM_MOVIE) {
                    addToModel(editorItemModelList, EditorItemModel.MODEL_FILTER);
                }
                break;
            default: {
            }
            break;
        }
        return editorItemModelList;
    }

    /**
     * Picks MODEL_CLIP_V2 when the new edit-cut experiment is on, otherwise MODEL_CLIP, appending
     * with add rather than addToModel.
     */
    public void addClipModel(List<EditorItemModel> editorItemModelList) {
        editorItemModelList.add(com.velbeno.gifshow.experiment.PostExperimentUtils.enableNewEditCut()
                ? EditorItemModel.MODEL_CLIP_V2 : EditorItemModel.MODEL_CLIP);
    }

}
