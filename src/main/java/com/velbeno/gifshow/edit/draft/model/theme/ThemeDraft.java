/*
 * Keeps the workspace's themes as a draft whose items each own two nested drafts, one over the
 * theme's musics and one over its colour filters. Each item builds both from its message when made
 * and lists them as its sub-drafts. Before saving, prepareCommit copies back the committed
 * messages of whichever nested draft changed, then stamps the theme's attributes.
 */
package com.velbeno.gifshow.edit.draft.model.theme;

import androidx.annotation.NonNull;

import com.kuaishou.edit.draft.Theme;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;
import com.velbeno.gifshow.edit.draft.model.filter.ColorFilterDraft;
import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The workspace's themes, stored under "theme"; each theme keeps the musics and colour filters it
 * brings as drafts of its own.
 */
public class ThemeDraft extends BaseDraft<Theme, Theme.Builder, ThemeDraft.Item> {
  public ThemeDraft(File dir, List<Theme> impl, BaseDraft root) {
    super(dir, impl, root);
  }

  @Override
  public Item createItem(Theme message) {
    return new Item(getDirectory(), message, mRoot);
  }

  @Override
  public String getDirectoryName() {
    return "theme";
  }

  @Override
  public boolean hasSubDrafts() {
    // True because every item fills mSubDrafts with its music and colour filter drafts.
    return true;
  }

  /** The first theme's musics; null when there is no theme. */
  public MusicDraft getMusicDraft() {
    // Only the first theme is consulted; themes after it are not reached through these getters.
    return getFirstItem() != null ? getFirstItem().mMusicDraft : null;
  }

  /** The first theme's colour filters; null when there is no theme. */
  public ColorFilterDraft getColorFilterDraft() {
    return getFirstItem() != null ? getFirstItem().mColorFilterDraft : null;
  }

  public static class Item extends BaseDraftItem<Theme, Theme.Builder> {
    final MusicDraft mMusicDraft;
    final ColorFilterDraft mColorFilterDraft;

    public Item(File directory, Theme message, BaseDraft root) {
      super(directory, message, root);
      // Built from getMessage(), the builder as the base constructor left it, so a null message
      // gives empty music and filter lists; both nested drafts use this item's resource directory.
      mMusicDraft = new MusicDraft(getResourceDirectory(), getMessage().getMusicsList(), mRoot);
      mColorFilterDraft =
          new ColorFilterDraft(getResourceDirectory(), getMessage().getFiltersList(), mRoot);
      mSubDrafts = new ArrayList<>();
      mSubDrafts.add(mMusicDraft);
      mSubDrafts.add(mColorFilterDraft);
    }

    @NonNull
    @Override
    public Theme createMessage() {
      return Theme.newBuilder().setAttributes(DraftUtils.createAttributes()).build();
    }

    @Override
    public void prepareCommit() {
      // Only a nested draft marked modified is written back: the builder's whole list is replaced
      // by its committed messages and the mark is reset, so a later commit skips it until it
      // changes again. Editing only the music replaces the musics and leaves the filters as the
      // builder holds them.
      if (mMusicDraft.isModified()) {
        getBuilder().clearMusics().addAllMusics(mMusicDraft.getCommittedMessages());
        mMusicDraft.resetModified();
      }
      if (mColorFilterDraft.isModified()) {
        getBuilder().clearFilters().addAllFilters(mColorFilterDraft.getCommittedMessages());
        mColorFilterDraft.resetModified();
      }
      // Attributes are stamped after both lists are written in.
      getBuilder().setAttributes(DraftUtils.touch(getBuilder().getAttributes()));
    }

    @Override
    public List<String> getResourceFiles(Theme message) {
      // The theme message itself names no files here; its nested drafts' files are not listed by
      // this item.
      return Collections.emptyList();
    }
  }
}
