package com.velbeno.gifshow.plugin;

import com.kwai.framework.preference.startup.AvatarPendantConfig;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.utility.plugin.Plugin;

import d.b.a_2;

import g.n.b.a.v_2;

import java.util.List;

public interface AvatarPendantPlugin extends Plugin {

  void updateAvatarPendants();

  boolean isBirthdayPendant(int pendantId);

  /**
   * The three overloads set the same pendant from a URL list, a URL array or a pendant id. Keep
   * their behaviour consistent.
   */
  void setAvatarPendant(@a_2 KwaiImageView avatarView, List<CDNUrl> urls,
      v_2<AvatarPendantConfig> avatarPendantConfig);

  void setAvatarPendant(@a_2 KwaiImageView avatarView, CDNUrl[] urls,
      v_2<AvatarPendantConfig> avatarPendantConfig);

  void setAvatarPendant(@a_2 KwaiImageView avatarView, int pendantId,
      v_2<AvatarPendantConfig> avatarPendantConfig);
}
