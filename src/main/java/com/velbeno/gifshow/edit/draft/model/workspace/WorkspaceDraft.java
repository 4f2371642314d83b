package com.velbeno.gifshow.edit.draft.model.workspace;

import androidx.annotation.NonNull;

import com.kuaishou.edit.draft.DeletedRange;
import com.kuaishou.edit.draft.EnhanceColorFilter;
import com.kuaishou.edit.draft.FaceMagicEffect;
import com.kuaishou.edit.draft.Sticker;
import com.kuaishou.edit.draft.TimeEffect;
import com.kuaishou.edit.draft.VisualEffect;
import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.beauty.EditBeautyDraft;
import com.velbeno.gifshow.edit.draft.model.clip.ClipDraft;
import com.velbeno.gifshow.edit.draft.model.cover.CoverDraft;
import com.velbeno.gifshow.edit.draft.model.effect.AEEffectDraft;
import com.velbeno.gifshow.edit.draft.model.effect.FaceMagicEffectDraft;
import com.velbeno.gifshow.edit.draft.model.effect.TimeEffectDraft;
import com.velbeno.gifshow.edit.draft.model.effect.VisualEffectDraft;
import com.velbeno.gifshow.edit.draft.model.filter.ColorFilterDraft;
import com.velbeno.gifshow.edit.draft.model.filter.EnhanceColorFilterDraft;
import com.velbeno.gifshow.edit.draft.model.frame.PreviewDraft;
import com.velbeno.gifshow.edit.draft.model.kuaishan.KuaishanDraft;
import com.velbeno.gifshow.edit.draft.model.lyric.LyricDraft;
import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.edit.draft.model.shoot.ShootDraft;
import com.velbeno.gifshow.edit.draft.model.sticker.StickerDraft;
import com.velbeno.gifshow.edit.draft.model.text.TextDraft;
import com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft;
import com.velbeno.gifshow.edit.draft.model.undo.UndoDraft;
import com.velbeno.gifshow.edit.draft.model.voice.VoiceDraft;
import com.velbeno.gifshow.melrivan.model.VideoContext;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * One edit draft: a Workspace message kept in its own folder (the root directory, named by the
 * draft's identifier) with the files its messages name. Its parts (assets, musics, texts, covers
 * ...) are drafts of their own over the workspace's lists, written back into the workspace message
 * when it is read or saved. The phases it is open in are kept by DraftFileManager as its open flag.
 */
public class WorkspaceDraft extends BaseDraft<Workspace, Workspace.Builder, WorkspaceDraft.Item> {
  /** The file in the root directory that keeps the video context's JSON. */
  public static final String VIDEO_CONTEXT_FILE = "video_context";

  private final Set<Phase> mPhases = EnumSet.noneOf(Phase.class);
  private VideoContext mVideoContext;

  public WorkspaceDraft(File rootDirectory, Workspace workspace) {
    super(rootDirectory, workspace, null);
  }

  @Override
  public Item createItem(Workspace message) {
    return new Item(getDirectory(), message, mRoot);
  }

  /** The workspace keeps its files right in its root directory. */
  @Override
  public String getDirectoryName() {
    return "";
  }

  @Override
  public boolean hasSubDrafts() {
    return true;
  }

  public File getRootDirectory() {
    return getDirectory();
  }

  /** The draft's identifier: the name of its folder. */
  public String getIdentifier() {
    return getDirectory().getName();
  }

  /** Opens an edit; discardEdit() goes back to the workspace with its parts as they are now. */
  @Override
  public void startEdit() {
    Item item = getFirstItem();
    if (item != null) {
      item.syncSubDrafts();
    }
    super.startEdit();
  }

  /** The workspace with its parts' edits written in. */
  @Override
  public Workspace getFirstMessage() {
    Item item = getFirstItem();
    if (item == null) {
      return null;
    }
    item.syncSubDrafts();
    return item.getMessage();
  }

