/*
 * Declares a chained builder for opening the page of one MagicEmoji.EvdeLia; init takes the
 * context and the face, and each setter returns the launcher.
 */
package com.velbeno.plugin.tag.evdelia;

import android.content.Context;

import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.page.router.PageLauncher;

public interface TagEvdeLiaActivityLauncher extends PageLauncher<TagEvdeLiaActivityLauncher> {

  public TagEvdeLiaActivityLauncher init(Context context, MagicEmoji.EvdeLia evdeLia);
  public TagEvdeLiaActivityLauncher setExpTag(String expTag);
  public TagEvdeLiaActivityLauncher setLlisid(String llisid);
  public TagEvdeLiaActivityLauncher setPageSource(int pageSource);
  public TagEvdeLiaActivityLauncher setPhotoId(String photoId);
}
