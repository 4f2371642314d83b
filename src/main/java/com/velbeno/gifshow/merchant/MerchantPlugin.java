package com.velbeno.gifshow.merchant;

import android.app.Activity;
import android.content.Intent;

import com.velbeno.utility.plugin.Plugin;

/** The shop's web pages, which open in the shop's own web screen. */
public interface MerchantPlugin extends Plugin {
  boolean isMerchantUrl(String url);

  /** Opens url in the shop's web screen, from the base web screen's intent. */
  void tryStartMerchantWebFromBase(Activity activity, String url, Intent intent, boolean yoda);
}