  @Override
  public Workspace getMessage(int index) {
    return index == 0 ? getFirstMessage() : super.getMessage(index);
  }

  /** A draft with no workspace or no asset holds nothing to edit. */
  @Override
  public boolean isEmpty() {
    Workspace workspace = getFirstMessage();
    return workspace == null || workspace.getAssetsCount() == 0;
  }

  public Workspace.Type getType() {
    Workspace workspace = getFirstMessage();
    return workspace == null ? Workspace.Type.UNKNOWN : workspace.getType();
  }

  public Workspace.Source getSource() {
    Workspace workspace = getFirstMessage();
    return workspace == null ? Workspace.Source.NONE : workspace.getSource();
  }

  public String getTaskId() {
    Workspace workspace = getFirstMessage();
    return workspace == null ? "" : workspace.getTaskId();
  }

  /**
   * The video context of the work, as kept in the draft's folder (read once; the same object is
   * written back when the draft is saved). An empty one when the folder keeps none.
   */
  public VideoContext getVideoContext() {
    if (mVideoContext == null) {
      File file = new File(getRootDirectory(), VIDEO_CONTEXT_FILE);
      JSONObject info = null;
      if (file.isFile()) {
        try {
          info = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
          e.printStackTrace();
        }
      }
      mVideoContext = VideoContext.fromJSON(info);
    }
    return mVideoContext;
  }

  public void setVideoContext(VideoContext videoContext) {
    mVideoContext = videoContext;
  }

  public void setPhase(Phase phase) {
    mPhases.add(phase);
  }

  public void unsetPhase(Phase phase) {
    mPhases.remove(phase);
  }

  /** The phase the draft is open in: CREATE before POST before EDIT. */
  public Phase getPhase() {
    if (mPhases.contains(Phase.CREATE)) {
      return Phase.CREATE;
    }
    return mPhases.contains(Phase.POST) ? Phase.POST : Phase.EDIT;
  }

  private Item ensureItem() {
    Item item = getFirstItem();
    if (item == null) {
      throw new IllegalStateException("workspace draft " + getIdentifier() + " holds no workspace");
    }
    return item;
  }

  /**
   * Empties the drafts the edit page fills (texts, stickers, cover, effects, voice ...); what the
   * camera wrote (assets, shoot info, music, preview) stays.
   */
  public void clearEditDrafts() {
    if (getFirstItem() == null) {
      return;
    }
    BaseDraft<?, ?, ?>[] editDrafts = {getTextDraft(), getEditBeautyDraft(), getCoverDraft(),
        getAEEffectDraft(), getLyricDraft(), getColorFilterDraft(), getThemeDraft(), getVoiceDraft(),
        getEnhanceColorFilterDraft(), getStickerDraft()};
    for (BaseDraft<?, ?, ?> draft : editDrafts) {
      boolean editing = draft.isEditing();
      draft.startEdit();
      draft.clear();
      if (!editing) {
        draft.commitEdit();
      }
    }
  }

  public AssetDraft getAssetDraft() {
    return ensureItem().mAssetDraft;
  }

  public MusicDraft getMusicDraft() {
    return ensureItem().mMusicDraft;
  }

  public TextDraft getTextDraft() {
    return ensureItem().mTextDraft;
  }

  public EditBeautyDraft getEditBeautyDraft() {
    return ensureItem().mEditBeautyDraft;
  }

  public CoverDraft getCoverDraft() {
    return ensureItem().mCoverDraft;
  }

  public KuaishanDraft getKuaishanDraft() {
    return ensureItem().mKuaishanDraft;
  }

  public AEEffectDraft getAEEffectDraft() {
    return ensureItem().mAEEffectDraft;
  }

  public LyricDraft getLyricDraft() {
    return ensureItem().mLyricDraft;
  }

  public ShootDraft getShootDraft() {
    return ensureItem().mShootDraft;
  }

  public ColorFilterDraft getColorFilterDraft() {
    return ensureItem().mColorFilterDraft;
  }

