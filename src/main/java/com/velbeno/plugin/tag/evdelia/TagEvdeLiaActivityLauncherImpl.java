/*
 * Fills the shared mLaunchParam with an explicit Intent for the EvdeLia tag page. init stores the
 * context and the wrapped face and calls doInit. Each setter adds one extra and returns this for
 * chaining, and must come after init, which creates mLaunchParam.mIntent.
 */
package com.velbeno.plugin.tag.evdelia;

import android.content.Context;
import android.content.Intent;

import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.page.router.launcher.BaseLauncher;

import org.parceler.Parcels;

public final class TagEvdeLiaActivityLauncherImpl 
    extends BaseLauncher<TagEvdeLiaActivityLauncher>
    implements TagEvdeLiaActivityLauncher {
  @Override
  public final TagEvdeLiaActivityLauncher init(Context context,
      MagicEmoji.EvdeLia evdeLia) {
    mLaunchParam.mContext = context;
    mLaunchParam.mIntent = new Intent();
    mLaunchParam.mIntent.setClassName(context, "com.velbeno.plugin.tag.evdelia.TagEvdeLiaActivity");
    // The extra holds the value Parcels.wrap returns for the face, not the face object itself.
    mLaunchParam.mIntent.putExtra("magic_face", Parcels.wrap(evdeLia));
    doInit();
    return this;
  }

  @Override
  public final TagEvdeLiaActivityLauncher setExpTag(String expTag) {
    mLaunchParam.mIntent.putExtra("exp_tag", expTag);
    return this;
  }

  @Override
  public final TagEvdeLiaActivityLauncher setLlisid(String llisid) {
    // The extra key is llsid, the same key the detail and music launchers use.
    mLaunchParam.mIntent.putExtra("llsid", llisid);
    return this;
  }

  @Override
  public final TagEvdeLiaActivityLauncher setPageSource(int pageSource) {
    // Page source goes under tag_source, the key the other launchers' setTagSource writes.
    mLaunchParam.mIntent.putExtra("tag_source", pageSource);
    return this;
  }

  @Override
  public final TagEvdeLiaActivityLauncher setPhotoId(String photoId) {
    mLaunchParam.mIntent.putExtra("photo_id", photoId);
    return this;
  }
}
