package com.velbeno.gifshow.plugin.impl;

import android.content.Context;
import android.content.Intent;

import page.launch.common.entry.param.PageCallBackHolder;

/**
 * Runs when a post page (camera, edit, share) finishes, with the page's param holder and result.
 */
public interface IPageCallBack {
  void onPageFinish(PageCallBackHolder holder, Context context, int requestCode, Intent data);
}