  public ThemeDraft getThemeDraft() {
    return ensureItem().mThemeDraft;
  }

  public PreviewDraft getPreviewDraft() {
    return ensureItem().mPreviewDraft;
  }

  public VoiceDraft getVoiceDraft() {
    return ensureItem().mVoiceDraft;
  }

  public EnhanceColorFilterDraft getEnhanceColorFilterDraft() {
    return ensureItem().mEnhanceColorFilterDraft;
  }

  public StickerDraft getStickerDraft() {
    return ensureItem().mStickerDraft;
  }

  /** The ranges the clip panel cut from the video. */
  public ClipDraft getClipDraft() {
    return ensureItem().mClipDraft;
  }

  public VisualEffectDraft getVisualEffectDraft() {
    return ensureItem().mVisualEffectDraft;
  }

  public TimeEffectDraft getTimeEffectDraft() {
    return ensureItem().mTimeEffectDraft;
  }

  public FaceMagicEffectDraft getFaceMagicEffectDraft() {
    return ensureItem().mFaceMagicEffectDraft;
  }

  /** The prettify panel's body slimming. */
  public com.velbeno.gifshow.edit.draft.model.body.BodyDraft getBodyDraft() {
    return ensureItem().mBodyDraft;
  }

  public com.velbeno.gifshow.edit.draft.model.makeup.MakeupDraft getMakeupDraft() {
    return ensureItem().mMakeupDraft;
  }

  public com.velbeno.gifshow.edit.draft.model.filter.EnhanceFilterDraft getEnhanceFilterDraft() {
    return ensureItem().mEnhanceFilterDraft;
  }

  /** The clip panel's undo actions. */
  public UndoDraft getUndoDraft() {
    return ensureItem().mUndoDraft;
  }

  /** The AI cut's origin theme that the theme panel keeps for a photo movie. */
  public com.velbeno.gifshow.edit.draft.model.style.DordaRexStyleDraft getDordaRexStyleDraft() {
    return ensureItem().mDordaRexStyleDraft;
  }

  /** The workspace message, with a draft over each of its lists. */
  public static class Item extends BaseDraftItem<Workspace, Workspace.Builder> {
    AssetDraft mAssetDraft;
    MusicDraft mMusicDraft;
    TextDraft mTextDraft;
    EditBeautyDraft mEditBeautyDraft;
    CoverDraft mCoverDraft;
    KuaishanDraft mKuaishanDraft;
    AEEffectDraft mAEEffectDraft;
    LyricDraft mLyricDraft;
    ShootDraft mShootDraft;
    ColorFilterDraft mColorFilterDraft;
    ThemeDraft mThemeDraft;
    PreviewDraft mPreviewDraft;
    VoiceDraft mVoiceDraft;
    EnhanceColorFilterDraft mEnhanceColorFilterDraft;
    StickerDraft mStickerDraft;
    ClipDraft mClipDraft;
    VisualEffectDraft mVisualEffectDraft;
    TimeEffectDraft mTimeEffectDraft;
    FaceMagicEffectDraft mFaceMagicEffectDraft;
    com.velbeno.gifshow.edit.draft.model.body.BodyDraft mBodyDraft;
    com.velbeno.gifshow.edit.draft.model.makeup.MakeupDraft mMakeupDraft;
    com.velbeno.gifshow.edit.draft.model.filter.EnhanceFilterDraft mEnhanceFilterDraft;
    UndoDraft mUndoDraft;
    com.velbeno.gifshow.edit.draft.model.style.DordaRexStyleDraft mDordaRexStyleDraft;

