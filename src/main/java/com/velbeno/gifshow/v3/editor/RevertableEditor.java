package com.velbeno.gifshow.v3.editor;

import androidx.lifecycle.ViewModelProviders;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.decoration.widget.EditorPlayer;
import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.previewer.player.viewmodel.EditPicturesViewModel;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;

/**
 * An editor whose changes can be thrown away: when it opens it snapshots the project and the
 * timeline data, and hands its panel an EditorHelperContract on that snapshot. Finishing the
 * panel without saving puts the snapshot back.
 */
public abstract class RevertableEditor extends BaseEditor {

    public EditorSdk2.VideoEditorProject mOriginVideoEditProject;
    public TimelineSavedData mOriginTimelineSavedData;
    /** Made with the editor: the effect and sticker editors hand it to their panel before the first snapshot. */
    public EditorHelperContract mEditorHelperContract = new SnapshotHelperContract();

    /**
     * Keeps a copy of the editor context's project and timeline data as they are now, then
     * replaces the helper contract with one that can go back to that copy.
     */
    public void snapEditorStatusThenReplace(EditorContext editorContext, EditorPlayer editorPlayer) {
        EditorSdk2.VideoEditorProject project = editorContext.getVideoEditorProject();
        mOriginVideoEditProject = project != null ? project.clone() : null;
        TimelineSavedData timelineSavedData = editorContext.getTimelineSavedData();
        mOriginTimelineSavedData = timelineSavedData != null ? timelineSavedData.clone(this) : null;
        mEditorHelperContract = new SnapshotHelperContract();
    }

    /** Puts the snapshot project back for a picture work; subclasses undo their own effects. */
    public void revertEditorChangesForPictures(EditorContext editorContext, EditPicturesViewModel editPicturesViewModel) {
        if (mOriginVideoEditProject != null) {
            editorContext.setVideoEditorProject(mOriginVideoEditProject);
        }
    }

    /** Puts the snapshot project back and sends it to the player. */
    public void revertEditorChangesForVideos(EditorContext editorContext, VideoSDKPlayerView videoSDKPlayerView) {
        if (mOriginVideoEditProject == null) {
            return;
        }
        editorContext.setVideoEditorProject(mOriginVideoEditProject);
        if (videoSDKPlayerView != null) {
            videoSDKPlayerView.setVideoProject(mOriginVideoEditProject);
            videoSDKPlayerView.sendChangeToPlayer();
        }
    }

    private void revertEditorChanges() {
        EditorContext editorContext = mDelegate.getEditorContext();
        if (EditUtils.isPicturesType(mDelegate.getType())) {
            revertEditorChangesForPictures(editorContext, getEditPicturesViewModel());
        } else {
            revertEditorChangesForVideos(editorContext, EditUtils.getPlayerView(mDelegate));
        }
    }

    private EditPicturesViewModel getEditPicturesViewModel() {
        if (!EditUtils.isPicturesType(mDelegate.getType())) {
            return null;
        }
        return ViewModelProviders.of(mDelegate.getPreviewFragment()).get(EditPicturesViewModel.class);
    }

    /** What the panel of this editor works on: the live project, and the snapshot to go back to. */
    private class SnapshotHelperContract implements EditorHelperContract {
        @Override
        public EditorDelegate getEditorDelegate() {
            return mDelegate;
        }

        @Override
        public EditorSdk2.VideoEditorProject getVideoEditProject() {
            return mDelegate.getEditorContext().getVideoEditorProject();
        }

        @Override
        public EditorSdk2.VideoEditorProject getOriginVideoEditProject() {
            return mOriginVideoEditProject;
        }

        @Override
        public TimelineSavedData getTimelineSavedData() {
            return mDelegate.getEditorContext().getTimelineSavedData();
        }

        @Override
        public TimelineSavedData getOriginTimelineSavedData() {
            return mOriginTimelineSavedData;
        }

        @Override
        public VideoSDKPlayerView getVideoSDKPlayerView() {
            return EditUtils.getPlayerView(mDelegate);
        }

        @Override
        public EditPicturesViewModel getEditPicturesViewModel() {
            return RevertableEditor.this.getEditPicturesViewModel();
        }

        @Override
        public void finishEditor(boolean saveChanges) {
            if (!saveChanges) {
                revertEditorChanges();
            }
            if (mEditorListener != null) {
                mEditorListener.finishEditorAndReport(EditorV3Logger.CLOSE_TYPE.CLICKED);
            }
        }

        @Override
        public EditorLogger.EditorShowLogger getEditorShowLogger(EditorDelegate.ShowLoggerType type) {
            return mDelegate.getEditorShowLogger(type);
        }

        @Override
        public void closeEditor() {
            if (mEditorListener != null) {
                mEditorListener.finishEditor();
            }
        }
    }
}
