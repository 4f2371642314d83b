/*
 * Fills the shared mLaunchParam with an explicit Intent for the tag detail page. init sets the
 * context, creates the Intent, stores the tag name and calls doInit. Each setter then adds one
 * extra and returns this. init must run first, because every setter writes to
 * mLaunchParam.mIntent, which init creates.
 */
package com.velbeno.plugin.tag.detail;

import android.content.Context;
import android.content.Intent;

import com.velbeno.page.router.launcher.BaseLauncher;

public final class TagDetailActivityLauncherImpl 
    extends BaseLauncher<TagDetailActivityLauncher>
    implements TagDetailActivityLauncher {
  @Override
  public final TagDetailActivityLauncher init(Context context, String tagName) {
    mLaunchParam.mContext = context;
    mLaunchParam.mIntent = new Intent();
    // The class is named as a string, so a wrong name is only found when the intent is started.
    mLaunchParam.mIntent.setClassName(context, "com.velbeno.plugin.tag.detail.TagDetailActivity");
    mLaunchParam.mIntent.putExtra("tag_name", tagName);
    doInit();
    return this;
  }

  @Override
  public final TagDetailActivityLauncher setExpTag(String s) {
    mLaunchParam.mIntent.putExtra("exp_tag", s);
    return this;
  }

  @Override
  public final TagDetailActivityLauncher setLlsid(String s) {
    mLaunchParam.mIntent.putExtra("llsid", s);
    return this;
  }

  @Override
  public final TagDetailActivityLauncher setTagIndex(int i) {
    mLaunchParam.mIntent.putExtra("tag_index", i);
    return this;
  }

  @Override
  public final TagDetailActivityLauncher setTagSource(int i) {
    mLaunchParam.mIntent.putExtra("tag_source", i);
    return this;
  }

  @Override
  public final TagDetailActivityLauncher setUssid(String s) {
    mLaunchParam.mIntent.putExtra("ussid", s);
    return this;
  }
}