    public Item(File directory, Workspace message, BaseDraft root) {
      super(directory, message, root);
      Workspace workspace = getMessage();
      File dir = getResourceDirectory();
      mAssetDraft = new AssetDraft(dir, workspace.getAssetsList(), mRoot);
      mMusicDraft = new MusicDraft(dir, workspace.getMusicsList(), mRoot);
      mTextDraft = new TextDraft(dir, workspace.getTextsList(), mRoot);
      mEditBeautyDraft = new EditBeautyDraft(dir, workspace.getBeautiesList(), mRoot);
      mCoverDraft = new CoverDraft(dir, workspace.getCoversList(), mRoot);
      mKuaishanDraft = new KuaishanDraft(dir,
          workspace.getKuaishansCount() == 0 ? null : workspace.getKuaishans(0), mRoot);
      mAEEffectDraft = new AEEffectDraft(dir, workspace.getAeEffectsList(), mRoot);
      mLyricDraft = new LyricDraft(dir, workspace.getLyricsList(), mRoot);
      mShootDraft = new ShootDraft(dir,
          workspace.getShootsCount() == 0 ? null : workspace.getShoots(0), mRoot);
      mColorFilterDraft = new ColorFilterDraft(dir, workspace.getColorFiltersList(), mRoot);
      mThemeDraft = new ThemeDraft(dir, workspace.getThemesList(), mRoot);
      mPreviewDraft = new PreviewDraft(dir, workspace.hasPreview() ? workspace.getPreview() : null,
          mRoot);
      mVoiceDraft = new VoiceDraft(dir,
          workspace.hasOriginalVoice() ? workspace.getOriginalVoice() : null, mRoot);
      // The workspace message here has no list of enhance colour filters, so they are kept for
      // the open draft only and are not written into the workspace.
      mEnhanceColorFilterDraft = new EnhanceColorFilterDraft(dir,
          Collections.<EnhanceColorFilter>emptyList(), mRoot);
      // Nor a list of stickers: they too are kept for the open draft only.
      mStickerDraft = new StickerDraft(dir, Collections.<Sticker>emptyList(), mRoot);
      // Nor a list of deleted ranges: the clip panel's cuts too are kept for the open draft only.
      mClipDraft = new ClipDraft(dir, Collections.<DeletedRange>emptyList(), mRoot);
      // Nor lists of visual, time and face magic effects: the effect panel's are kept for the
      // open draft only.
      mVisualEffectDraft = new VisualEffectDraft(dir, Collections.<VisualEffect>emptyList(), mRoot);
      mTimeEffectDraft = new TimeEffectDraft(dir, Collections.<TimeEffect>emptyList(), mRoot);
      mFaceMagicEffectDraft = new FaceMagicEffectDraft(dir, Collections.<FaceMagicEffect>emptyList(), mRoot);
      // Nor lists of body slimmings, makeups and enhance filters: the prettify panel's are kept
      // for the open draft only.
      mBodyDraft = new com.velbeno.gifshow.edit.draft.model.body.BodyDraft(dir,
          Collections.<com.kuaishou.edit.draft.Slimming>emptyList(), mRoot);
      mMakeupDraft = new com.velbeno.gifshow.edit.draft.model.makeup.MakeupDraft(dir,
          Collections.<com.kuaishou.edit.draft.Makeup>emptyList(), mRoot);
      mEnhanceFilterDraft = new com.velbeno.gifshow.edit.draft.model.filter.EnhanceFilterDraft(dir,
          Collections.<com.kuaishou.edit.draft.EnhanceFilter>emptyList(), mRoot);
      // Nor a list of undo actions: the clip panel's are kept for the open draft only.
      mUndoDraft = new UndoDraft(dir, Collections.<com.kuaishou.edit.draft.UndoAction>emptyList(), mRoot);
      // Nor a list of the AI cut's themes: the theme panel's origin theme is kept for the open
      // draft only.
      mDordaRexStyleDraft = new com.velbeno.gifshow.edit.draft.model.style.DordaRexStyleDraft(dir,
          Collections.<com.kuaishou.edit.draft.DordaRexTheme>emptyList(), mRoot);
      mSubDrafts = java.util.Arrays.<BaseDraft>asList(mAssetDraft, mMusicDraft, mTextDraft,
          mEditBeautyDraft, mCoverDraft, mKuaishanDraft, mAEEffectDraft, mLyricDraft, mShootDraft,
          mColorFilterDraft, mThemeDraft, mPreviewDraft, mVoiceDraft, mEnhanceColorFilterDraft,
          mStickerDraft, mClipDraft, mVisualEffectDraft, mTimeEffectDraft, mFaceMagicEffectDraft,
          mBodyDraft, mMakeupDraft, mEnhanceFilterDraft, mUndoDraft, mDordaRexStyleDraft);
    }

