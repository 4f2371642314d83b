package com.velbeno.gifshow.v3;

import androidx.lifecycle.ViewModelProviders;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.edit.draft.Kuaishan;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.cover.CoverDraft;
import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.music.MusicUtils;
import com.velbeno.gifshow.v3.previewer.player.viewmodel.EditPicturesViewModel;
import com.velbeno.gifshow.v3.editor.decoration.vm.CoverTextElementViewModel;
import com.velbeno.gifshow.v3.editor.decoration.vm.TextElementViewModel;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;

/**
 * Small helpers the editor's panels share: dp to pixels, seconds and milliseconds, which kind of
 * work is edited, and where the preview player and the edited project are found.
 */
public final class EditUtils {

  /** The two-row text style: padding around the rows and the gap between them (pixels). */
  public static final int TWO_ROW_PADDING_LEFT = d2p(8);
  public static final int TWO_ROW_PADDING_TOP = d2p(4);
  public static final int TWO_ROW_GAP = d2p(2);

  private EditUtils() {
  }

  /** {@code dp} density-independent pixels in pixels. */
  public static int d2p(float dp) {
    return CommonUtil.dip2px(dp);
  }

  public static long secondToMillisecond(double seconds) {
    return (long) (seconds * 1000);
  }

  public static double millisecondToSecond(long milliseconds) {
    return milliseconds / 1000.0;
  }

  /** A pictures work (an atlas, a long picture or one picture), not a video. */
  public static boolean isPicturesType(Workspace.Type type) {
    return type == Workspace.Type.ATLAS || type == Workspace.Type.LONG_PICTURE
        || type == Workspace.Type.SINGLE_PICTURE;
  }

  /** A template work whose template is of the SHIMMER type. */
  public static boolean isShimmer(WorkspaceDraft workspaceDraft) {
    if (workspaceDraft == null || workspaceDraft.getKuaishanDraft() == null) {
      return false;
    }
    Kuaishan kuaishan = workspaceDraft.getKuaishanDraft().getFirstMessage();
    return kuaishan != null && kuaishan.getTemplateType() == Kuaishan.TemplateType.SHIMMER;
  }

  /** Whether the preview shows an AI cut's style: the work is an AI cut. */
  public static boolean isCurDordaRexStyleDisplay(WorkspaceDraft workspaceDraft) {
    return workspaceDraft != null && workspaceDraft.getType() == Workspace.Type.AI_CUT;
  }

  public static boolean isMultiPicturesType(Workspace.Type type) {
    return type == Workspace.Type.ATLAS || type == Workspace.Type.LONG_PICTURE;
  }

  /** The preview player of the editor host (the view R.id.player in its preview). */
  public static VideoSDKPlayerView getPlayerView(EditorDelegate delegate) {
    if (delegate == null || delegate.getPreviewView() == null) {
      return null;
    }
    return delegate.getPreviewView().findViewById(R.id.player);
  }

  /** The photos' view model of the host's preview (a photo work's preview makes it). */
  public static EditPicturesViewModel getEditPicturesViewModel(EditorDelegate delegate) {
    return ViewModelProviders.of(delegate.getPreviewFragment()).get(EditPicturesViewModel.class);
  }

  /**
   * The text view model of the host's preview (its presenter makes both): the cover's texts for
   * the cover panel, else the work's texts.
   */
  public static TextElementViewModel getTextElementViewModel(EditorDelegate delegate, boolean isCover) {
    Class<? extends TextElementViewModel> modelClass =
        isCover ? CoverTextElementViewModel.class : TextElementViewModel.class;
    return ViewModelProviders.of(delegate.getPreviewFragment()).get(modelClass);
  }

  public static VideoSDKPlayerView getVideoSDKPlayerView(EditorHelperContract contract) {
    return contract == null ? null : contract.getVideoSDKPlayerView();
  }

  public static EditorSdk2.VideoEditorProject getVideoEditorProject(EditorHelperContract contract) {
    return contract == null ? null : contract.getVideoEditProject();
  }

  /**
   * Android 8 (O and O_MR1) leaves out the space after the last line of an edit box, so the text
   * drawers add one line space to their content height there.
   */
  public static void fixLineSpaceBugInAndroidO() {
    if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O
        || android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O_MR1) {
      com.velbeno.gifshow.v3.editor.text.model.AdapterConfig.sAddExtraLineSpaceInHeight = true;
    }
  }

  /**
   * Keeps the picture at outputPath as the cover draft's cover (its output file, copied into the
   * draft). False when there is no such picture.
   */
  public static boolean saveCoverToDraft(CoverDraft coverDraft, String outputPath) {
    if (coverDraft == null || outputPath == null || !new java.io.File(outputPath).isFile()) {
      return false;
    }
    boolean editing = coverDraft.isEditing();
    if (!editing) {
      coverDraft.startEdit();
    }
    coverDraft.ensureFirstBuilder().setOutputFile(coverDraft.registerExternalFile(outputPath));
    if (!editing) {
      coverDraft.commitEdit();
    }
    return true;
  }

  /**
   * Keeps the project's music (its first audio asset, as the memory's template gives it) as the work's
   * online music in the music draft, replacing what it held. Nothing is kept for an invalid music or a
   * project without audio.
   */
  public static void saveMusicToDraft(WorkspaceDraft workspaceDraft,
      EditorSdk2.VideoEditorProject videoEditorProject, Music music) {
    MusicDraft musicDraft = workspaceDraft.getMusicDraft();
    if (musicDraft == null || !MusicUtils.isValidMusic(music)
        || videoEditorProject.audioAssets == null || videoEditorProject.audioAssets.length == 0) {
      return;
    }
    musicDraft.clear();
    musicDraft.startEdit();
    MusicUtils.saveEditorOnlineMusicToDraft(music, musicDraft, videoEditorProject.audioAssets[0]);
    musicDraft.commitEdit();
  }
}
