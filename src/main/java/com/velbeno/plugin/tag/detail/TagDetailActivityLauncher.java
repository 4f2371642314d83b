/*
 * Declares a chained builder for opening the tag detail page: init takes the context and tag name,
 * and each setter returns the launcher for the next call.
 */
package com.velbeno.plugin.tag.detail;

import android.content.Context;

import com.velbeno.page.router.PageLauncher;

public interface TagDetailActivityLauncher extends PageLauncher<TagDetailActivityLauncher> {

  public TagDetailActivityLauncher init(Context context, String tagName);
  public TagDetailActivityLauncher setExpTag(String expTag);
  public TagDetailActivityLauncher setLlsid(String llsid);
  public TagDetailActivityLauncher setTagIndex(int tagIndex);
  public TagDetailActivityLauncher setTagSource(int tagSource);
  public TagDetailActivityLauncher setUssid(String ussid);
}