    /** Writes the parts edited since the last sync into the workspace builder. */
    void syncSubDrafts() {
      Workspace.Builder builder = getBuilder();
      if (mAssetDraft.isModified()) {
        builder.clearAssets().addAllAssets(mAssetDraft.getCommittedMessages());
        mAssetDraft.resetModified();
      }
      if (mMusicDraft.isModified()) {
        builder.clearMusics().addAllMusics(mMusicDraft.getCommittedMessages());
        mMusicDraft.resetModified();
      }
      if (mTextDraft.isModified()) {
        builder.clearTexts().addAllTexts(mTextDraft.getCommittedMessages());
        mTextDraft.resetModified();
      }
      if (mEditBeautyDraft.isModified()) {
        builder.clearBeauties().addAllBeauties(mEditBeautyDraft.getCommittedMessages());
        mEditBeautyDraft.resetModified();
      }
      if (mCoverDraft.isModified()) {
        builder.clearCovers().addAllCovers(mCoverDraft.getCommittedMessages());
        mCoverDraft.resetModified();
      }
      if (mKuaishanDraft.isModified()) {
        builder.clearKuaishans().addAllKuaishans(mKuaishanDraft.getCommittedMessages());
        mKuaishanDraft.resetModified();
      }
      if (mAEEffectDraft.isModified()) {
        builder.clearAeEffects().addAllAeEffects(mAEEffectDraft.getCommittedMessages());
        mAEEffectDraft.resetModified();
      }
      if (mLyricDraft.isModified()) {
        builder.clearLyrics().addAllLyrics(mLyricDraft.getCommittedMessages());
        mLyricDraft.resetModified();
      }
      if (mShootDraft.isModified()) {
        builder.clearShoots().addAllShoots(mShootDraft.getCommittedMessages());
        mShootDraft.resetModified();
      }
      if (mColorFilterDraft.isModified()) {
        builder.clearColorFilters().addAllColorFilters(mColorFilterDraft.getCommittedMessages());
        mColorFilterDraft.resetModified();
      }
      if (mThemeDraft.isModified()) {
        builder.clearThemes().addAllThemes(mThemeDraft.getCommittedMessages());
        mThemeDraft.resetModified();
      }
      if (mPreviewDraft.isModified()) {
        List<com.kuaishou.edit.draft.Preview> previews = mPreviewDraft.getCommittedMessages();
        if (previews.isEmpty()) {
          builder.clearPreview();
        } else {
          builder.setPreview(previews.get(0));
        }
        mPreviewDraft.resetModified();
      }
      if (mVoiceDraft.isModified()) {
        List<com.kuaishou.edit.draft.OriginalVoice> voices = mVoiceDraft.getCommittedMessages();
        if (voices.isEmpty()) {
          builder.clearOriginalVoice();
        } else {
          builder.setOriginalVoice(voices.get(0));
        }
        mVoiceDraft.resetModified();
      }
    }

    @NonNull
    @Override
    public Workspace createMessage() {
      return Workspace.newBuilder().setAttributes(DraftUtils.createAttributes()).build();
    }

    @Override
    public void prepareCommit() {
      syncSubDrafts();
      getBuilder().setAttributes(DraftUtils.touch(getBuilder().getAttributes()));
    }

    @Override
    public List<String> getResourceFiles(Workspace message) {
      return Collections.emptyList();
    }
  }
}
