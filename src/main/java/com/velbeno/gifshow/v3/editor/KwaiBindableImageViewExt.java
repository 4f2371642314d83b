package com.velbeno.gifshow.v3.editor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.request.Postprocessor;
import com.google.common.collect.Lists;
import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.image.KwaiBindableImageView;
import com.velbeno.gifshow.util.CDNUtil;
import com.velbeno.utility.SafetyUriCalls;

import java.io.File;

/** The editor's binds of pictures into image views: a music's cover. */
public final class KwaiBindableImageViewExt {

  private KwaiBindableImageViewExt() {
  }

  /**
   * Binds the music's cover at size x size: its saved cover file when there is one, a local
   * music's own picture, else its cover addresses; the default music cover when it has none.
   */
  public static void bindMusicCover(@NonNull KwaiBindableImageView view, Music music, int size,
      Postprocessor postprocessor, ControllerListener controllerListener) {
    int defaultCover = R.drawable.tag_music_header_default_avatar;
    if (music == null) {
      view.bindResId(defaultCover, size, size, postprocessor, null);
      return;
    }
    music.mCoverWidth = size;
    music.mCoverHeight = size;
    if (!TextUtils.isEmpty(music.mCoverPath) && new File(music.mCoverPath).isFile()) {
      view.bindUri(SafetyUriCalls.getUriFromFile(new File(music.mCoverPath)), size, size,
          postprocessor, controllerListener);
    } else if (music.mType == MusicType.LOCAL && !TextUtils.isEmpty(music.mAvatarUrl)) {
      view.bindUri(SafetyUriCalls.parseUriFromString(music.mAvatarUrl), size, size, postprocessor,
          controllerListener);
    } else {
      String[] urls = CDNUtil.convertToUrls(music.mAvatarUrls, music.mAvatarUrl);
      if (urls.length > 0) {
        view.bindUrls(Lists.newArrayList(urls), size, size, postprocessor, controllerListener);
      } else {
        view.bindResId(defaultCover, size, size, postprocessor, null);
      }
    }
  }
}
