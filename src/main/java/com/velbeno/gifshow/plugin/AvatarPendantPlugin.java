/*
 * Declares the avatar pendant plugin contract: a refresh call, a birthday check by pendant id, and
 * three setAvatarPendant overloads that put a pendant on a KwaiImageView from a URL list, a URL
 * array or a pendant id. Each overload takes a Guava Supplier of AvatarPendantConfig, so the
 * config is read through get() when the implementation needs it rather than passed as a value.
 */
package com.velbeno.gifshow.plugin;

import com.kwai.framework.preference.startup.AvatarPendantConfig;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import com.google.common.base.Supplier;

import java.util.List;

public interface AvatarPendantPlugin extends Plugin {

  void updateAvatarPendants();

  boolean isBirthdayPendant(int pendantId);

  void setAvatarPendant(@NonNull KwaiImageView avatarView, List<CDNUrl> urls,
      Supplier<AvatarPendantConfig> avatarPendantConfig);

  void setAvatarPendant(@NonNull KwaiImageView avatarView, CDNUrl[] urls,
      Supplier<AvatarPendantConfig> avatarPendantConfig);

  void setAvatarPendant(@NonNull KwaiImageView avatarView, int pendantId,
      Supplier<AvatarPendantConfig> avatarPendantConfig);
}
